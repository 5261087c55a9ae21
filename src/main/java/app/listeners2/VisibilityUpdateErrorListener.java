/*
 * Handles a failed Volley request made for the profile fragment: the error is logged, and when the
 * server answered with an error status its body is parsed as JSON and handed to the fragment's
 * showError.
 */
package app.listeners2;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import com.norrevel.business.fragments.ProfileFragment;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class VisibilityUpdateErrorListener implements Response.ErrorListener {
    public final ProfileFragment fragment;

    public VisibilityUpdateErrorListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only ServerErrors reach the UI; every other error is just logged.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // String.valueOf turns a null message into the text null, so the log call still gets a
        // string.
        Log.d("debugger", String.valueOf(error.getMessage()));
        NetworkResponse response = error.networkResponse;
        if (error instanceof ServerError) {
            try {
                byte[] data = response.data;
                // The body is decoded with the platform default charset, which is UTF-8 on
                // Android.
                String body = new String(data, Charset.defaultCharset());
                JSONObject obj = new JSONObject(body);
                Log.d("debugger ERROR", obj.toString());
                fragment.showError(obj.toString());
            } catch (JSONException e) {
                Log.d("debugger ERROR", e.toString());
                fragment.showError(e.toString());
                e.printStackTrace();
            }
        }
    }
}
