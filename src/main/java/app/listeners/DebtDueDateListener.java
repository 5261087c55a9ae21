/*
 * Date-change callback for AddDebtActivity that turns the selected day into a due-date string. It
 * stores the string in the activity's dueDate field and mirrors it into the debtDueDate text
 * field.
 */
package app.listeners;

import android.widget.CalendarView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;
import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

final public class DebtDueDateListener implements CalendarView.OnDateChangeListener {
    public final AddDebtActivity debtActivity;

    public DebtDueDateListener(AddDebtActivity debtActivity) {
        this.debtActivity = debtActivity;
    }

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        AddDebtActivity addDebtActivity = debtActivity;

        Intrinsics.checkNotNullParameter(addDebtActivity, "this$0");

        Intrinsics.checkNotNullParameter(view, "view");
        // CalendarView months start at zero, hence the +1, and the parts are not zero-padded; for
        // example, month 0 and day 7 end as "-1-7".
        addDebtActivity.dueDate = year + "-" + (month + 1) + "-" + dayOfMonth;

        TextInputLayout input = addDebtActivity.findViewById(R.id.debtDueDate);
        EditText editText = input.getEditText();

        // getEditText() returns null when the layout has no EditText child; in that case only
        // dueDate is updated.
        if( editText != null){
            editText.setText(addDebtActivity.dueDate);
        }
    }
}
