/*
 * Handles the calculator's plus key by reading the held activity's input field and output label
 * and updating static state on ActivityCalculator. If both are filled, it adds the input to the
 * number in the output and shows the sum. If only the input is filled, it records '+' as the
 * pending operator and shows the input followed by '+'. If the input is empty, it shows the error
 * string and schedules a clear. Both non-error paths then empty the input.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import java.text.DecimalFormat;

import me.abhinay.input.CurrencyEditText;

import d.b.a.helpers.StringHelper;
import kotlin.text.StringsKt;

public final class CalculatorPlusListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorPlusListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){ActivityCalculator activity = this.activity;
        if (activity.showsError()) return;
            if (StringHelper.textLength((CurrencyEditText) StringHelper.resolveViewAt(activity, "this$0", view, "it", view, R.id.input), "input.text!!") > 0
                    & ((MaterialTextView) activity.findViewById(R.id.output)).getText().length() > 0) {
                // The text left after both replace calls must parse as a double, or parseDouble
                // throws NumberFormatException.
                String outputText = StringsKt.replace(StringsKt.removeSuffix(((MaterialTextView) activity.findViewById(R.id.output)).getText().toString(),
                        String.valueOf(ActivityCalculator.pendingOperator)), ",", "", false);
                // Trace: the output "1,200+" with pending '+' loses its suffix to give "1,200",
                // then its commas to give "1200", so accumulator becomes 1200.0.
                ActivityCalculator.accumulator = Double.parseDouble(outputText);
                ActivityCalculator.storedValue = StringHelper.parseFormattedDouble((CurrencyEditText) activity.findViewById(R.id.input), ",", "", false, 4);
                // The sum uses the values just stored. With output "1,200+" and input "50", the
                // label shows df.format(1250.0), and pendingOperator is left as it was.
                DecimalFormat df = activity.df;
                ((MaterialTextView) activity.findViewById(R.id.output)).setText(String.valueOf(df.format(ActivityCalculator.accumulator + ActivityCalculator.storedValue)));

            }
            else if (StringHelper.textLength((CurrencyEditText) activity.findViewById(R.id.input), "input.text!!") > 0)
            {
                // Only this branch sets pendingOperator. The input's commas are stripped before
                // '+' is appended, so the input "1,200" shows as "1200+".
                ActivityCalculator.pendingOperator = '+';
                ((MaterialTextView) activity.findViewById(R.id.output)).setText(StringsKt.replace(String.valueOf(((CurrencyEditText) activity.findViewById(R.id.input)).getText()), ",", "", false) + "+");
            }
            else {
                ((MaterialTextView) activity.findViewById(R.id.output)).setText(activity.getResources().getString(R.string.error));
                // CalculatorOutputClearTask runs after 1000 ms, and the return skips clearing the
                // input.
                new Handler().postDelayed(new CalculatorOutputClearTask(activity), 1000);
                return;
            }
            ((CurrencyEditText) activity.findViewById(R.id.input)).setText("");
        }
    }
