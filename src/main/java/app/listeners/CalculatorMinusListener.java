/*
 * Runs the calculator's minus key. It works through static fields on ActivityCalculator
 * (accumulator, storedValue, pendingOperator), which the other key listeners also read and write,
 * and through the input and output views. If both an entry and a staged expression exist, output
 * is set to the staged value minus the entry. If there is only an entry, that entry is staged with
 * a trailing "-". If there is neither, an error shows and a clear is scheduled. Each path except
 * the error one ends by emptying the entry.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import java.util.regex.Pattern;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import me.abhinay.input.CurrencyEditText;

public final class CalculatorMinusListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorMinusListener(ActivityCalculator activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(final View view) {
        // While the error text is showing, this key does nothing until the scheduled clear removes
        // it.
        if (activity.showsError()) return;
        boolean hasInput = ((CurrencyEditText) activity.findViewById(R.id.input)).getText().length() > 0;
        boolean hasOutput = ((MaterialTextView) activity.findViewById(R.id.output)).getText().length() > 0;
        if(hasInput & hasOutput){
            // The trailing pending operator and the commas are stripped before parsing. For
            // example, output "12-" becomes 12, and an entry of "3" makes output df.format(9). The
            // result is always a subtraction, and pendingOperator keeps its old value here.
            ActivityCalculator.accumulator = Double.parseDouble(
                    ((MaterialTextView) activity.findViewById(R.id.output)).getText().toString()
                            .replaceAll(Pattern.quote(String.valueOf(ActivityCalculator.pendingOperator)) + "$", "")
                            .replace(",", ""));
            ActivityCalculator.storedValue = Double.parseDouble(
                    String.valueOf(((CurrencyEditText) activity.findViewById(R.id.input)).getText()).replace(",", ""));
            ((MaterialTextView) activity.findViewById(R.id.output)).setText(String.valueOf(activity.df.format(ActivityCalculator.accumulator - ActivityCalculator.storedValue)));
        }else{
            // Only an entry is present, so it is staged. An entry of "1,500" gives output "1500-",
            // and '-' becomes the pending operator.
            if(((CurrencyEditText) activity.findViewById(R.id.input)).getText().length() > 0){
                ActivityCalculator.pendingOperator = '-';
                ((MaterialTextView) activity.findViewById(R.id.output)).setText(
                        String.valueOf(((CurrencyEditText) activity.findViewById(R.id.input)).getText()).replace(",", "") + "-");
            }else {
                ((MaterialTextView) activity.findViewById(R.id.output)).setText(activity.getResources().getString(R.string.error));
                // CalculatorClearRunnable runs after one second. The return skips the entry reset,
                // since the entry is already empty on this path.
                new Handler().postDelayed(new CalculatorClearRunnable(activity), 1000L);
                return;
            }
        }
        ((CurrencyEditText) activity.findViewById(R.id.input)).setText("");
    }
}
