/*
 * Click handler that closes the AlertDialog given at construction; ReceiptDialogListener attaches
 * it to that dialog's own dismiss button.
 */
package app.receipt.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener
{
    /**
     * The exact dialog this handler closes; it is fixed at construction.
     */
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "$mAlertDialog");
        dialog.dismiss();
    }

    public DismissDialogListener(AlertDialog dialog)
    {
        this.dialog = dialog;
    }
}
