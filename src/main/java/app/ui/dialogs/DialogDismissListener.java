/*
 * Click handler that closes its stored dialog on any click, ignoring the clicked view.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public DialogDismissListener(AlertDialog mAlertDialog) {
        this.dialog = mAlertDialog;
    }

    public final AlertDialog dialog;

    @Override public final void onClick(View v) {
        AppCompatDialog dialog = this.dialog;
        // Throws on click if the dialog passed in was null, because construction does not check
        // it.
        Intrinsics.checkNotNullParameter(dialog, "$mAlertDialog");
        dialog.dismiss();
    }
}
