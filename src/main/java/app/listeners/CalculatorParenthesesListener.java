/*
 * Click handler for the calculator screen whose only action is to pass the activity and the
 * clicked view, with their labels, to StringHelper.checkClickArguments; no field or view is
 * changed here.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;

public final class CalculatorParenthesesListener implements View.OnClickListener {
    public final ActivityCalculator activity;

    public CalculatorParenthesesListener(ActivityCalculator activityCalculator) {
        this.activity = activityCalculator;
    }

    @Override
    public final void onClick(View view) {
        StringHelper.checkClickArguments(activity, "this$0", view, "it", view);
    }
}
