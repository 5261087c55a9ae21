package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

/**
 * Click handler for the calculator's 4 key. While the screen's shared new-input flag is set, the
 * input is replaced with 4. Otherwise the input field and the digit are passed to
 * StringHelper.formatAndSetText.
 */
public final class CalculatorFourListener implements android.view.View.OnClickListener {
    public final ActivityCalculator activity;

    @Override
    public final void onClick(View view) {
        ActivityCalculator activityCalculator = this.activity;
        StringHelper.checkClickArguments(activityCalculator, "this$0", view, "it", view);
        if (ActivityCalculator.isNewInput) {
            ((CurrencyEditText)activityCalculator.findViewById(R.id.input)).setText("4");
            // The flag is static and read by every digit listener, so after this press the next
            // digit of any key takes the non-replacing branch.
            ActivityCalculator.isNewInput = false;
            return;
        }
        CurrencyEditText input = activityCalculator.findViewById(R.id.input);
        StringHelper.formatAndSetText((CurrencyEditText)activityCalculator.findViewById(R.id.input), ",", "", false, 4, "4", input);
    }

    public CalculatorFourListener(ActivityCalculator activityCalculator) {
        this.activity = activityCalculator;
    }
}
