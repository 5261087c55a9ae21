/*
 * Parses the server's stock-list response and stores each listed stock locally through
 * SaveStockCoroutine. The body must be a JSON object with a string status and, when that status is
 * "true", a data array of stock objects. The refresh spinner stops once the status is read. Each
 * entry is then read field by field and saved on its own IO coroutine. A missing field or
 * malformed JSON throws out of onResponse through rethrowUnchecked.
 */
package app.listeners2;

import com.android.volley.Response;
import com.norrevel.business.fragments.StocksFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import app.binding.SearchRefreshBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StocksResponseListener implements Response.Listener<String> {
    public final StocksFragment fragment;

    public StocksResponseListener(StocksFragment stocksFragment) {
        this.fragment = stocksFragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            StocksFragment stocksFragment = this.fragment;
            Intrinsics.checkNotNullParameter(stocksFragment, "this$0");
            // Malformed JSON or a missing status throws here, before the spinner is stopped, so
            // the spinner keeps running.
            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            SearchRefreshBinding searchRefreshBinding = stocksFragment.stocksBinding;
            if (searchRefreshBinding != null) {
                searchRefreshBinding.refreshLayout.setRefreshing(false);
                // The status is compared as text. Any value other than "true" ends the call after
                // stopping the spinner, with nothing saved.
                if (Intrinsics.areEqual(status, "true")) {
                    JSONArray stocks = json.getJSONArray("data");
                    int length = stocks.length();
                    if (length > 0) {
                        int index = 0;
                        while (true) {
                            int next = index + 1;
                            JSONObject stock = stocks.getJSONObject(index);
                            Intrinsics.checkNotNullExpressionValue(stock, "stocks.getJSONObject(i)");
                            stock.getLong("id");
                            String productName = stock.getString("product_name");
                            // getLong truncates a decimal value, so a product_price of 12.5 is
                            // saved as 12.
                            long price = stock.getLong("product_price");
                            String unit = stock.getString("unite_of_measurement");
                            long quantity = stock.getLong("quantity");
                            stock.getString("stock_slug");
                            String stockId = stock.getString("stock_id");
                            // Entries whose stock_id reads as the text "null" are skipped. Every
                            // other entry starts a separate coroutine, so saves can overlap and
                            // finish in any order.
                            if (!Intrinsics.areEqual(stockId, "null")) {
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStockCoroutine(stocksFragment, productName, price, quantity, unit, stockId, null));
                            }
                            // An array of length 3 visits indexes 0, 1 and 2 and returns once next
                            // reaches 3. A missing field in any entry stops the loop there, while
                            // the coroutines already launched keep running.
                            if (next < length) {
                                index = next;
                            } else {
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stocksBinding");
                throw null;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets checked JSON exceptions pass through a listener method that cannot declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
