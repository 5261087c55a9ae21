package app.listeners2;

import androidx.lifecycle.Observer;

import com.norrevel.business.fragments.StocksFragment;

import java.util.List;

import app.adapters.StockAdapter;
import app.binding.SearchRefreshBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each new stock list into the adapter and shows the container only when the list is empty.
 */
public final class StocksListObserver implements Observer<List> {
    public final StocksFragment this$0;

    public StocksListObserver(StocksFragment stocksFragment) {
        this.this$0 = stocksFragment;
    }

    @Override
    public final void onChanged(List list) {
        StocksFragment stocksFragment = this.this$0;
        int i = StocksFragment.defaultPosition;
        Intrinsics.checkNotNullParameter(stocksFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "stocks");
        // The fragment and the adapter hold the same list instance, so a change through one is
        // seen by the other.
        stocksFragment.stockList = list;
        StockAdapter stockAdapter = stocksFragment.stocksAdapter;
        SearchRefreshBinding searchRefreshBinding = null;
        if (stockAdapter != null) {
            Intrinsics.checkNotNullParameter(list, "stock");
            stockAdapter.items = list;
            // This redraws every row, because no finer change set is computed.
            stockAdapter.notifyDataSetChanged();
            int visibility;
            if (list.isEmpty()) {
                SearchRefreshBinding searchRefreshBinding2 = stocksFragment.stocksBinding;
                if (searchRefreshBinding2 != null) {
                    searchRefreshBinding = searchRefreshBinding2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stocksBinding");
                    throw null;
                }
                // 0 is View.VISIBLE. An empty list shows the container.
                visibility = 0;
            } else {
                SearchRefreshBinding searchRefreshBinding3 = stocksFragment.stocksBinding;
                if (searchRefreshBinding3 != null) {
                    searchRefreshBinding = searchRefreshBinding3;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stocksBinding");
                    throw null;
                }
                // 8 is View.GONE. Any stock hides the container.
                visibility = 8;
            }
            searchRefreshBinding.container.setVisibility(visibility);
            return;
        }
        // Reached when the observer fires before the adapter is created.
        Intrinsics.throwUninitializedPropertyAccessException("stocksAdapter");
        throw null;
    }
}
