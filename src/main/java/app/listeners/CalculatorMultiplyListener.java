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

/**
 * Multiply key: either applies the pending value or starts a multiplication.
 */
final public class CalculatorMultiplyListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorMultiplyListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.showsError()) return;
        ActivityCalculator this$0 = activity;
        boolean isNewInput = ActivityCalculator.isNewInput;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");

        CurrencyEditText input = this$0.findViewById(R.id.input);

        // Needs a positive input and a non-empty output; otherwise the key starts a new operation
        // or shows an error.
        boolean check = StringHelper.textLength(input, "input.text!!") > 0 && ((MaterialTextView) this$0.findViewById(R.id.output)).getText().length() > 0;

        if (check) {
            // Strips the pending operator and commas before parsing, e.g. "1,200*" gives 1200.0;
            // any other character makes parseDouble throw.
            ActivityCalculator.accumulator = Double.parseDouble(StringsKt.replace(StringsKt.removeSuffix(((MaterialTextView) this$0.findViewById(R.id.output)).getText().toString(), String.valueOf(ActivityCalculator.pendingOperator)), ",", "", false));
            ActivityCalculator.storedValue = StringHelper.parseFormattedDouble((CurrencyEditText) this$0.findViewById(R.id.input), ",", "", false, 4);

            MaterialTextView output = this$0.findViewById(R.id.output);

            DecimalFormat df = this$0.df;
            if (df == null) {
                Intrinsics.throwUninitializedPropertyAccessException("df");
                throw null;
            }

            // e.g. 1200 × 3 gives 3600, shown through df.
            double computed = ActivityCalculator.accumulator * ActivityCalculator.storedValue;
            output.setText(String.valueOf(df.format(computed)));

        } else {
            boolean inputCheck = StringHelper.textLength((CurrencyEditText) this$0.findViewById(R.id.input), "input.text!!") > 0;

            // The error path returns early, so the input is not cleared.
            if (!inputCheck) {
                MaterialTextView output = this$0.findViewById(R.id.output);
                output.setText(this$0.getResources().getString(R.string.error));

                new Handler().postDelayed(new ClearOutputRunnable(this$0), (long) 1000);

                return;
            }

            ActivityCalculator.pendingOperator = '*';

            MaterialTextView advanceOption = this$0.findViewById(R.id.output);
            // e.g. input "1,200" shows "1200*".
            advanceOption.setText(Intrinsics.stringPlus(StringsKt.replace(String.valueOf(((CurrencyEditText) this$0.findViewById(R.id.input)).getText()), ",", "", false), "*"));

        }

        CurrencyEditText input1 = this$0.findViewById(R.id.input);
        input1.setText("");
    }

}
