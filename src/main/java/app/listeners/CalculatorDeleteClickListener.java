/*
 * Backspace for the calculator. When the input has text, it drops the last character. When the
 * input is empty, it works as a full clear: the shared stored value and accumulator are reset to
 * NaN and both input and output are emptied, as the long-press clear does.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

public final class CalculatorDeleteClickListener implements View.OnClickListener {
    public final ActivityCalculator activity;

    public CalculatorDeleteClickListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCalculator activityCalculator = this.activity;
        // Only a non-empty input takes the backspace path; an empty one falls through to the full
        // clear below.
        if (StringHelper.textLength((CurrencyEditText) StringHelper.resolveViewAt(activityCalculator, "this$0", view, "it", view, R.id.input), "input.text!!") > 0) {
            String text = String.valueOf(((CurrencyEditText) activityCalculator.findViewById(R.id.input)).getText());
            ((CurrencyEditText) activityCalculator.findViewById(R.id.input)).setText(text.subSequence(0, text.length() - 1));
            return;
        }
        ActivityCalculator.storedValue = Double.NaN;
        ActivityCalculator.accumulator = Double.NaN;
        ((CurrencyEditText) activityCalculator.findViewById(R.id.input)).setText("");
        ((MaterialTextView) activityCalculator.findViewById(R.id.output)).setText("");
    }
}
