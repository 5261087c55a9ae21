/*
 * Prompts the user to update their profile picture, recommending a business logo. Update and
 * Request each hand off to a listener bound to the same fragment, while Cancel reuses the
 * stateless DialogDismissOnlyListener, which only dismisses.
 */
package app.listeners2;

import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

public final class UpdateProfilePromptListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public UpdateProfilePromptListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setTitle("Update Profile");
        builder.setMessage("We recommend you use your business logo as your profile if you've one or you can request for a business logo.");
        UpdateProfileConfirmListener updateListener = new UpdateProfileConfirmListener(fragment);
        builder.setPositiveButton("Update", updateListener);
        RequestLogoListener requestListener = new RequestLogoListener(fragment);
        // Request takes the neutral slot, so the dialog lays it out apart from the positive and
        // negative buttons.
        builder.setNeutralButton("Request", requestListener);
        builder.setNegativeButton("Cancel", DialogDismissOnlyListener.INSTANCE);
        builder.show();
    }
}
