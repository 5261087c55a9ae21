/*
 * Sends a tap on its view in the invoice receipt screen to the activity's onBackPressed, so it
 * behaves like the system back button.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityInvoiceReceipt;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceReceiptBackClickListener implements View.OnClickListener {
    public final ActivityInvoiceReceipt activity;

    public InvoiceReceiptBackClickListener(ActivityInvoiceReceipt activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityInvoiceReceipt activityInvoiceReceipt = this.activity;
        int i = ActivityInvoiceReceipt.DEFAULT_CODE;
        Intrinsics.e(activityInvoiceReceipt, "this$0");
        activityInvoiceReceipt.onBackPressed();
    }
}
