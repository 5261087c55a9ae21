/*
 * Handles the multiply key of ActivityCalculator, keeping calculator state in the activity's
 * static accumulator, storedValue and pendingOperator fields. When both the input and the output
 * hold text, the output without its trailing operator and commas becomes the left operand, the
 * input becomes the right operand, and the product replaces the output. When only the input holds
 * text, '*' becomes pending and the input is echoed to the output with '*' appended. When the
 * input is empty, an error is shown and cleared one second later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import java.text.DecimalFormat;

import d.b.a.helpers.StringHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import me.abhinay.input.CurrencyEditText;

final public class CalculatorMultiplyListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorMultiplyListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Returns before any other check while showsError() is true, leaving the input and output
        // unchanged.
        if (activity.showsError()) return;
        ActivityCalculator activityCalculator = activity;

        Intrinsics.checkNotNullParameter(activityCalculator, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");

        CurrencyEditText input = activityCalculator.findViewById(R.id.input);

        boolean hasOperands = StringHelper.textLength(input, "input.text!!") > 0 && ((MaterialTextView) activityCalculator.findViewById(R.id.output)).getText().length() > 0;

        if (hasOperands) {
            // Example: output "1,200*" with pendingOperator '*' loses its suffix to give "1,200",
            // then loses its commas to give 1200.0; removeSuffix leaves the text unchanged if it
            // does not end with the operator.
            ActivityCalculator.accumulator = Double.parseDouble(StringsKt.replace(StringsKt.removeSuffix(((MaterialTextView) activityCalculator.findViewById(R.id.output)).getText().toString(), String.valueOf(ActivityCalculator.pendingOperator)), ",", "", false));
            ActivityCalculator.storedValue = StringHelper.parseFormattedDouble((CurrencyEditText) activityCalculator.findViewById(R.id.input), ",", "", false, 4);

            MaterialTextView output = activityCalculator.findViewById(R.id.output);

            DecimalFormat df = activityCalculator.df;
            if (df == null) {
                Intrinsics.throwUninitializedPropertyAccessException("df");
                throw null;
            }

            // Example: accumulator 1200 and input 3 give 3600, which df formats; the operator
            // character is not kept in the output.
            double computed = ActivityCalculator.accumulator * ActivityCalculator.storedValue;
            output.setText(String.valueOf(df.format(computed)));

        } else {
            boolean hasInput = StringHelper.textLength((CurrencyEditText) activityCalculator.findViewById(R.id.input), "input.text!!") > 0;

            if (!hasInput) {
                MaterialTextView output = activityCalculator.findViewById(R.id.output);
                output.setText(activityCalculator.getResources().getString(R.string.error));

                // The error text stays for one second before the posted runnable runs; the input
                // is not cleared on this path, because of the return below.
                new Handler().postDelayed(new ClearOutputRunnable(activityCalculator), 1000);

                return;
            }

            ActivityCalculator.pendingOperator = '*';

            MaterialTextView output = activityCalculator.findViewById(R.id.output);
            output.setText(Intrinsics.stringPlus(StringsKt.replace(String.valueOf(((CurrencyEditText) activityCalculator.findViewById(R.id.input)).getText()), ",", "", false), "*"));

        }

        CurrencyEditText inputToClear = activityCalculator.findViewById(R.id.input);
        inputToClear.setText("");
    }

}
