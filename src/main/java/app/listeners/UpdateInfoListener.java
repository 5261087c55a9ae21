/*
 * Success callback for an app update info request on the UpdateApp screen that acts only when
 * availability is 3. In that case it launches the type 1 update flow through the activity's
 * appUpdateManager, with the activity receiving the result under request code 109. For any other
 * availability value the callback does nothing.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.norrevel.business.activities.UpdateApp;

import kotlin.jvm.internal.Intrinsics;

final public class UpdateInfoListener implements OnSuccessListener {
    public final UpdateApp updateActivity;

    public UpdateInfoListener(UpdateApp updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        UpdateApp updateApp = updateActivity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;

        Intrinsics.checkNotNullParameter(updateApp, "this$0");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");

                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        AppUpdateManager appUpdateManager = updateApp.appUpdateManager;
                        // A null appUpdateManager throws here instead of being skipped, and the
                        // catch below handles only SendIntentException, so it does not catch that
                        // exception.
                        if (appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        // The result returns to updateApp with request code 109; a launch failure is
                        // only printed.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, updateApp, 109);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }


    }

}
