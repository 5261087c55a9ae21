package app.listeners;

import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Verifies pendingPhone as it is when the runnable runs, not as it was when it was posted.
 */
public final class OtpDelayedRunnable implements Runnable {
    public final OTP activity;

    @Override
    public final void run() {
        OTP otp = this.activity;
        int n = OTP.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(otp, "this$0");
        otp.verifyCode(otp.pendingPhone);
    }

    public OtpDelayedRunnable(OTP otp) {
        this.activity = otp;
    }
}
