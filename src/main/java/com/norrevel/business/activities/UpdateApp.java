/*
 * Offers an in-app update through Play Core's AppUpdateManager. onCreate creates the manager and
 * registers installStateListener, and onDestroy unregisters that same object. onResume asks for
 * fresh update info each time the screen comes back and hands it to UpdateInfoListener on the main
 * thread. Install progress shows a toast, and a finished download shows a lasting snackbar whose
 * RESTART action goes to UpdateAppInstallListener. Results of the update flow come back through
 * onActivityResult under request code 109.
 */
package com.norrevel.business.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.norrevel.business.R;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import app.listeners.UpdateAppInstallListener;
import app.listeners.UpdateAppCheckListener;
import app.listeners.UpdateInfoListener;
import app.listeners.UpdateAppCloseListener;
import app.dialog.BaseActivity;
import app.preferences.PreferenceManager;

public final class UpdateApp extends BaseActivity{
    public AppUpdateManager appUpdateManager;
    /**
     * Built in an instance initializer, so it already exists when onCreate registers it.
     */
    public InstallStateUpdatedListener installStateListener;

    {
        installStateListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState state) {
                // Status 3 shows the installing toast. Status 11 shows the downloaded snackbar and
                // stops listening. Any other status is ignored.
                if (state.installStatus() == 3) {
                    androidx.appcompat.app.AppCompatActivity activity = UpdateApp.this;
                    Toast.makeText(activity, activity.getResources().getString(R.string.installing), Toast.LENGTH_LONG).show();
                } else if (state.installStatus() == 11) {
                    showCompletedUpdate();
                    AppUpdateManager updateManager = appUpdateManager;
                    // Here this is the listener, not the activity. It is the same object onDestroy
                    // passes to unregisterListener.
                    updateManager.unregisterListener(this);
                }
            }
        };
    }

    private void showCompletedUpdate() {
        UpdateApp activity = UpdateApp.this;
        Snackbar snackbar =
                Snackbar.make(activity.findViewById(R.id.notNow), activity.getResources().getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        UpdateAppInstallListener listener = new UpdateAppInstallListener(activity);
        // The action label is a literal here, not a string resource like the message.
        snackbar.setAction("RESTART", listener);
        int color = activity.getResources().getColor(R.color.colorPrimary);
        snackbar.setActionTextColor(color);
        snackbar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreate, so appUpdateManager is already set here.
        AppUpdateManager updateManager = appUpdateManager;
        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(this);
        // Using the MAIN_THREAD executor lets UpdateInfoListener touch views directly.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateInfoListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code go only to super.
        if (requestCode == 109) {
            String message;
            switch (resultCode) {
                case RESULT_OK:
                    message = getResources().getString(R.string.updating);
                    break;
                case RESULT_CANCELED:
                    message = getResources().getString(R.string.canceled);
                    break;
                // Result code 1 shows the update_failed text. Any result code not listed returns
                // without a toast.
                case 1:
                    message = getResources().getString(R.string.update_failed);
                    break;
                default:
                    return;
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The PreferenceManager is constructed but not kept.
        new PreferenceManager(this);
        setContentView(R.layout.update_app);
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager = updateManager;
        updateManager.registerListener(installStateListener);
        findViewById(R.id.notNow).setOnClickListener(new UpdateAppCloseListener(this));
        MaterialButton btnUpdate = findViewById(R.id.updateNow);
        btnUpdate.setOnClickListener(new UpdateAppCheckListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, using the same listener object.
        appUpdateManager.unregisterListener(installStateListener);
    }

}
