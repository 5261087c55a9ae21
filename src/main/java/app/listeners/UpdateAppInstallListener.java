/*
 * Calls completeUpdate on the activity's AppUpdateManager. In Play Core, this installs an already
 * downloaded flexible update and restarts the app.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.UpdateApp;

public final class UpdateAppInstallListener implements View.OnClickListener {

    public final UpdateApp activity;

    public UpdateAppInstallListener(UpdateApp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
