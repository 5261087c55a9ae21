/*
 * Click handler that passes control to AddDebtActivity.showDatePicker(); it keeps no state of its
 * own and only checks that the stored activity is not null before the call.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

final public class DebtDueDateClickListener implements View.OnClickListener {

    public final AddDebtActivity activity;

    public DebtDueDateClickListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddDebtActivity addDebtActivity = activity;

        Intrinsics.checkNotNullParameter(addDebtActivity, "this$0");

        addDebtActivity.showDatePicker();
    }
}
