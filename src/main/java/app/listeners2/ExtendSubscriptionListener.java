package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.norrevel.business.R;
import com.norrevel.business.fragments.ProfileFragment;

/**
 * Shows a confirm dialog before extending the subscription; "Extend" goes to the confirm listener
 * and "Cancel" only dismisses.
 */
public final class ExtendSubscriptionListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ExtendSubscriptionListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.y0());
        AlertController.b_2 params = builder.a_4;
        params.c = R.drawable.ic_renew;
        params.e = "Extend Subscription!";
        // subscriptionExpiry is concatenated as is, so a null value shows up as "null" in the
        // message.
        String message = fragment.subscriptionExpiry + " your subscription will expire. Do you want to Extend it?";
        params.g = message;
        ExtendSubscriptionConfirmListener confirmListener = new ExtendSubscriptionConfirmListener(fragment);
        params.h = "Extend";
        params.i = confirmListener;
        params.j = "Cancel";
        params.k = DialogDismissNoOpListener.INSTANCE;
        builder.d();
    }
}
