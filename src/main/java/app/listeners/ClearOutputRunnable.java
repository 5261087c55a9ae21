/*
 * Runnable that blanks the calculator's output text view; being a Runnable, it can be posted to a
 * Handler or a view so the clear happens later rather than at once.
 */
package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

public final class ClearOutputRunnable implements Runnable {
    public final ActivityCalculator activity;

    public ClearOutputRunnable(ActivityCalculator activityCalculator) {
        this.activity = activityCalculator;
    }

    @Override
    public final void run() {
        ((MaterialTextView) activity.findViewById(R.id.output)).setText("");
    }
}
