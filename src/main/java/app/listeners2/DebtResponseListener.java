/*
 * Handles a successful SMS reminder request from DebtMenuItemListener. It dismisses
 * fragment.loadingDialog, logs the raw reply, and shows the server's message in a toast only when
 * data.status is "success".
 */
package app.listeners2;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DebtResponseListener implements com.android.volley.Response.Listener {
    public final DebtFragment debtFragment;

    public DebtResponseListener(DebtFragment debtFragment) {
        this.debtFragment = debtFragment;
    }

    @Override
    public final void onResponse(Object body) {
        try {
            DebtFragment fragment = this.debtFragment;
            // The body must be a String. Any other type throws ClassCastException, which passes
            // through the last catch unchanged.
            String response = (String) body;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            androidx.appcompat.app.AppCompatDialog dialog = fragment.loadingDialog;
            // The dialog is dismissed before parsing, so the loader closes even when the reply is
            // malformed.
            if (dialog != null) {
                dialog.dismiss();
                Log.d("debugger RESPONSE", response);

                // Expects an object with "data" holding "status" and "message". A missing key
                // throws JSONException, which is only printed, like any status but "success".
                JSONObject json = new JSONObject(response);
                json = json.getJSONObject("data");

                String status = json.getString("status");
                response = json.getString("message");

                if (Intrinsics.areEqual(status, "success")) {
                    Context context = fragment.requireContext();
                    Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
                }

            } else {
                // An unset dialog throws the Kotlin uninitialized-property error, which names
                // mAlertDialog. The throw null after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                throw null;
            }
        } catch (JSONException malformed) {
            malformed.printStackTrace();
        } catch (Throwable thrown) {
            // Anything other than JSONException, including the errors above, is rethrown as the
            // same object without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept any Throwable here. At run time the
        // original object is thrown.
        throw (T) thrown;
    }
}
