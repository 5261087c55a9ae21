/*
 * Handles a failed login request by dismissing the loading dialog and showing the Volley error's
 * message on the login screen. For a server error that carries a response, the body is also
 * decoded with the platform default charset and parsed as JSON. If the body is not valid JSON, the
 * stack trace is printed.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.Login;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorListener implements Response.ErrorListener {
    public final Login activity;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Login login = this.activity;
        Intrinsics.checkNotNullParameter(login, "this$0");
        // The dialog must already exist when the request fails; otherwise an
        // uninitialized-property exception is thrown before any message is shown.
        AlertDialog alertDialog = login.loadingDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
        }
        alertDialog.dismiss();
        MaterialTextView errorMessage = login.findViewById(R.id.errorMessage);
        // An error without a message is shown as the text "null" through String.valueOf.
        errorMessage.setText(String.valueOf(volleyError.getMessage()));
        NetworkResponse networkResponse = volleyError.networkResponse;
        // Errors such as timeouts or lost connections carry no response.
        if (volleyError instanceof ServerError && networkResponse != null) {
            try {
                byte[] bytes = networkResponse.data;
                Intrinsics.checkNotNullExpressionValue(bytes, "response.data");
                Charset charset = Charset.defaultCharset();
                Intrinsics.checkNotNullExpressionValue(charset, "defaultCharset()");
                String body = new String(bytes, charset);
                new JSONObject(body);
                return;
            }
            catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public LoginErrorListener(Login login) {
        this.activity = login;
    }
}
