/*
 * Success callback for an app update info request on the UpdateApp screen. When the reported
 * availability is 2, it makes up to three attempts to launch the update flow through the
 * activity's appUpdateManager, each with request code 109 and the activity as the result target.
 * The attempts are type 1 if the client version is at least 7 days stale, then type 1 if that type
 * is allowed, then type 0 if allowed. A local flag lets each later attempt run only when no
 * earlier one has set it.
 */
package app.listeners;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.norrevel.business.activities.UpdateApp;

import kotlin.jvm.internal.Intrinsics;

final public class UpdateFlowListener implements OnSuccessListener {

    public final UpdateApp updateActivity;

    public UpdateFlowListener(UpdateApp updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        UpdateApp updateApp = updateActivity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;

        Intrinsics.checkNotNullParameter(updateApp, "this$0");
        Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");

        // The allowed-type immediate update is only tried when the staleness check did not start one
        boolean staleUpdateStarted = false;

                    // A null staleness value skips the stale check entirely, and only the
                    // allowed-type checks below apply.
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.clientVersionStalenessDays() != null) {
                        Number stalenessDays = appUpdateInfo.clientVersionStalenessDays();
                        Intrinsics.checkNotNull(stalenessDays);

                        Intrinsics.checkNotNullExpressionValue(stalenessDays, "appUpdateInfo.clientVersionStalenessDays()!!");
                        int staleDays = stalenessDays.intValue();

                        // Example: 10 stale days passes this threshold and tries type 1; 3 days
                        // falls through to the checks below.
                        if (staleDays >= 7) {
                            // The flag is set before the launch is tried, so a SendIntentException
                            // from this launch still blocks both later attempts.
                            staleUpdateStarted = true;
                            try {
                                AppUpdateManager appUpdateManager =updateApp.appUpdateManager;
                                // appUpdateManager must be assigned on the activity before this
                                // callback runs; otherwise this attempt throws instead of
                                // launching.
                                if (appUpdateManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                                    throw null;
                                }
                                // Results return to updateApp with request code 109; launch failures
                                // are only printed.
                                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, updateApp, 109);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }

                        }

                    }
                // Here the flag is set only after a successful launch, so a SendIntentException
                // still lets the type 0 attempt below run.
                if (!staleUpdateStarted && appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                    try {
                        AppUpdateManager appUpdateManager = updateApp.appUpdateManager;
                        if (appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, updateApp, 109);
                        staleUpdateStarted = true;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }

                // Type 0 is tried only when no immediate update has started for this update.
                if (!staleUpdateStarted && appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
                    try {
                        AppUpdateManager appUpdateManager = updateApp.appUpdateManager;
                        if (appUpdateManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                            throw null;
                        }
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, updateApp, 109);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }






    }
}
