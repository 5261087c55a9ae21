/*
 * Deferred task that asks the profile fragment to open the WhatsApp group invite link through its
 * openWhatsApp helper.
 */
package app.listeners2;

import com.norrevel.business.fragments.ProfileFragment;

public final class WhatsAppGroupRunnable implements Runnable {
    public final ProfileFragment fragment;

    public WhatsAppGroupRunnable(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.openWhatsApp("https://chat.whatsapp.com/INVITE_CODE");
    }
}
