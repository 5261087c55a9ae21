/*
 * Handles the server reply to a phone login on the phone auth screen. It closes the loading
 * dialog, parses the reply as JSON and branches on its boolean "status": true reads the account
 * fields, launches phoneAuthCheckAccount on an IO coroutine and opens MainActivity, while false
 * sends the entered details to LoginSuccessful. Both branches end with the same slide transition.
 * Any exception, including a JSON parse error, is rethrown unchecked.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.volley.Response;
import com.norrevel.business.R;
import com.norrevel.business.activities.LoginSuccessful;
import com.norrevel.business.activities.MainActivity;
import com.norrevel.business.activities.PhoneAuthActivity;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class OtpResponseListener implements Response.Listener {
    public final PhoneAuthActivity activity;
    public final String phone;

    public OtpResponseListener(PhoneAuthActivity phoneAuthActivity, String phone) {
        this.activity = phoneAuthActivity;
        this.phone = phone;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            PhoneAuthActivity activity = this.activity;
            String phone = this.phone;
            String response = (String) obj;
            // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON
            // and the method then throws.
            activity.loadingDialog.dismiss();
            JSONObject object = new JSONObject(response);
            // getBoolean and getString throw JSONException when a key is missing, so a reply
            // without "status" never navigates anywhere.
            boolean status = object.getBoolean("status");
            object.getString("message");
            if (status) {
                // Known account: store its details and open the main screen
                String slug = object.getString("slug");
                // Every one of these keys must be present; a single missing key throws before the
                // coroutine is launched or any screen is started.
                String email = object.getString("email");
                String businessName = object.getString("business_name");
                object.getString("country");
                String address = object.getString("address");
                String userPhone = object.getString("phone");
                String token = object.getString("token");
                String currency = object.getString("currency");
                String fullName = object.getString("full_name");
                // The login details are handed to phoneAuthCheckAccount together with the activity,
                // and MainActivity is started right after the launch call.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> PhoneAuthCheckAccountSuspendKt.phoneAuthCheckAccount(activity, slug, address, businessName, email, token, userPhone, currency,
                                fullName, continuation)
                        );
                // launch returns at once, so MainActivity starts while phoneAuthCheckAccount may
                // still be running on the IO dispatcher.
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else {
                // Unknown number: LoginSuccessful gets the entered phone, the picker's code with a
                // plus such as "+44", the typed full name, and type "Phone".
                Intent intent = new Intent(activity, LoginSuccessful.class);
                intent.putExtra("phone", phone);
                intent.putExtra("code",
                        ((CountryCodePicker) activity.findViewById(R.id.country)).getSelectedCountryCodeWithPlus());
                intent.putExtra("fullName", String.valueOf(((AppCompatEditText) activity.findViewById(R.id.fullName)).getText()));
                intent.putExtra("type", "Phone");
                activity.startActivity(intent);
            }
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        } catch (Throwable thrown) {
            // sneakyThrow throws before returning, so the original exception propagates unchanged;
            // the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through without being
        // wrapped.
        throw (T) thrown;
    }
}
