package app.listeners2;

import android.content.DialogInterface;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * "Request" in the logo prompt: a logo is asked for in the support chat.
 */
public final class RequestLogoListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public RequestLogoListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        new WhatsAppClickListener(fragment).onClick(null);
    }
}
