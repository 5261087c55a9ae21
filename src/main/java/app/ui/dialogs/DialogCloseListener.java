/*
 * Click handler that dismisses the dialog it was built with, whatever view was clicked.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseListener implements View.OnClickListener {
    public DialogCloseListener(androidx.appcompat.app.AlertDialog mAlertDialog) {
        this.dialog = mAlertDialog;
    }

    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        AppCompatDialog dialog = this.dialog;
        // The constructor accepts null without a check, so a null dialog only fails here, on the
        // first click.
        Intrinsics.checkNotNullParameter(dialog, "$mAlertDialog");
        dialog.dismiss();
    }
}
