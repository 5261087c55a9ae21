/*
 * On a tap, hides the soft keyboard if it is taking input. Then, 300 ms later, it runs a
 * PhoneAuthSubmitRunnable for the same activity, posted through a Handler created on the calling
 * thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrevel.business.activities.PhoneAuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiveCodeClickListener implements View.OnClickListener {
    public final PhoneAuthActivity activity;

    public ReceiveCodeClickListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PhoneAuthActivity phoneAuthActivity = this.activity;
        Intrinsics.checkNotNullParameter(phoneAuthActivity, "this$0");
        Intrinsics.checkNotNullParameter(phoneAuthActivity, "context");
        Object systemService = phoneAuthActivity.getSystemService("input_method");
        Intrinsics.checkNotNull(systemService);
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // Hiding is attempted only when the input method reports it is accepting text; otherwise
        // this step is skipped.
        if (inputMethodManager.isAcceptingText()) {
            View currentFocus = phoneAuthActivity.getCurrentFocus();
            // If no view has focus, the token stays null and hideSoftInputFromWindow receives
            // null.
            IBinder windowToken = null;
            if (currentFocus != null) {
                windowToken = currentFocus.getWindowToken();
            }
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
        // The submit step always runs 300 ms after the tap, after any hide request, whether or not
        // the keyboard was showing.
        new Handler().postDelayed(new PhoneAuthSubmitRunnable(phoneAuthActivity), 300);
    }
}
