/*
 * Handles the server's reply to a Google sign-in. It closes the loading dialog, parses the JSON
 * body and branches on its boolean "status". With a true status it reads the account fields, saves
 * them through a background coroutine and opens MainActivity. With a false status it opens
 * LoginSuccessful with the signed-in name and email. Any JSON error is rethrown unchecked.
 */
package app.listeners;

import android.content.Intent;

import com.android.volley.Response;
import com.norrevel.business.R;
import com.norrevel.business.activities.Login;
import com.norrevel.business.activities.LoginSuccessful;
import com.norrevel.business.activities.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements Response.Listener<String> {
    /**
     * name and email come from the sign-in itself and are used only on the false-status path.
     */
    public final String name;
    public final String email;
    public final Login activity;

    public LoginResponseListener(Login activity, String name, String email) {
        this.activity = activity;
        this.name = name;
        this.email = email;
    }

    @Override
    public final void onResponse(String response) {
        try {
            String signInName = name;
            String signInEmail = email;
            androidx.appcompat.app.AppCompatDialog loadingDialog = activity.loadingDialog;
            // The dialog is dismissed before parsing, so it closes even when the body is not valid
            // JSON.
            if (loadingDialog != null)
                loadingDialog.dismiss();
            else Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-boolean "status" throws JSONException, which is rethrown below.
            boolean success = jsonObject.getBoolean("status");
            // The message value is discarded, but the key must still exist or parsing fails.
            jsonObject.getString("message");
            if (success) {
                // All ten fields must be present; any missing key aborts before the coroutine or
                // navigation starts.
                String slug = jsonObject.getString("slug");
                String email = jsonObject.getString("email");
                String businessName = jsonObject.getString("business_name");
                String country = jsonObject.getString("country");
                String address = jsonObject.getString("address");
                String phone = jsonObject.getString("phone");
                String token = jsonObject.getString("token");
                String regDate = jsonObject.getString("reg_date");
                String currency = jsonObject.getString("currency");
                String fullName = jsonObject.getString("full_name");
                // Fields are passed in the order loginCheckAccount takes
                // them, which differs from the order they are read.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginCheckAccountSuspendKt.loginCheckAccount(activity, slug, country, regDate, address, businessName, email, token, phone, fullName, currency, continuation));
                // MainActivity starts right away, without waiting for the IO coroutine, so the
                // account save may still be running when it opens.
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, LoginSuccessful.class);
                intent.putExtra("name", signInName);
                intent.putExtra("email", signInEmail);
                intent.putExtra("type", "Google");
                activity.startActivity(intent);
            }
            // The same slide transition applies to whichever activity was just started.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        } catch (JSONException e) {
            // rethrow's declared return type lets this be written as a throw, so the compiler sees
            // the catch block end.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original JSONException propagates unchanged.
        throw (T) thrown;
    }
}
