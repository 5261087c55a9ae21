package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneAuthErrorListener implements d.b.b.p.a {
    public final PhoneAuthActivity activity;

    public PhoneAuthErrorListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.b.b.u error) {
        PhoneAuthActivity activity = this.activity;
        int noFlags = PhoneAuthActivity.noFlags;

        // The loading dialog is dismissed before the error text is set. A null getMessage() shows
        // as "null".
        c.b.c.r dialog = activity.loadingDialog;
        dialog.dismiss();
        ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText(String.valueOf(error.getMessage()));
        d.b.b.l_2 response = error.g;
        if (error instanceof d.b.b.s)
            try {
                byte[] bArr = response.a;
                Charset defaultCharset = Charset.defaultCharset();
                // Uses the platform default charset, which is UTF-8 on Android. A body that is not
                // JSON only prints a stack trace.
                String body = new String(bArr, defaultCharset);
                new JSONObject(body); }

            catch (JSONException e) {
                e.printStackTrace(); }
        }
}
