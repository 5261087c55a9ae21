package app.listeners;

import android.view.View;

import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that sends a tap to the OTP screen's back-press handling, so the on-screen back
 * control takes the same path as the system back key.
 */
public final class OtpBackClickListener implements android.view.View.OnClickListener {
    public final OTP activity;

    @Override
    public final void onClick(View view) {
        OTP otp = this.activity;
        Intrinsics.checkNotNullParameter(otp, "this$0");
        otp.onBackPressed();
    }

    public OtpBackClickListener(OTP otp) {
        this.activity = otp;
    }
}
