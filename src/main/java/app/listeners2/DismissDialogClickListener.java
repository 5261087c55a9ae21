/*
 * Click handler that closes the alert dialog it was built with, failing fast if that dialog is
 * null.
 */
package app.listeners2;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogClickListener(androidx.appcompat.app.AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.dialog, "$mAlertDialog");
        this.dialog.dismiss();
    }
}
