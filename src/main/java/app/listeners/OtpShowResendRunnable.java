package app.listeners;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted task that reveals the didntReceiveOtp button; it only ever makes it visible, never hides
 * it.
 */
final public class OtpShowResendRunnable implements Runnable {

    public final OTP activity;

    public OtpShowResendRunnable(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        OTP this$0 = activity;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        MaterialButton didntReceiveOtp = this$0.findViewById(R.id.didntReceiveOtp);
        didntReceiveOtp.setVisibility(View.VISIBLE);

    }

}
