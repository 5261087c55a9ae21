/*
 * Click listener that closes the AlertDialog passed to its constructor; it keeps that one dialog,
 * so every click on the view it is attached to dismisses the same instance.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$mAlertDialog");
        dialog.dismiss();
    }

    public DismissDialogListener(AlertDialog mAlertDialog) {
        this.dialog = mAlertDialog;
    }
}
