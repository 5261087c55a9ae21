package app.listeners2;

import android.util.Log;

import com.norrevel.business.fragments.ProfileFragment;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileErrorListener2 implements d.b.b.p.a {
    public final ProfileFragment fragment;

    public ProfileErrorListener2(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only errors of type d.b.b.s reach the UI; every other error is just logged.
     */
    @Override
    public final void a(d.b.b.u error) {
        Log.d("debugger", String.valueOf(error.getMessage()));
        d.b.b.l_2 response = error.g;
        if (error instanceof d.b.b.s) {
            try {
                byte[] data = response.a;
                // The body is decoded with the platform default charset. If it is not JSON, the
                // parse error text is shown instead.
                String body = new String(data, Charset.defaultCharset());
                JSONObject obj = new JSONObject(body);
                Log.d("debugger ERROR", obj.toString());
                fragment.showUploadError(obj.toString());
            } catch (JSONException e) {
                Log.d("debugger ERROR", e.toString());
                fragment.showUploadError(e.toString());
                e.printStackTrace();
            }
        }
    }
}
