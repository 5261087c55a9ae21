package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norrevel.business.R;

/**
 * The sort icon of the expenses list: a dialog of periods. Today keeps the expenses of today, the
 * others those of the last 7 or 30 days.
 */
public final class SortMenuClickListener implements View.OnClickListener {

    public final ExpensesFragment fragment;

    public SortMenuClickListener(ExpensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.sort_expenses_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setView(view).show();
        view.findViewById(R.id.today).setOnClickListener(new DismissAndDelayListener(dialog, fragment));
        view.findViewById(R.id.last7days).setOnClickListener(period -> {
            dialog.dismiss();
            fragment.filterExpensesByDays(7L);
        });
        view.findViewById(R.id.lastMonth).setOnClickListener(period -> {
            dialog.dismiss();
            fragment.filterExpensesByDays(30L);
        });
    }
}
