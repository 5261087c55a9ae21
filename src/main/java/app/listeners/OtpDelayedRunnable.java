package app.listeners;

import com.broooapps.otpedittext2.OtpEditText;
import com.norrevel.business.R;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Verifies the code in the OTP view as it is when the runnable runs, not as it was when it was posted.
 */
public final class OtpDelayedRunnable implements Runnable {
    public final OTP activity;

    @Override
    public final void run() {
        OTP otp = this.activity;
        Intrinsics.checkNotNullParameter(otp, "this$0");
        otp.verifyCode(String.valueOf(((OtpEditText) otp.findViewById(R.id.otp)).getText()));
    }

    public OtpDelayedRunnable(OTP otp) {
        this.activity = otp;
    }
}
