/*
 * Applies each new stock list from observed LiveData to the stocks fragment. The list is stored
 * and given to the stock adapter with a full redraw, and the empty-state container is shown or
 * hidden to match.
 */
package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norrevel.business.fragments.StocksFragment;

import java.util.List;

import app.adapters.StockAdapter;
import app.binding.SearchRefreshBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StocksListObserver implements Observer<List> {
    public final StocksFragment fragment;

    public StocksListObserver(StocksFragment stocksFragment) {
        this.fragment = stocksFragment;
    }

    @Override
    public final void onChanged(List list) {
        StocksFragment stocksFragment = this.fragment;
        Intrinsics.checkNotNullParameter(stocksFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "stocks");
        // The list is assigned before the adapter check, so stockList holds the latest list even
        // when a missing adapter then throws.
        stocksFragment.stockList = list;
        StockAdapter stockAdapter = stocksFragment.stocksAdapter;
        SearchRefreshBinding binding = null;
        if (stockAdapter != null) {
            Intrinsics.checkNotNullParameter(list, "stock");
            stockAdapter.items = list;
            // notifyDataSetChanged rebinds every row, since no per-item change is computed.
            stockAdapter.notifyDataSetChanged();
            int visibility;
            // Both branches fetch the same stocksBinding with the same uninitialized check, and
            // they differ only in the visibility chosen.
            if (list.isEmpty()) {
                SearchRefreshBinding stocksBinding = stocksFragment.stocksBinding;
                if (stocksBinding != null) {
                    binding = stocksBinding;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stocksBinding");
                    throw null;
                }
                // An empty list shows the container.
                visibility = View.VISIBLE;
            } else {
                SearchRefreshBinding stocksBinding = stocksFragment.stocksBinding;
                if (stocksBinding != null) {
                    binding = stocksBinding;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stocksBinding");
                    throw null;
                }
                // Any stock hides the container.
                visibility = View.GONE;
            }
            // binding is non-null here, because each branch either assigned it or threw.
            binding.container.setVisibility(visibility);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stocksAdapter");
        throw null;
    }
}
