/*
 * Click handler that makes a view act as a back button: each click calls onBackPressed on the
 * calculator activity it holds.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityCalculator;

public final class CalculatorBackClickListener implements View.OnClickListener {

    public final ActivityCalculator activity;

    public CalculatorBackClickListener(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCalculator activity = this.activity;
        activity.onBackPressed();

    }
}
