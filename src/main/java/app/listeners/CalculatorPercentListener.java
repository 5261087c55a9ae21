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

/**
 * Percent key: records '%' as the pending operator.
 */
final public class CalculatorPercentListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorPercentListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCalculator this$0 = activity;
        boolean isNewInput = ActivityCalculator.isNewInput;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");

        CurrencyEditText input = this$0.findViewById(R.id.input);

        // Unlike multiply, only a positive input is needed; the output may be empty.
        boolean check = StringHelper.textLength(input, "input.text!!") > 0;

        if (check) {
            ActivityCalculator.pendingOperator = '%';

            MaterialTextView advanceOption = this$0.findViewById(R.id.output);
            // e.g. input "2,500" shows "2500%"; nothing is computed here.
            advanceOption.setText(Intrinsics.stringPlus(StringsKt.replace(String.valueOf(((CurrencyEditText) this$0.findViewById(R.id.input)).getText()), ",", "", false), "%"));

            CurrencyEditText input1 = this$0.findViewById(R.id.input);
            input1.setText("");

        } else {
            MaterialTextView output = this$0.findViewById(R.id.output);
            output.setText(this$0.getResources().getString(R.string.error));

            // The error stays for 1 s, then CalcClearRunnable runs; the input is kept.
            new Handler().postDelayed(new CalcClearRunnable(this$0), (long) 1000);

        }
    }
}
