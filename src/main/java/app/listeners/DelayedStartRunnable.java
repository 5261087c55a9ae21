package app.listeners;

import androidx.core.content.ContextCompat;

import com.norrevel.business.R;
import com.norrevel.business.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Prompts for the phone-call permission; nothing happens if it is already granted.
 */
public final class DelayedStartRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // 0 is PackageManager.PERMISSION_GRANTED, so the dialog appears only while the call
        // permission is missing.
        if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.CALL_PHONE") != 0) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(mainActivity);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(mainActivity.getResources().getString(R.string.permission_needed_title));
            dialogBuilder.setMessage(mainActivity.getResources().getString(R.string.permission_needed_message));
            dialogBuilder.setPositiveButton(mainActivity.getResources().getString(R.string.allow), new CallPermissionDialogListener(mainActivity));
            dialogBuilder.setNegativeButton(mainActivity.getResources().getString(R.string.deny), DismissDialogListener.INSTANCE);
            dialogBuilder.show();
        }
    }
}
