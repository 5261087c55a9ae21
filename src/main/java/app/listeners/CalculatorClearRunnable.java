/*
 * Runnable that blanks ActivityCalculator's output text view when run; the activity it acts on is
 * its only state.
 */
package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import kotlin.jvm.internal.Intrinsics;

final public class CalculatorClearRunnable implements Runnable {

    public final ActivityCalculator activity;

    public CalculatorClearRunnable(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCalculator activityCalculator = activity;

        Intrinsics.checkNotNullParameter(activityCalculator, "this$0");

        MaterialTextView output = activityCalculator.findViewById(R.id.output);
        // If the activity's current layout has no R.id.output view, findViewById returns null and
        // this call throws.
        output.setText("");
    }
}
