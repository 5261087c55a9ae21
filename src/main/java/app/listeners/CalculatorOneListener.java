/*
 * Digit key for the calculator screen that enters a 1 into the input field. The static isNewInput
 * flag, shared through ActivityCalculator, decides whether the digit replaces the current text or
 * is appended to it.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import me.abhinay.input.CurrencyEditText;

public final class CalculatorOneListener implements View.OnClickListener {
	public final ActivityCalculator activity;
	
	public CalculatorOneListener(ActivityCalculator activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		ActivityCalculator activity = this.activity;
		if (ActivityCalculator.isNewInput) {
			((CurrencyEditText) activity.findViewById(R.id.input)).setText("1");
			ActivityCalculator.isNewInput = false;
		} else {
			CurrencyEditText input = activity.findViewById(R.id.input);
			String value = ((CurrencyEditText) activity.findViewById(R.id.input)).getText().toString();
			// Grouping commas are removed before appending, so "1,234" becomes "12341".
			value = value.replace(",", "");
			value = value + "1";
			input.setText(value);
		}
		
	}
}
