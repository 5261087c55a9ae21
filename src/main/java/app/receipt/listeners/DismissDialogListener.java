package app.receipt.listeners;

import android.view.View;

import c.b.c.g_2;
import c.b.c.r;

import com.norrevel.business.receipt.ActivityGenerateReceipt;

import h.o.c.j_2;

public final class DismissDialogListener implements View.OnClickListener
{
    public final g_2 dialog;

    /**
     * Closes only the dialog passed in at construction. ReceiptDialogListener builds a new one of
     * these for each dialog it shows.
     */
    @Override
    public final void onClick(View view) {
        r appCompatDialog = dialog;
        String customerName = ActivityGenerateReceipt.customerName;
        j_2.e(appCompatDialog, "$mAlertDialog");
        appCompatDialog.dismiss();
    }

    public DismissDialogListener(g_2 dialog)
    {
        this.dialog = dialog;
    }
}
