package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delayed task that empties the calculator output; the input field and pending operator are left
 * untouched.
 */
final public class CalculatorClearRunnable implements Runnable {

    public final ActivityCalculator activity;

    public CalculatorClearRunnable(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCalculator this$0 = activity;
        boolean isNewInput = ActivityCalculator.isNewInput;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        MaterialTextView output = this$0.findViewById(R.id.output);
        output.setText("");
    }
}
