/*
 * Volley error callback for ActivityUpdateProfileImage. It dismisses the activity's loading
 * dialog, shows the error message in a short toast and logs it. For a ServerError it also decodes
 * the response body with the platform default charset and logs it as JSON.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.norrevel.business.activities.ActivityUpdateProfileImage;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

final public class ProfileImageErrorListener implements Response.ErrorListener {

    public final ActivityUpdateProfileImage profileImageActivity;

    public ProfileImageErrorListener(ActivityUpdateProfileImage profileImageActivity) {
        this.profileImageActivity = profileImageActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        ActivityUpdateProfileImage profileActivity = profileImageActivity;

        Intrinsics.checkNotNullParameter(profileActivity, "this$0");

        // Throws if loadingDialog was never assigned, before any message is shown.
        Dialog loadingDialog = profileActivity.loadingDialog;

        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
            throw null;
        }

        loadingDialog.dismiss();

        Toast.makeText(profileActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
        // String.valueOf lets the log call go ahead when getMessage() is null, in which case it
        // logs "null".
        Log.d("debugger", String.valueOf(error.getMessage()));

        NetworkResponse response = error.networkResponse;

        // Only a ServerError has its body decoded; other Volley errors stop after the toast and
        // the log line.
        if (error instanceof ServerError) {

            try {
                byte[] data = response.data;
                Intrinsics.checkNotNullExpressionValue(data, "response.data");
                Intrinsics.checkNotNullExpressionValue(Charset.defaultCharset(), "defaultCharset()");
                String result = new String(data, Charset.defaultCharset());
                // Parsing fails for a body that is not a JSON object; that case is caught, and the
                // parse error is logged instead of the body.
                Log.d("debugger ERROR", new JSONObject(result).toString());
            } catch (JSONException e) {
                Log.d("debugger ERROR", e.toString());
                e.printStackTrace();
            }
        }

    }

}
