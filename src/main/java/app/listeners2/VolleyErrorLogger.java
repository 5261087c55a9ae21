/*
 * Error callback for errors of subtype s that carry a non-null value read into response. It
 * decodes that value's bytes with the platform default charset and logs them re-serialised as a
 * JSON object. Other errors are ignored. Decoding and parsing failures are logged with their stack
 * traces and not rethrown.
 */
package app.listeners2;

import android.util.Log;

import h.o.c.j_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolleyErrorLogger implements d.b.b.p.a {

    /**
     * Keeps no state, so one shared instance serves every request.
     */
    public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

    @Override
    public final void a(d.b.b.u error) {
        int code = RequestHost.requestCode;
        d.b.b.l_2 response = error.g;
        if (error instanceof d.b.b.s && response != null) {
            try {
                // keeps the UnsupportedEncodingException handler reachable for the compiler
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                byte[] bytes = response.a;
                j_2.d(bytes, "response.data");
                Charset defaultCharset = Charset.defaultCharset();
                j_2.d(defaultCharset, "defaultCharset()");
                // Decodes with the device's default charset, not a charset read from the response.
                String responseData = new String(bytes, defaultCharset);
                // A body that is not a JSON object, such as an HTML page or empty text, throws
                // JSONException, which is logged below.
                JSONObject json = new JSONObject(responseData);
                // toString writes the object compactly, so whitespace in the log can differ from
                // the raw body.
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
