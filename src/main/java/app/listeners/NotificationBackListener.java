/*
 * Sends a click on the notification screen's back control through onBackPressed, so it acts the
 * same as the system back action.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.NotificationActivity;

public final class NotificationBackListener implements View.OnClickListener {

    public final NotificationActivity activity;

    public NotificationBackListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
