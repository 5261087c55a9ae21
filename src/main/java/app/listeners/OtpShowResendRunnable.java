/*
 * Runnable that, when run, makes the didntReceiveOtp button of the OTP screen visible.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

final public class OtpShowResendRunnable implements Runnable {

    public final OTP activity;

    public OtpShowResendRunnable(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        OTP otp = activity;

        Intrinsics.checkNotNullParameter(otp, "this$0");

        MaterialButton didntReceiveOtp = otp.findViewById(R.id.didntReceiveOtp);
        // Running it again has no further effect, since it only sets VISIBLE once more.
        didntReceiveOtp.setVisibility(View.VISIBLE);

    }

}
