/*
 * Closes PhoneAuthActivity by calling finish when its close control is tapped, which returns to
 * the screen beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.PhoneAuthActivity;

public final class PhoneAuthCloseListener implements View.OnClickListener {
    public final PhoneAuthActivity activity;

    public PhoneAuthCloseListener(PhoneAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
