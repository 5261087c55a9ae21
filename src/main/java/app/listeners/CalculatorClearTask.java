package app.listeners;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

/**
 * Runnable task that clears the calculator output.
 * */
public final class CalculatorClearTask implements Runnable {
    /** The main calling activity */
    public final ActivityCalculator activity;

    /** Default constructor. Gets and binds the context. */
    public CalculatorClearTask(final ActivityCalculator activity) {
        this.activity = activity;
    }

    /**
     * Touches a view, so it must run on the UI thread.
     */
    @Override
    public final void run() {
        ((MaterialTextView) this.activity.findViewById(R.id.output)).setText("");
    }
}
