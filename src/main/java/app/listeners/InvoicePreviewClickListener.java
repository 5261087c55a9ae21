/*
 * Fills the receipt preview in ActivityInvoiceReceipt and then expands the preview bottom sheet.
 * The amount comes from the amountPaid input, prefixed with the activity's currencyCode. The
 * business and customer details, date and invoice id come from string extras of the launching
 * intent, and some get fixed labels. The sheet is expanded last so that it opens already filled.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityInvoiceReceipt;

import me.abhinay.input.CurrencyEditText;

public final class InvoicePreviewClickListener implements View.OnClickListener {
    public final ActivityInvoiceReceipt activity;

    public InvoicePreviewClickListener(ActivityInvoiceReceipt activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityInvoiceReceipt activity = this.activity;
        // String.valueOf turns a null text into the string "null" instead of throwing.
        String amountPaid = String.valueOf(((CurrencyEditText) activity.findViewById(R.id.amountPaid)).getText());
        TextView amount = (MaterialTextView) activity.findViewById(R.id.amount);
        // currencyCode is prefixed with no separator, so currencyCode "NGN" and amount "50" show
        // "NGN50".
        StringBuilder amountText = new StringBuilder()
                .append(activity.currencyCode).append(amountPaid);
        amount.setText(String.valueOf(amountText));
        ((MaterialTextView) activity.findViewById(R.id.businessname)).setText(activity.getIntent().getStringExtra("businessname"));
        TextView businessPhone = (MaterialTextView) activity.findViewById(R.id.businessphone);
        // StringBuilder.append(null String) appends "null", so a missing "businessphone" extra
        // shows as "Tel: null". The same holds for the "for " and "Invoice ID - " labels, which
        // use concatenation.
        StringBuilder phoneText = new StringBuilder()
                .append("Tel: ").append(activity.getIntent().getStringExtra("businessphone"));
        businessPhone.setText(phoneText.toString());
        ((MaterialTextView) activity.findViewById(R.id.businessemail)).setText(activity.getIntent().getStringExtra("businessemail"));
        ((MaterialTextView) activity.findViewById(R.id.date)).setText(activity.getIntent().getStringExtra("date"));
        ((MaterialTextView) activity.findViewById(R.id.customerphone)).setText(activity.getIntent().getStringExtra("customerphone"));
        ((MaterialTextView) activity.findViewById(R.id.customername)).setText("for " + activity.getIntent().getStringExtra("customername"));
        ((MaterialTextView) activity.findViewById(R.id.invoiceid)).setText("Invoice ID - " + activity.getIntent().getStringExtra("invoiceid"));
        // previewBottomSheetBehavior must be set before any click, or this line throws
        // NullPointerException.
        BottomSheetBehavior behavior = activity.previewBottomSheetBehavior;
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }
}
