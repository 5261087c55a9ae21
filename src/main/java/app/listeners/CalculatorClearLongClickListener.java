/*
 * A long press on clear resets the calculator. Both static operands on ActivityCalculator, shared
 * by all its listeners, are set to NaN, and the input and output fields are emptied.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

public final class CalculatorClearLongClickListener implements View.OnLongClickListener {
    public final ActivityCalculator activity;

    public CalculatorClearLongClickListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ActivityCalculator activityCalculator = this.activity;
        StringHelper.checkClickArguments(activityCalculator, "this$0", view, "it", view);
        // These are the same NaN values that CalculatorDeleteClickListener restores when the input
        // is already empty.
        ActivityCalculator.storedValue = Double.NaN;
        ActivityCalculator.accumulator = Double.NaN;
        ((CurrencyEditText) activityCalculator.findViewById(R.id.input)).setText("");
        ((MaterialTextView) activityCalculator.findViewById(R.id.output)).setText("");
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
