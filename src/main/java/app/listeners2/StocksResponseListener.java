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

/**
 * Parses the stock list response and hands each usable entry to SaveStockCoroutine.
 */
public final class StocksResponseListener implements Response.Listener<String> {
    public final StocksFragment this$0;

    public StocksResponseListener(StocksFragment stocksFragment) {
        this.this$0 = stocksFragment;
    }

    @Override
    public final void onResponse(String response) {
        try {
            StocksFragment stocksFragment = this.this$0;
            int i0 = StocksFragment.defaultPosition;
            Intrinsics.checkNotNullParameter(stocksFragment, "this$0");
            JSONObject jSONObject = new JSONObject(response);
            String string = jSONObject.getString("status");
            SearchRefreshBinding searchRefreshBinding = stocksFragment.stocksBinding;
            if (searchRefreshBinding != null) {
                // The spinner stops before the status is checked, so it also stops when status is
                // not "true".
                searchRefreshBinding.refreshLayout.setRefreshing(false);
                // getString turns a JSON boolean true into the string "true", so both forms match
                // here.
                if (Intrinsics.areEqual(string, "true")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    int length = jSONArray.length();
                    if (length > 0) {
                        int i2 = 0;
                        while (true) {
                            int i3 = i2 + 1;
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                            Intrinsics.checkNotNullExpressionValue(jSONObject2, "stocks.getJSONObject(i)");
                            // These values are read and then dropped. getLong and getString still
                            // throw if the key is missing, which aborts the whole response.
                            jSONObject2.getLong("id");
                            String string2 = jSONObject2.getString("product_name");
                            long j2 = jSONObject2.getLong("product_price");
                            String string3 = jSONObject2.getString("unite_of_measurement");
                            long j3 = jSONObject2.getLong("quantity");
                            jSONObject2.getString("stock_slug");
                            String string4 = jSONObject2.getString("stock_id");
                            // org.json's getString returns the text "null" for a JSON null, so
                            // entries without a stock id are skipped.
                            if (!Intrinsics.areEqual(string4, "null")) {
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveStockCoroutine(stocksFragment, string2, j2, j3, string3, string4, null));
                            }
                            // A malformed entry throws, leaving earlier entries already handed off
                            // and later ones unprocessed.
                            if (i3 < length) {
                                i2 = i3;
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
