package app.listeners;

import com.norrevel.business.activities.ActivityAddSales;

/**
 * Clears the sales form once the help dialog has closed. The item list is left as it is.
 */
public final class ClearFormRunnable implements Runnable {

    public final ActivityAddSales activity;

    public ClearFormRunnable(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.clearForm();
    }
}
