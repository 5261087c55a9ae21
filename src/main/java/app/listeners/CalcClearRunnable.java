/*
 * Runnable that empties the calculator screen's output text view when it runs. It changes a view,
 * so it must run on the main thread.
 */
package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import kotlin.jvm.internal.Intrinsics;

public final class CalcClearRunnable implements Runnable {
    public final ActivityCalculator activity;

    @Override
    public final void run() {
        ActivityCalculator activityCalculator = this.activity;
        Intrinsics.checkNotNullParameter(activityCalculator, "this$0");
        ((MaterialTextView)activityCalculator.findViewById(R.id.output)).setText("");
    }

    public CalcClearRunnable(ActivityCalculator activityCalculator) {
        this.activity = activityCalculator;
    }
}
