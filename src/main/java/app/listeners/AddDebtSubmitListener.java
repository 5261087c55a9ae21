package app.listeners;

import android.view.View;

import com.norrevel.business.activities.AddDebtActivity;

public final class AddDebtSubmitListener implements View.OnClickListener {

    public final AddDebtActivity activity;

    public AddDebtSubmitListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Pressing submit only opens the date picker; nothing is saved here.
        activity.showDatePicker();
    }
}
