/*
 * Builds a Material alert dialog on the given activity each time it runs, with its title, message
 * and both button labels read from the activity's string resources.
 */
package app.listeners;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityUpdateProfileImage;

/**
 * Shows the business profile dialog with its icon. Continue only dismisses through
 * BusinessProfileDismissListener; cancel goes to ProfileImageDismissListener.
 */
public final class BusinessProfileDialogRunnable implements Runnable {
    public final ActivityUpdateProfileImage activity;

    public BusinessProfileDialogRunnable(ActivityUpdateProfileImage activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The builder uses the activity as its context, so the dialog belongs to that activity's
        // window and should be shown while the activity is alive.
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
        String title = activity.getResources().getString(R.string.business_profile_title);
        builder.setTitle(title);
        builder.setIcon(R.drawable.ic_my_business);
        String message = activity.getResources().getString(R.string.business_profile_message);
        builder.setMessage(message);
        String continueLabel = activity.getResources().getString(R.string.continue_);
        builder.setPositiveButton(continueLabel, BusinessProfileDismissListener.instance);
        String cancel = activity.getResources().getString(R.string.cancel);
        builder.setNeutralButton(cancel, ProfileImageDismissListener.instance);
        // show() creates and displays the dialog in one call; since it touches views, run() must
        // execute on the main thread.
        builder.show();
    }
}
