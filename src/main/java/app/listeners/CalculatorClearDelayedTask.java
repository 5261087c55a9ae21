package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

/**
 * Delayed Task that clears the calculator output following
 * a calculator error.
 * */
public final class CalculatorClearDelayedTask implements Runnable {
    /** The main calling activity */
    public final ActivityCalculator activity;

    /** Default constructor. Gets and binds the context. */
    public CalculatorClearDelayedTask(final ActivityCalculator activity) {
        this.activity = activity;
    }

    /**
     * Posted with a 1000 ms delay after a calculator error. It runs on the main thread because the
     * Handler that posts it is created in a click handler.
     */
    @Override
    public final void run() {
        ((MaterialTextView) this.activity.findViewById(R.id.output)).setText("");
    }
}
