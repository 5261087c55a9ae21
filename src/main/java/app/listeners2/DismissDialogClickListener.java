package app.listeners2;

import android.view.View;

import com.norrevel.business.fragments.ProfileFragment;

/**
 * Closes the dialog it was created with. Every click simply dismisses it.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final c.b.c.g_2 dialog;

    public DismissDialogClickListener(c.b.c.g_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int unsetCode = ProfileFragment.UNSET_CODE;
        h.o.c.j_2.e(this.dialog, "$mAlertDialog");
        this.dialog.dismiss();
    }
}
