/*
 * When run, shows a non-cancelable confirmation dialog after a debt is saved. It offers three
 * choices, each handled by its own listener.
 */
package app.listeners;

import com.norrevel.business.R;
import com.norrevel.business.activities.AddDebtActivity;

public final class SaveSuccessDialogRunnable implements Runnable {
    public final AddDebtActivity activity;

    public SaveSuccessDialogRunnable(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
        String title = activity.getResources().getString(R.string.saved);
        builder.setTitle(title);
        // Back presses and outside taps do not close the dialog, so one of the three buttons must
        // be pressed.
        builder.setCancelable(false);
        String message = activity.getResources().getString(R.string.record_saved);
        builder.setMessage(message);
        String view = activity.getResources().getString(R.string.view);
        // The View and Home listeners are created per dialog and hold the activity.
        builder.setPositiveButton(view, new AddDebtViewListener(activity));
        String home = activity.getResources().getString(R.string.home);
        builder.setNegativeButton(home, new AddDebtHomeListener(activity));
        String dismiss = activity.getResources().getString(R.string.dismiss);
        // Dismiss uses one shared instance instead.
        builder.setNeutralButton(dismiss, DebtDismissClickListener.instance);
        builder.show();
    }
}
