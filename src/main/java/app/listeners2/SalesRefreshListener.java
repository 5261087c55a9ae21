/*
 * Handles a pull-to-refresh on the sales fragment. It shows the spinner, hands the fragment's
 * mSales list to the adapter, and one second later runs SalesRefreshRunnable with the fragment.
 */
package app.listeners2;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevel.business.fragments.SalesFragment;

import app.adapters.SalesAdapter;
import app.binding.SearchListBinding;
import app.model.FollowUp;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SalesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SalesFragment salesFragment;

    @Override
    public final void onRefresh() {
        SalesFragment fragment = this.salesFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        SearchListBinding binding = fragment.salesBinding;
        // An unset binding throws the Kotlin uninitialized-property error before the spinner is
        // shown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("salesBinding");
            throw null;
        }

        binding.refreshLayout.setRefreshing(true);

        SalesAdapter adapter = fragment.salesAdapter;
        if (adapter != null) {
            List<FollowUp> list = fragment.mSales;
            if (list != null) {
                adapter.setSales(list);
                // Handler() binds to the looper of the main thread this callback runs on. The
                // runnable fires there after 1000 ms.
                new Handler().postDelayed(new SalesRefreshRunnable(fragment), 1000L);
                return;
            }
            // An unset mSales or salesAdapter throws the Kotlin uninitialized-property error after
            // the spinner was turned on.
            Intrinsics.throwUninitializedPropertyAccessException("mSales");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("salesAdapter");
        throw null;
    }

    public SalesRefreshListener(SalesFragment salesFragment) {
        super();
        this.salesFragment = salesFragment;
    }
}
