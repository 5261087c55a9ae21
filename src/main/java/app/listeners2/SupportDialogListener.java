package app.listeners2;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * Support prompt with three choices: phone call, WhatsApp, or cancel. Each choice has its own
 * listener.
 */
public final class SupportDialogListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SupportDialogListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.z0());
        // displayName is concatenated as is, so null shows up as "Hi null!".
        String title = "Hi " + fragment.displayName + '!';
        AlertController.b_2 params = builder.a_4;
        params.e = title;
        params.g = "Need support for your business? Reach out to our business expert in an instance.";
        CallSupportListener callListener = new CallSupportListener(fragment);
        params.h = "Call";
        params.i = callListener;
        WhatsAppSupportListener whatsAppListener = new WhatsAppSupportListener(fragment);
        params.j = "WhatsApp";
        params.k = whatsAppListener;
        params.l = "Cancel";
        params.m = SupportCancelListener.INSTANCE;
        builder.d();
    }
}
