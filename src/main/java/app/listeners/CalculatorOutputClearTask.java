/*
 * Empties the calculator's output text when run. CalculatorPlusListener posts it 1000 ms after
 * showing the error text, so the error message then disappears.
 */
package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

public final class CalculatorOutputClearTask implements Runnable {

    public final ActivityCalculator activity;

    public CalculatorOutputClearTask(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((MaterialTextView) activity.findViewById(R.id.output)).setText("");
    }
}
