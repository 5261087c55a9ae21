package app.listeners2;

import android.util.Log;

import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error side of the request built in DebtMenuItemListener, paired with DebtResponseListener. It
 * dismisses the loader dialog stored in fragment.loadingDialog.
 */
public final class DebtErrorListener implements com.android.volley.Response.ErrorListener {

    public DebtErrorListener(DebtFragment debtFragment) {
        this.debtFragment = debtFragment;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        DebtFragment fragment = debtFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.appcompat.app.AppCompatDialog dialog = fragment.loadingDialog;
        // loadingDialog is assigned before the request is queued. If it is null here, the else branch
        // ends in throw null, a NullPointerException.
        if (dialog != null) {
            dialog.dismiss();
            String tag = "debugger";
            // String.valueOf turns a null message into the text "null" instead of failing.
            String message = String.valueOf(error.getMessage());
            Log.d(tag, message);
            com.android.volley.NetworkResponse response = error.networkResponse;
            if (error instanceof com.android.volley.ServerError && response != null) {
                try {
                    // keeps the UnsupportedEncodingException handler reachable for the compiler
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    byte[] bytes = response.data;
                    Intrinsics.checkNotNullExpressionValue(bytes, "response.data");
                    // The body is decoded with the default charset. A non-JSON body is logged
                    // through the JSONException handler and does not propagate.
                    Charset defaultCharset = Charset.defaultCharset();
                    Intrinsics.checkNotNullExpressionValue(defaultCharset, "defaultCharset()");
                    String data = new String(bytes, defaultCharset);
                    message = new JSONObject(data).toString();
                    Log.d("debugger ERROR", message);
                } catch (UnsupportedEncodingException e) {
                    Log.d("debugger ERROR", e.toString());
                    e.printStackTrace();
                } catch (JSONException e) {
                    Log.d("debugger ERROR", e.toString());
                    e.printStackTrace();
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
            throw null;
        }
    }

    public final DebtFragment debtFragment;
}
