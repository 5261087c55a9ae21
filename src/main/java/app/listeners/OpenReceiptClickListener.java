/*
 * Opens the receipt screen for the invoice being viewed, combining values from this activity's own
 * launch intent (customer name and phone, invoice id, amount) with the business name, phone, email
 * and date held in the activity's fields. The keys are all lowercase, so any reader must use the
 * same spelling.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityInvoiceReceipt;
import com.norrevel.business.activities.ActivityViewInvoice;

public final class OpenReceiptClickListener implements View.OnClickListener {
    public final ActivityViewInvoice activity;

    public OpenReceiptClickListener(ActivityViewInvoice activityViewInvoice) {
        this.activity = activityViewInvoice;
    }

    @Override
    public final void onClick(View view) {
        ActivityViewInvoice activity = this.activity;
        Intent intent = new Intent(activity, ActivityInvoiceReceipt.class);
        intent.putExtra("customername", activity.getIntent().getStringExtra("customername"));
        intent.putExtra("customerphone", activity.getIntent().getStringExtra("customerphone"));
        intent.putExtra("invoiceid", activity.getIntent().getStringExtra("invoiceid"));
        intent.putExtra("businessname", activity.businessName);
        intent.putExtra("businessphone", activity.businessPhone);
        intent.putExtra("businessemail", activity.businessEmail);
        // A missing amount is passed on as 0 rather than failing, so the receipt screen still
        // opens.
        intent.putExtra("amount", activity.getIntent().getLongExtra("amount", 0L));
        intent.putExtra("date", activity.date);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
