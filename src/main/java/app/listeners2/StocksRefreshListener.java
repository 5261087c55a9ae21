/*
 * Answers a pull-to-refresh on the stocks fragment by calling its fetchStockList. The listener
 * itself touches no spinner and no list.
 */
package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrevel.business.fragments.StocksFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StocksRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StocksFragment stocksFragment;

    @Override
    public final void onRefresh() {
        StocksFragment fragment = this.stocksFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.fetchStockList();
    }

    public StocksRefreshListener(StocksFragment stocksFragment) {
        super();
        this.stocksFragment = stocksFragment;
    }

}
