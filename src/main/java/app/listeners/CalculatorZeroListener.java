/*
 * Handles the calculator's 0 key, either starting a new number with 0 or appending 0 to the digits
 * already in the input field.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import kotlin.text.StringsKt;
import me.abhinay.input.CurrencyEditText;

public final class CalculatorZeroListener implements View.OnClickListener {
    public final ActivityCalculator calculator;

    public CalculatorZeroListener(ActivityCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        // isNewInput is shared static state. When set, the field is overwritten with "0" whatever
        // it held, and the flag is cleared.
        if (ActivityCalculator.isNewInput) {
            ((CurrencyEditText) calculator.findViewById(R.id.input)).setText("0");
            // In the else branch, commas are removed before appending, so "2,500" becomes "25000".
            ActivityCalculator.isNewInput = false;
        }
        else
            ((CurrencyEditText) calculator.findViewById(R.id.input)).setText(
                    StringsKt.replace(String.valueOf(((CurrencyEditText) calculator.findViewById(R.id.input)).getText()),
                            ",", "", false) + "0"
            );
    }
}
