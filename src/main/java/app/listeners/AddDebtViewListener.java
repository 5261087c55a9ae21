/*
 * Dialog button handler for AddDebtActivity that dismisses the clicked dialog and then schedules a
 * DebtSavedRunnable for that activity to run 300 ms later.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

final public class AddDebtViewListener implements DialogInterface.OnClickListener {
    public final AddDebtActivity activity;

    public AddDebtViewListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AddDebtActivity addDebtActivity = activity;

        Intrinsics.checkNotNullParameter(addDebtActivity, "this$0");

        dialog.dismiss();

        Handler handler = new Handler();
        DebtSavedRunnable runnable = new DebtSavedRunnable(addDebtActivity);

        // new Handler() binds to the Looper of the thread handling the click, so the runnable runs
        // on that same thread 300 ms after the dialog is dismissed.
        handler.postDelayed(runnable, 300);
    }
}
