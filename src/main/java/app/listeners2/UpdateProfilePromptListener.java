package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * Suggests using a business logo. "Update" and "Request" each get their own listener, and "Cancel"
 * uses a shared instance.
 */
public final class UpdateProfilePromptListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public UpdateProfilePromptListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.z0());
        AlertController.b_2 params = builder.a_4;
        params.e = "Update Profile";
        params.g = "We recommend you use your business logo as your profile if you've one or you can request for a business logo.";
        UpdateProfileConfirmListener updateListener = new UpdateProfileConfirmListener(fragment);
        params.h = "Update";
        params.i = updateListener;
        RequestLogoListener requestListener = new RequestLogoListener(fragment);
        params.l = "Request";
        params.m = requestListener;
        params.j = "Cancel";
        params.k = UpdateProfileCancelListener.INSTANCE;
        builder.d();
    }
}
