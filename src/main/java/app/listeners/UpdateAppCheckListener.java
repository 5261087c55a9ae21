/*
 * Asks the activity's Play Core AppUpdateManager for update info. Once that task succeeds, the
 * AppUpdateInfo is handed to UpdateFlowListener. No failure listener is attached here, so a failed
 * check has no visible effect.
 */
package app.listeners;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.norrevel.business.activities.UpdateApp;

public final class UpdateAppCheckListener implements View.OnClickListener {

    public final UpdateApp activity;

    public UpdateAppCheckListener(UpdateApp activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        Task<AppUpdateInfo> appUpdateInfoTask = activity.appUpdateManager.getAppUpdateInfo();
        // The MAIN_THREAD executor runs UpdateFlowListener on the UI thread, so it can touch
        // views.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateFlowListener(activity));
    }
}
