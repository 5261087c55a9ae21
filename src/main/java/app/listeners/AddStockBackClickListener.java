/*
 * Click listener that routes a tap on its view to the activity's onBackPressed, so the button acts
 * like the system back action.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityAddStock;

public final class AddStockBackClickListener implements View.OnClickListener {
	public final ActivityAddStock activity;
	
	public AddStockBackClickListener(ActivityAddStock activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		ActivityAddStock activity = this.activity;
		activity.onBackPressed();
	}
}
