/*
 * Evaluates the staged expression when the result key is pressed. The left operand comes from
 * output, after its trailing pendingOperator and commas are removed. The right operand comes from
 * the input entry. The operator in pendingOperator is applied and the result is written back into
 * input. Output is then cleared, and isNewInput is set so the next digit key replaces the result
 * instead of extending it. An empty entry shows the error string and schedules a clear.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import java.util.regex.Pattern;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import me.abhinay.input.CurrencyEditText;

public final class CalculatorResultListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorResultListener(ActivityCalculator activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(final View view) {
        // Key presses are ignored while the error message is displayed.
        if (activity.showsError()) return;
        boolean hasInput = ((CurrencyEditText) activity.findViewById(R.id.input)).getText().length() > 0;
        if(hasInput){
            // With no staged expression there is nothing to evaluate, and the entry stays.
            if (((MaterialTextView) activity.findViewById(R.id.output)).getText().length() == 0) return;
            // Pattern.quote is needed because '+' and '*' are regex metacharacters, and "$" limits
            // the removal to the last character. For example, "2,400*" becomes 2400.
            ActivityCalculator.accumulator = Double.parseDouble(
                    ((MaterialTextView) activity.findViewById(R.id.output)).getText().toString()
                            .replaceAll(Pattern.quote(String.valueOf(ActivityCalculator.pendingOperator)) + "$", "")
                            .replace(",", ""));
            ActivityCalculator.storedValue = Double.parseDouble(
                    String.valueOf(((CurrencyEditText) activity.findViewById(R.id.input)).getText()).replace(",", ""));
            // Example for '%': with accumulator 200 and storedValue 15, the result is 15/100*200 =
            // 30. Dividing doubles by zero gives Infinity or NaN rather than an exception. The '@'
            // result skips df, so it appears as a plain double such as "-5.0". If no operator
            // matches, the entry is kept but output is still cleared.
            if (ActivityCalculator.pendingOperator == '+') {
                ((CurrencyEditText) activity.findViewById(R.id.input)).setText(String.valueOf(activity.df.format(ActivityCalculator.accumulator + ActivityCalculator.storedValue)));
            } else if (ActivityCalculator.pendingOperator == '-') {
                ((CurrencyEditText) activity.findViewById(R.id.input)).setText(String.valueOf(activity.df.format(ActivityCalculator.accumulator - ActivityCalculator.storedValue)));
            } else if (ActivityCalculator.pendingOperator == '*') {
                ((CurrencyEditText) activity.findViewById(R.id.input)).setText(String.valueOf(activity.df.format(ActivityCalculator.accumulator * ActivityCalculator.storedValue)));
            } else if (ActivityCalculator.pendingOperator == '/') {
                ((CurrencyEditText) activity.findViewById(R.id.input)).setText(String.valueOf(activity.df.format(ActivityCalculator.accumulator / ActivityCalculator.storedValue)));
            } else if (ActivityCalculator.pendingOperator == '@') {
                // sign toggle of the entered value
                ((CurrencyEditText) activity.findViewById(R.id.input)).setText(String.valueOf(ActivityCalculator.storedValue * -1));
            } else if (ActivityCalculator.pendingOperator == '%') {
                // entered value taken as a percentage of the accumulated one
                ((CurrencyEditText) activity.findViewById(R.id.input)).setText(String.valueOf(activity.df.format((ActivityCalculator.storedValue / 100) * ActivityCalculator.accumulator)));
            }
            ((MaterialTextView) activity.findViewById(R.id.output)).setText("");
            // Makes the next digit key overwrite the shown result.
            ActivityCalculator.isNewInput = true;
        }else {
            ((MaterialTextView) activity.findViewById(R.id.output)).setText(activity.getResources().getString(R.string.error));
            // CalculatorClearTask runs one second later to remove the error text.
            new Handler().postDelayed(new CalculatorClearTask(activity), 1000L);
        }
    }
}
