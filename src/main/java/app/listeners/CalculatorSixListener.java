package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

public final class CalculatorSixListener implements View.OnClickListener {
    public final ActivityCalculator activity;

    public CalculatorSixListener(ActivityCalculator activityCalculator) {
        this.activity = activityCalculator;
    }

    @Override
    public final void onClick(View view) {
        ActivityCalculator activity = this.activity;
        StringHelper.checkClickArguments(activity, "this$0", view, "it", view);
        // isNewInput is static and shared by every ActivityCalculator instance; it is
        // cleared after one reset so later clicks append.
        if (ActivityCalculator.isNewInput) {
            // Start a fresh input instead of appending
            ((CurrencyEditText) activity.findViewById(R.id.input)).setText("6");
            ActivityCalculator.isNewInput = false;
        } else {
            CurrencyEditText input = activity.findViewById(R.id.input);
            StringHelper.formatAndSetText((CurrencyEditText) activity.findViewById(R.id.input), ",", "", false, 4, "6", input);
        }
    }
}
