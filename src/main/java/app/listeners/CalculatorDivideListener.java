/*
 * Handles the divide key by either evaluating the pending division or starting one. Evaluation
 * reads the output and input views and the static accumulator, storedValue and pendingOperator
 * shared with the other keys. Starting moves the input into the output with a trailing slash. An
 * empty input shows an error that CalculatorClearDelayedTask wipes a second later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Pattern;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

/**
 * Listener for the "/" number pad button. Divides the current output by
 * the input, or starts a division with the input when there is no output.
 * */
public final class CalculatorDivideListener implements View.OnClickListener {
    /** The main calling activity */
    public final ActivityCalculator activity;

    /** Default constructor. Gets and binds the context. */
    public CalculatorDivideListener(final ActivityCalculator activity) {
        this.activity = activity;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onClick(View view) {
        // Checked before any view is read, so clicks change nothing while showsError is true.
        if (this.activity.showsError()) return;
        ActivityCalculator activity = this.activity;
        int inputLength = StringHelper.textLength(
                (CurrencyEditText) StringHelper.resolveViewAt(activity, "this$0", view, "it", view, R.id.input),
                "input.text!!");
        CharSequence outputText = ((MaterialTextView) activity.findViewById(R.id.output)).getText();
        TextView output;
        String result;
        if (inputLength > 0 & outputText.length() > 0) {
            // The pending operator is removed only at the end of the text, quoted so it matches
            // literally, then commas are removed. Example: output 1,200/ with input 4 gives
            // accumulator 1200, storedValue 4, and an output of 300.0 formatted by df.
            ActivityCalculator.accumulator = Double.parseDouble(((MaterialTextView) activity.findViewById(R.id.output))
                    .getText().toString()
                    .replaceAll(Pattern.quote(String.valueOf(ActivityCalculator.pendingOperator)) + "$", "")
                    .replace(",", ""));
            ActivityCalculator.storedValue = StringHelper.parseFormattedDouble(
                    (CurrencyEditText) activity.findViewById(R.id.input), ",", "", false, 4);
            output = (MaterialTextView) activity.findViewById(R.id.output);
            result = String.valueOf(activity.df.format(ActivityCalculator.accumulator / ActivityCalculator.storedValue));
        } else {
            // Reached when either view is empty. An empty input is an error even if the output
            // holds 12/, and the delayed clear then wipes that pending value too.
            if (StringHelper.textLength((CurrencyEditText) activity.findViewById(R.id.input), "input.text!!") <= 0) {
                ((MaterialTextView) activity.findViewById(R.id.output)).setText(activity.getResources().getString(R.string.error));
                new Handler().postDelayed(new CalculatorClearDelayedTask(activity), 1000L);
                return;
            }
            ActivityCalculator.pendingOperator = '/';
            output = (MaterialTextView) activity.findViewById(R.id.output);
            result = String.valueOf(((CurrencyEditText) activity.findViewById(R.id.input)).getText())
                    .replace(",", "") + "/";
        }
        // Both non-error paths end here, leaving the input empty for the next number.
        output.setText(result);
        ((CurrencyEditText) activity.findViewById(R.id.input)).setText("");
    }
}
