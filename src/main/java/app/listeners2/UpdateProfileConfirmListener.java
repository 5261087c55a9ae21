package app.listeners2;

import android.content.DialogInterface;
import android.os.Handler;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * "Update" in the logo prompt: opens the profile image screen once the dialog is gone.
 */
public final class UpdateProfileConfirmListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public UpdateProfileConfirmListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        new Handler().postDelayed(new OpenProfileImageRunnable(fragment), 300L);
    }
}
