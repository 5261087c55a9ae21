/*
 * Handles the digit 7. After a result, when isNewInput is set, the entry is replaced by "7" and
 * the flag is cleared. Otherwise 7 is appended to the current entry.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import me.abhinay.input.CurrencyEditText;

public final class CalculatorSevenListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorSevenListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        if(ActivityCalculator.isNewInput){
            ((CurrencyEditText) activity.findViewById(R.id.input)).setText("7");
            ActivityCalculator.isNewInput = false;
        }else {
            CurrencyEditText input = activity.findViewById(R.id.input);
            // Commas are stripped before appending, so "1,234" is set as "12347".
            input.setText(String.valueOf(((CurrencyEditText) activity.findViewById(R.id.input)).getText()).replace(",", "") + "7");
        }
    }
}
