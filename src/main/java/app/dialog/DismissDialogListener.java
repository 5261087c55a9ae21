package app.dialog;

import android.view.View;

import c.b.c.g_2;
import c.b.c.r;

import h.o.c.j_2;

/**
 * Dismisses the dialog given at construction. The listener keeps a reference to that dialog for as
 * long as it lives.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final g_2 dialog;

    @Override
    public final void onClick(View view) {
        r builder = this.dialog;
        j_2.e(builder, "$mAlertDialog");
        builder.dismiss();
    }

    public DismissDialogListener(g_2 mAlertDialog) {
        this.dialog = mAlertDialog;
    }
}
