/*
 * When run on the main screen, checks whether CALL_PHONE has been granted and, if not, asks for it
 * with a dialog built from string resources. Its Allow button hands control to a
 * CallPermissionDialogListener bound to the same activity. Its Deny button uses the shared
 * DismissDialogListener instance. When the permission is already held, nothing is shown.
 */
package app.listeners;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.norrevel.business.R;
import com.norrevel.business.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedStartRunnable implements Runnable {
    public final MainActivity activity;

    public DelayedStartRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The dialog appears only while the call
        // permission is missing.
        if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(mainActivity);
            // Not cancelable, so back or a tap outside cannot dismiss it; the user has to pick
            // Allow or Deny.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle(mainActivity.getResources().getString(R.string.permission_needed_title));
            dialogBuilder.setMessage(mainActivity.getResources().getString(R.string.permission_needed_message));
            dialogBuilder.setPositiveButton(mainActivity.getResources().getString(R.string.allow), new CallPermissionDialogListener(mainActivity));
            // One shared listener instance serves every dialog, since it needs no reference to the
            // activity.
            dialogBuilder.setNegativeButton(mainActivity.getResources().getString(R.string.deny), DismissDialogListener.INSTANCE);
            dialogBuilder.show();
        }
    }
}
