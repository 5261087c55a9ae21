/*
 * Handles the percent key of ActivityCalculator. If the input holds text, it records '%' in the
 * static pendingOperator, shows the input without commas followed by '%' in the output, and clears
 * the input. If the input is empty, it shows the error string and posts a CalcClearRunnable to run
 * one second later.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import me.abhinay.input.CurrencyEditText;

final public class CalculatorPercentListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorPercentListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCalculator activityCalculator = activity;

        Intrinsics.checkNotNullParameter(activityCalculator, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");

        CurrencyEditText input = activityCalculator.findViewById(R.id.input);

        boolean hasInput = StringHelper.textLength(input, "input.text!!") > 0;

        if (hasInput) {
            // Nothing is calculated here, even when the output already holds a value; any earlier
            // pendingOperator is overwritten.
            ActivityCalculator.pendingOperator = '%';

            MaterialTextView output = activityCalculator.findViewById(R.id.output);
            // Example: input "2,500" becomes output "2500%".
            output.setText(Intrinsics.stringPlus(StringsKt.replace(String.valueOf(((CurrencyEditText) activityCalculator.findViewById(R.id.input)).getText()), ",", "", false), "%"));

            CurrencyEditText inputToClear = activityCalculator.findViewById(R.id.input);
            inputToClear.setText("");

        } else {
            MaterialTextView output = activityCalculator.findViewById(R.id.output);
            output.setText(activityCalculator.getResources().getString(R.string.error));

            new Handler().postDelayed(new CalcClearRunnable(activityCalculator), 1000);

        }
    }
}
