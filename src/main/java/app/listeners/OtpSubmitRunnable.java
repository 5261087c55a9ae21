/*
 * Runnable that carries an entered code and, when run, passes it to verifyCode on the captured OTP
 * activity.
 */
package app.listeners;

import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

final public class OtpSubmitRunnable implements Runnable {

    public final OTP activity;
    public final String otp;

    public OtpSubmitRunnable(OTP activity, String otp) {
        this.activity = activity;
        // The code is stored as given; nothing here checks it for null or for length.
        this.otp = otp;
    }

    @Override
    public final void run() {
        OTP otpActivity = activity;
        String otp = this.otp;

        Intrinsics.checkNotNullParameter(otpActivity, "this$0");

        otpActivity.verifyCode(otp);
    }

}
