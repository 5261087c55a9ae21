/*
 * Opens the add-stock screen from the stocks fragment on click, sliding in from the right.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddStock;
import com.norrevel.business.fragments.StocksFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StocksAddClickListener implements View.OnClickListener {
    public final StocksFragment fragment;

    public StocksAddClickListener(StocksFragment stocksFragment) {
        this.fragment = stocksFragment;
    }

    @Override
    public final void onClick(View view) {
        StocksFragment stocksFragment = this.fragment;
        Intrinsics.checkNotNullParameter(stocksFragment, "this$0");
        // requireContext and requireActivity throw IllegalStateException if the fragment is no
        // longer attached when the click arrives.
        stocksFragment.startActivity(new Intent(stocksFragment.requireContext(), ActivityAddStock.class));
        stocksFragment.requireActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
