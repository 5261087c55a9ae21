package app.listeners2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless shared error listener that only logs. It never rethrows, so a failed request ends here
 * with no further handling.
 */
public final class VolleyErrorLogger implements com.android.volley.Response.ErrorListener {

    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int code = AddExpenseFragment.defaultFlag;
        com.android.volley.NetworkResponse response = error.networkResponse;
        // Only ServerErrors that carry a networkResponse are decoded. Any other error is ignored
        // without a log line.
        if (error instanceof com.android.volley.ServerError && response != null) {
            try {
                // keeps the UnsupportedEncodingException handler reachable for the compiler
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                byte[] bytes = response.data;
                Intrinsics.checkNotNullExpressionValue(bytes, "response.data");
                // The body is decoded with the platform default charset. A body that is not a JSON
                // object goes to the JSONException handler.
                Charset defaultCharset = Charset.defaultCharset();
                Intrinsics.checkNotNullExpressionValue(defaultCharset, "defaultCharset()");
                String responseData = new String(bytes, defaultCharset);
                JSONObject json = new JSONObject(responseData);
                Log.d("debugger ERROR",  json.toString());

            }
            catch (UnsupportedEncodingException e) {
                Log.d("debugger ERROR", e.toString());
                e.printStackTrace();
            }
            catch (JSONException e) {
                Log.d("debugger ERROR", e.toString());
                e.printStackTrace();
            }
        }
    }
}
