package app.listeners;

import android.view.View;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import d.b.a.helpers.StringHelper;
import me.abhinay.input.CurrencyEditText;

/**
 * Click listener for the double zero key on the keypad below the screen.
 * Replaces the input when a new entry starts, otherwise appends
 * to the input value.
 * */
public final class CalculatorDoubleZeroListener implements View.OnClickListener {
    /** The main calling activity */
    public final ActivityCalculator activity;

    /** Default constructor. Gets and binds the context. */
    public CalculatorDoubleZeroListener(final ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityCalculator activity = this.activity;
        StringHelper.checkClickArguments(activity, "this$0", v, "it", v);
        // isNewInput is static, so it is shared by all the keys. The first key of an entry
        // replaces the input, and later keys append to it.
        if (ActivityCalculator.isNewInput) {
            ((CurrencyEditText) activity.findViewById(R.id.input)).setText("00");
            // Cleared so the next key press appends instead of replacing.
            ActivityCalculator.isNewInput = false;
        } else {
            CurrencyEditText input = activity.findViewById(R.id.input);
            StringHelper.formatAndSetText((CurrencyEditText) activity.findViewById(R.id.input), ",", "", false, 4, "00", input);
        }
    }
}
