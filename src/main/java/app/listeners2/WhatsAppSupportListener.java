package app.listeners2;

import android.content.DialogInterface;
import android.os.Handler;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * The support dialog's WhatsApp choice.
 */
public final class WhatsAppSupportListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public WhatsAppSupportListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses first, then waits 300 ms so the dialog is gone before WhatsApp opens.
        dialogInterface.dismiss();
        new Handler().postDelayed(new WhatsAppGroupRunnable(fragment), 300L);
    }
}
