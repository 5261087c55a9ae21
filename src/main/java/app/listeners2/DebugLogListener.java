package app.listeners2;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared stateless listener that logs the raw response body.
 */
public final class DebugLogListener implements Response.Listener {

    public static final DebugLogListener INSTANCE = new DebugLogListener();

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        JSONObject jsonObject = null;
        try {
            Log.d("debugger RESPONSE", body);
            // A body that is not a JSON object, or has no "message", throws a JSONException, which
            // is only printed.
            jsonObject = new JSONObject(body);
            String message = jsonObject.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable error) throws T {
        throw (T) error;
    }
}
