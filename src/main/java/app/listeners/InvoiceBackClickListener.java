/*
 * Click listener that routes a tap on its view to the invoice activity's onBackPressed, so the
 * button acts like system back.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityViewInvoice;

public final class InvoiceBackClickListener implements View.OnClickListener {
	public final ActivityViewInvoice activity;
	
	public InvoiceBackClickListener(ActivityViewInvoice activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		ActivityViewInvoice activity = this.activity;
		activity.onBackPressed();
	}
}
