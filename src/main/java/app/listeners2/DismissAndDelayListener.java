/*
 * View click handler that dismisses its dialog, then schedules an ExpenseFilterTask for the
 * expenses fragment 300 ms later on the looper of the thread handling the click.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;

public final class DismissAndDelayListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final ExpensesFragment fragment;

    public DismissAndDelayListener(androidx.appcompat.app.AlertDialog dialog, ExpensesFragment expensesFragment) {
        this.dialog = dialog;
        this.fragment = expensesFragment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        new Handler().postDelayed(new ExpenseFilterTask(fragment), 300L);
    }
}
