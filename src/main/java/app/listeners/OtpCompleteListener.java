package app.listeners;

import android.os.Handler;

import com.broooapps.otpedittext2.OnCompleteListener;
import com.norrevel.business.activities.OTP;

/**
 * Told by the OTP view once every box is filled; verifies that code 300 ms later, as the confirm
 * button does.
 */
public final class OtpCompleteListener implements OnCompleteListener {
    public final OTP activity;

    public OtpCompleteListener(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(String value) {
        new Handler().postDelayed(new OtpSubmitRunnable(activity, value), 300);
    }
}
