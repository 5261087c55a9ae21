/*
 * Shows a support dialog that greets the user by name and offers Call, WhatsApp and Cancel
 * buttons. Call and WhatsApp each get a fresh listener bound to the same profile fragment; Call
 * dismisses the dialog and then places the call after a short delay.
 */
package app.listeners2;

import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

public final class SupportDialogListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public SupportDialogListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException when the fragment is detached, so the dialog
        // is built only while attached.
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
        // fullName is concatenated as is, so null shows up as "Hi null!".
        String title = "Hi " + fragment.fullName + '!';
        builder.setTitle(title);
        builder.setMessage("Need support for your business? Reach out to our business expert in an instance.");
        CallSupportListener callListener = new CallSupportListener(fragment);
        builder.setPositiveButton("Call", callListener);
        WhatsAppSupportListener whatsAppListener = new WhatsAppSupportListener(fragment);
        builder.setNegativeButton("WhatsApp", whatsAppListener);
        builder.setNeutralButton("Cancel", DialogCloseListener.INSTANCE);
        builder.show();
    }
}
