/*
 * Reacts to each new list of sales by storing it on the fragment, giving it to the adapter and
 * showing the empty-state container only when the list is empty. It then redraws the date section
 * headers with a new decoration that uses the sales section callbacks and the larger margin.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevel.business.R;
import com.norrevel.business.fragments.SalesFragment;

import java.util.List;

import app.dialog.SectionHeaderDecoration;
import app.model.FollowUp;

public final class SalesObserver implements Observer {

    public final SalesFragment fragment;

    public SalesObserver(SalesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List<FollowUp> sales = (List<FollowUp>) o;
        // Stored first, because the section callbacks read fragment.mSales by position.
        fragment.mSales = sales;
        fragment.salesAdapter.setSales(sales);
        fragment.salesBinding.
                container.
                setVisibility(sales.isEmpty() ? View.VISIBLE : View.GONE);
        SectionHeaderDecoration salesDecoration = new SectionHeaderDecoration(
                fragment.getResources().getDimensionPixelSize(R.dimen.margin_bigger),
                new SalesSectionCallbacks(fragment)
        );
        // It replaces the one built on the last change, so each header is drawn once.
        RecyclerView list = fragment.salesBinding.recyclerView;
        // Walks backwards, so removing one decoration does not shift the indices still to be
        // visited.
        for (int i = list.getItemDecorationCount() - 1; i >= 0; i--) {
            if (list.getItemDecorationAt(i) instanceof SectionHeaderDecoration) list.removeItemDecorationAt(i);
        }
        fragment.salesBinding.recyclerView.addItemDecoration(salesDecoration);
    }
}
