package app.listeners;

import android.view.View;

import com.norrevel.business.activities.AddDebtActivity;

public final class DebtDueDateIconListener implements View.OnClickListener {

    public final AddDebtActivity activity;

    public DebtDueDateIconListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Pressing the due date icon only opens the date picker; nothing is saved here.
        activity.showDatePicker();
    }
}
