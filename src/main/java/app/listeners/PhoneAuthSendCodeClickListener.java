/*
 * Dialog button handler that starts phone-number verification. It dismisses the dialog and builds
 * the full number from the picker's country code with plus and the typed digits. It then asks
 * PhoneAuthProvider to verify that number with a 60-second timeout, with the activity as host and
 * its callbacks receiving the outcome, and shows the activity's loader. The activity's auth and
 * callbacks must both be set first, or the Kotlin uninitialized-property exception is thrown.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneAuthSendCodeClickListener implements DialogInterface.OnClickListener {
    public final PhoneAuthActivity activity;

    public PhoneAuthSendCodeClickListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhoneAuthActivity phoneAuthActivity = this.activity;
        Intrinsics.checkNotNullParameter(phoneAuthActivity, "this$0");
        // Dismissed before any check, so the dialog closes even if auth or callbacks turn out to
        // be unset.
        dialogInterface.dismiss();
        FirebaseAuth firebaseAuth = phoneAuthActivity.auth;
        if (firebaseAuth != null) {
            // Plain concatenation with no cleanup: code "+33" and typed "612" give "+33612".
            String phoneNumber = Intrinsics.stringPlus(((CountryCodePicker) phoneAuthActivity.findViewById(R.id.country)).getSelectedCountryCodeWithPlus(), ((AppCompatEditText) phoneAuthActivity.findViewById(R.id.phoneNumber)).getText());
            Long timeout = 60L;
            TimeUnit unit = TimeUnit.SECONDS;
            // Converting seconds to seconds leaves 60 unchanged, so setTimeout receives 60 and
            // SECONDS.
            Long timeoutSeconds = unit.convert(timeout.longValue(), unit);
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = phoneAuthActivity.callbacks;
            if (callbacks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // Validation done while building the phone auth options
            PhoneAuthOptions options = PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phoneNumber).setTimeout(timeoutSeconds, unit).setActivity(phoneAuthActivity).setCallbacks(callbacks).build();
            Intrinsics.checkNotNullExpressionValue(options, "newBuilder(auth)\n            .setPhoneNumber(\"${country.selectedCountryCodeWithPlus}${phoneNumber.text.toString()}\")\n            .setTimeout(60L, TimeUnit.SECONDS)\n            .setActivity(this)\n            .setCallbacks(callbacks)\n            .build()");
            // Verification is asynchronous and its result comes back through the callbacks, so the
            // call returns at once and the loader is shown while the result is pending.
            PhoneAuthProvider.verifyPhoneNumber(options);
            phoneAuthActivity.showLoader();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("auth");
        throw null;
    }
}
