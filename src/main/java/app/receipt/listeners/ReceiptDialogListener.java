/*
 * On click, inflates the sample receipt layout and shows it in a cancelable AlertDialog with the
 * AppCompat light alert theme. It then wires the layout's dismiss button to close that dialog
 * through DismissDialogListener. A new view and dialog are built on every click.
 */
package app.receipt.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import d.b.a.helpers.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDialogListener implements View.OnClickListener {
    public final ActivityGenerateReceipt activity;

    // Shows the sample receipt dialog with a transparent window background.
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.sample_receipt_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setView(dialogView);
        builder.setCancelable(true);
        // show() both creates and displays the dialog, so its window can be adjusted only after
        // this call.
        AlertDialog alertDialog = builder.show();
        Intrinsics.checkNotNull(alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            StringHelper.setWindowBackgroundColor(0, window);
        }
        // The lookup runs on the inflated view, so R.id.dismiss must be a MaterialButton in that
        // layout for the cast below to succeed.
        View dismissButton = dialogView.findViewById(R.id.dismiss);
        Intrinsics.checkNotNullExpressionValue(dismissButton, "inflater.findViewById(R.id.dismiss)");
        ((MaterialButton) dismissButton).setOnClickListener(new DismissDialogListener(alertDialog));
    }

    public ReceiptDialogListener(ActivityGenerateReceipt activity)
    {
        this.activity = activity;
    }
}
