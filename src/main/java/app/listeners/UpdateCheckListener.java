/*
 * Success callback of an app update check: when the returned AppUpdateInfo reports availability
 * code 2, or reports that update type 1 is allowed, it opens the UpdateApp screen with a slide-in
 * transition; otherwise the main screen stays.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.norrevel.business.R;
import com.norrevel.business.activities.MainActivity;
import com.norrevel.business.activities.UpdateApp;

public final class UpdateCheckListener implements OnSuccessListener {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        Activity activity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        // Either test alone is enough, since the two are joined with OR.
        if (updateInfo.updateAvailability() == 2 || updateInfo.isUpdateTypeAllowed(1)) {
            activity.startActivity(new Intent(activity, UpdateApp.class));
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        }
    }
}
