package app.ui.dialogs;

import android.view.View;

import c.b.c.r;

import h.o.c.j_2;

public final class DialogCloseListener implements View.OnClickListener {
    public DialogCloseListener(c.b.c.g_2 mAlertDialog) {
        // Same behaviour as DialogDismissListener: a click only dismisses the held dialog.
        this.dialog = mAlertDialog;
    }

    public final c.b.c.g_2 dialog;

    @Override
    public final void onClick(View v) {
        r dialog = this.dialog;
        j_2.e(dialog, "$mAlertDialog");
        dialog.dismiss();
    }
}
