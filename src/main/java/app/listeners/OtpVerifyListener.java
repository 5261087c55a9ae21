/*
 * Completion callback for a Firebase sign-in task on the OTP screen. It first dismisses the
 * activity's loading dialog. On success it opens LoginSuccessful and passes the signed-in user's
 * phone number, the login type, and the code and fullName extras copied from the OTP screen's own
 * Intent. On failure it shows an invalid-OTP message in the error sheet.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.norrevel.business.R;
import com.norrevel.business.activities.LoginSuccessful;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

final public class OtpVerifyListener implements OnCompleteListener {

    public final OTP otpActivity;

    public OtpVerifyListener(OTP otpActivity) {
        this.otpActivity = otpActivity;
    }

    @Override
    public final void onComplete(Task task) {

        OTP otp = otpActivity;

        Intrinsics.checkNotNullParameter(otp, "this$0");

        otp.loadingDialog.dismiss();

        // Any task that did not succeed, including a cancelled one, takes the failure branch; its
        // exception is not inspected.
        if (task.isSuccessful()) {
            AuthResult authResult = (AuthResult) task.getResult();
            // A null result or a null user leaves the phone extra null instead of throwing.
            FirebaseUser profile = authResult == null ? null : authResult.getUser();

            Intent loginSuccessful = new Intent(otp, LoginSuccessful.class);
            loginSuccessful.putExtra("phone", profile == null ? null : profile.getPhoneNumber());
            loginSuccessful.putExtra("type", "Phone");
            loginSuccessful.putExtra("code", otp.getIntent().getStringExtra("code"));
            loginSuccessful.putExtra("fullName", otp.getIntent().getStringExtra("fullName"));

            otp.startActivity(loginSuccessful);
            otp.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

        } else {
            MaterialTextView errorMessage = otp.findViewById(R.id.errorMessage);
            errorMessage.setText(otp.getResources().getString(R.string.invalid_otp));

            // On failure the error text is set, then the error sheet is expanded.
            otp.errorSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }

    }
}
