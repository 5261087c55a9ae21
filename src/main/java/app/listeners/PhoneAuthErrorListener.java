/*
 * Handles a failed Volley request on the phone sign-in screen. It dismisses the loading dialog,
 * shows the error's message in the errorMessage label, and expands the error sheet. For a
 * ServerError, it then replaces that text with the "message" field of the JSON response body,
 * decoded with the platform default charset.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneAuthErrorListener implements Response.ErrorListener {
    public final PhoneAuthActivity activity;

    public PhoneAuthErrorListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PhoneAuthActivity activity = this.activity;

        AppCompatDialog dialog = activity.loadingDialog;
        dialog.dismiss();
        ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(String.valueOf(error.getMessage()));
        // The error sheet opens, as for a failed verification, so the text is seen.
        activity.errorSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        NetworkResponse response = error.networkResponse;
        // Only a ServerError has its body read. A body that is not JSON, or that has no "message"
        // key, throws JSONException. That exception is caught and printed, so the Volley message
        // stays on screen.
        if (error instanceof ServerError)
            try {
                byte[] bytes = response.data;
                Charset defaultCharset = Charset.defaultCharset();
                String body = new String(bytes, defaultCharset);
                ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(new JSONObject(body).getString("message")); }

            catch (JSONException e) {
                e.printStackTrace(); }
        }
}
