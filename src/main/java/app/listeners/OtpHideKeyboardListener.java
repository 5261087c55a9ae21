/*
 * Click handler for the OTP screen that hides the soft keyboard when the input method is accepting
 * text. In every case it then schedules an OtpDelayedRunnable for the same activity 300 ms later
 * on the current thread's Handler.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

final public class OtpHideKeyboardListener implements View.OnClickListener {
    public final OTP activity;

    public OtpHideKeyboardListener(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        OTP otp = activity;

        Intrinsics.checkNotNullParameter(otp, "this$0");

        Intrinsics.checkNotNullParameter(otp, "context");

        InputMethodManager inputManager = (InputMethodManager) otp.getSystemService(Context.INPUT_METHOD_SERVICE);

        Intrinsics.checkNotNull(inputManager);

        if (inputManager.isAcceptingText()) {
            View currentFocusedView = otp.getCurrentFocus();
            // If no view has focus, a null window token is passed; flag 0 sets no extra hide
            // options.
            inputManager.hideSoftInputFromWindow(currentFocusedView == null ? null : currentFocusedView.getWindowToken(), 0);
        }

        Handler handler = new Handler();
        OtpDelayedRunnable runnable = new OtpDelayedRunnable(otp);
        handler.postDelayed(runnable, 300);
    }
}
