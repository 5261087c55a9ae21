package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ActivityInvoiceReceipt;

public final class ReceiptShareClickListener implements View.OnClickListener {
    public final ActivityInvoiceReceipt activity;

    public ReceiptShareClickListener(ActivityInvoiceReceipt activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityInvoiceReceipt activity = this.activity;
        BottomSheetBehavior behavior = activity.previewBottomSheetBehavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // ReceiptShareRunnable runs 300 ms after the preview sheet is collapsed, on the
        // Looper of the thread that creates this Handler.
        new Handler().postDelayed(new ReceiptShareRunnable(activity), 300);
    }
}
