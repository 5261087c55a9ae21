/*
 * Handles the calculator's 8 key, either starting a new number with 8 or appending 8 to the digits
 * already in the input field.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import kotlin.text.StringsKt;
import me.abhinay.input.CurrencyEditText;

public final class CalculatorEightListener implements View.OnClickListener {
    public final ActivityCalculator calculator;

    public CalculatorEightListener(ActivityCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View view) {
        // isNewInput is static, so every digit listener shares it; the first digit after it is set
        // replaces the field (e.g. "45" becomes "8") and clears the flag.
        if (ActivityCalculator.isNewInput) {
            ((CurrencyEditText) calculator.findViewById(R.id.input)).setText("8");
            // In the else branch, grouping commas are stripped before appending, so "1,234"
            // becomes "12348".
            ActivityCalculator.isNewInput = false;
        }
        else
            ((CurrencyEditText) calculator.findViewById(R.id.input)).setText(
                    StringsKt.replace(String.valueOf(((CurrencyEditText) calculator.findViewById(R.id.input)).getText()),
                        ",", "", false) + "8"
            );
    }
}
