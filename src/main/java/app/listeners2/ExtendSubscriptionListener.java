/*
 * Builds and shows a confirmation dialog asking the user to extend their subscription, with the
 * fragment's expiration date in the message. Extend hands control to an
 * ExtendSubscriptionConfirmListener tied to the same fragment, while Cancel only dismisses through
 * the shared DialogDismissNoOpListener.
 */
package app.listeners2;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.fragments.ProfileFragment;

public final class ExtendSubscriptionListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ExtendSubscriptionListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException when the fragment is detached, so a late
        // click fails here before any dialog is built.
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireActivity());
        builder.setIcon(R.drawable.ic_renew);
        builder.setTitle("Extend Subscription!");
        // expirationDate is concatenated as is, so a null value shows up as "null" in the
        // message.
        String message = fragment.expirationDate + " your subscription will expire. Do you want to Extend it?";
        builder.setMessage(message);
        ExtendSubscriptionConfirmListener confirmListener = new ExtendSubscriptionConfirmListener(fragment);
        builder.setPositiveButton("Extend", confirmListener);
        builder.setNegativeButton("Cancel", DialogDismissNoOpListener.INSTANCE);
        builder.show();
    }
}
