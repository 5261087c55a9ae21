/*
 * Handles the decimal-point key. When the calculator's shared isNewInput flag is set, the input is
 * replaced by "." and the flag is cleared. Otherwise the input field is passed to
 * StringHelper.formatAndSetText with "." among its arguments.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

public final class CalculatorDecimalClickListener implements View.OnClickListener {
    public final ActivityCalculator activity;

    public CalculatorDecimalClickListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCalculator activityCalculator = this.activity;
        StringHelper.checkClickArguments(activityCalculator, "this$0", view, "it", view);
        // isNewInput is static on ActivityCalculator, so the other calculator listeners read and
        // change the same flag.
        if (ActivityCalculator.isNewInput) {
            ((CurrencyEditText) activityCalculator.findViewById(R.id.input)).setText(".");
            // Cleared here so the next key continues this number instead of starting a new one.
            ActivityCalculator.isNewInput = false;
            return;
        }
        CurrencyEditText input = activityCalculator.findViewById(R.id.input);
        StringHelper.formatAndSetText((CurrencyEditText) activityCalculator.findViewById(R.id.input), ",", "", false, 4, ".", input);
    }
}
