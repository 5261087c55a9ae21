/*
 * Collapses the invoice receipt preview sheet, but only when it is fully expanded. In any other
 * state, such as collapsed, dragging, settling or hidden, the click leaves the sheet unchanged.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ActivityInvoiceReceipt;

public final class InvoiceReceiptPreviewCollapseListener implements View.OnClickListener {

    public final ActivityInvoiceReceipt activity;

    public InvoiceReceiptPreviewCollapseListener(ActivityInvoiceReceipt activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if(activity.previewBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            activity.previewBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
