package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.norrevel.business.R;
import com.norrevel.business.activities.PhoneAuthActivity;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.concurrent.TimeUnit;

/**
 * Listener for the positive button in the phone auth
 * dialog. Requests a new verification code using the resend token.
 * */
public final class PhoneAuthSendListener implements DialogInterface.OnClickListener {
    /**
     * The activity that holds the auth state.
     * */
    public final PhoneAuthActivity activity;

    /** Default constructor. Initialize all the variables */
    public PhoneAuthSendListener(final PhoneAuthActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends a new code request for the number currently typed. The resend token makes Firebase
     * send a code again even after a recent one.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PhoneAuthActivity activity = this.activity;
        dialogInterface.dismiss();
        // Resending is turned off before the request is made. The activity owns turning it back
        // on.
        activity.codeSent = false;
        // The country code with its plus and the typed number are joined with nothing between
        // them, so "+44" and "123" give "+44123", the number the first code went to.
        String phoneNumber = ((CountryCodePicker) activity.findViewById(R.id.country)).getSelectedCountryCodeWithPlus()
                + ((AppCompatEditText) activity.findViewById(R.id.phoneNumber)).getText();
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(activity.auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(120L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(activity.callbacks)
                .setForceResendingToken(activity.resendToken)
                .build();
        // The request is asynchronous. Results arrive later through activity.callbacks, after
        // the loader is already showing.
        PhoneAuthProvider.verifyPhoneNumber(options);
        activity.showLoader();
    }
}
