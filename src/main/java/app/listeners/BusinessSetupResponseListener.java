/*
 * Handles the body of a successful business setup request by parsing it as JSON. A true status
 * either ends an update with a REFRESH broadcast, or saves the returned profile on an IO coroutine
 * and opens the main screen. A false status or a JSON parse failure puts the same error text in
 * the bottom sheet and expands it. The activity's loadingDialog, its behavior and the errorMessage
 * view are shared with the error listener, which shows the same sheet for network failures.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.BusinessSetupActivity;
import com.norrevel.business.activities.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Response listener for the business setup request. Saves the returned
 * profile and opens the main screen, or shows the error bottom sheet.
 * */
public final class BusinessSetupResponseListener implements Response.Listener<String> {
    /**
     * The activity that made the request.
     * */
    public final BusinessSetupActivity activity;

    /** Default constructor. Initialize all the variables */
    public BusinessSetupResponseListener(final BusinessSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            BusinessSetupActivity activity = this.activity;
            // Dismissed before parsing, so the dialog closes on every path below, including a body
            // that is not JSON.
            activity.loadingDialog.dismiss();
            JSONObject object = new JSONObject(response);
            boolean status = object.getBoolean("status");
            // The value is not kept, but a missing message key still throws and sends the response
            // to the error sheet.
            object.getString("message");
            if (status) {
                // With the update extra no profile keys are read; the broadcast lets a receiver
                // reload, and this screen closes.
                if (activity.getIntent().hasExtra("update")) {
                    activity.sendBroadcast(new Intent("REFRESH"));
                    activity.finish();
                } else {
                    // All eleven keys must be present: the first missing one throws before the
                    // coroutine starts, so nothing is stored, no screen opens and the error sheet
                    // shows instead.
                    String slug = object.getString("slug");
                    String email = object.getString("email");
                    String businessName = object.getString("business_name");
                    String country = object.getString("country");
                    String address = object.getString("address");
                    String phone = object.getString("phone");
                    String token = object.getString("token");
                    String regDate = object.getString("reg_date");
                    String isProfilePublic = object.getString("is_profile_public");
                    String currency = object.getString("currency");
                    String fullName = object.getString("full_name");
                    // Store the returned profile in the background
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> CreateAccountRequestSuspendKt.createAccountRequest(activity, slug, country, regDate, isProfilePublic, address,
                                    businessName, email, token, phone, fullName, currency, continuation));
                    // launch returns at once, so the main screen opens without waiting for the
                    // profile to be stored.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                }
            } else {
                ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText("An error occurred. Please try again.");
                BottomSheetBehavior<?> behavior = activity.behavior;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } catch (JSONException malformed) {
            // A body that is not JSON, or lacks a key, shows the error sheet like a false status.
            ((MaterialTextView) activity.findViewById(R.id.errorMessage)).setText("An error occurred. Please try again.");
            // The local activity exists only inside the try block, so this line uses the field.
            activity.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Throwable thrown) {
            // Any other error escapes unchanged.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, including checked JSON exceptions, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
