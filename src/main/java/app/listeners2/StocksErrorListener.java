/*
 * Handles a failed Volley request for the stock list by stopping the pull-to-refresh spinner and
 * showing a short error toast.
 */
package app.listeners2;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrevel.business.fragments.StocksFragment;

import app.binding.SearchRefreshBinding;
import kotlin.jvm.internal.Intrinsics;

public final class StocksErrorListener implements Response.ErrorListener {
    public final StocksFragment fragment;

    public StocksErrorListener(StocksFragment stocksFragment) {
        this.fragment = stocksFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        StocksFragment stocksFragment = this.fragment;
        Intrinsics.checkNotNullParameter(stocksFragment, "this$0");
        SearchRefreshBinding searchRefreshBinding = stocksFragment.stocksBinding;
        if (searchRefreshBinding != null) {
            // The spinner is stopped before the toast. An unset stocksBinding instead throws
            // UninitializedPropertyAccessException, and neither happens. The VolleyError is not
            // inspected, so every failure shows the same message.
            searchRefreshBinding.refreshLayout.setRefreshing(false);
            Toast.makeText(stocksFragment.requireContext(), "Error updating stock list", Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stocksBinding");
        throw null;
    }
}
