/*
 * Filters the expenses fragment's list down to entries dated no earlier than the reference day in
 * the static todayDate, counted in whole days back from today, and shows the matches. As a
 * Runnable it computes the allowed day span once, keeps each expense within that span, hands the
 * result to the adapter and toggles the empty-state container. Dates are yyyy-MM-dd strings parsed
 * in the default locale and time zone. A date that fails to parse aborts the run before the
 * adapter is touched.
 */
package app.listeners2;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapters.ExpenseAdapter;
import app.binding.RefreshListBinding;
import app.model.Expense;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseFilterTask implements Runnable {
    public final ExpensesFragment fragment;

    public ExpenseFilterTask(ExpensesFragment expensesFragment) {
        this.fragment = expensesFragment;
    }

    @Override
    public final void run() {
        try {
            ExpensesFragment expensesFragment = this.fragment;
            Intrinsics.checkNotNullParameter(expensesFragment, "this$0");
            // todayDate is a static field of the fragment, shared by every instance, and it is the
            // only input that sets the span.
            String end = ExpensesFragment.todayDate;
            Intrinsics.checkNotNullParameter(end, "end");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long currentTimeMillis = System.currentTimeMillis();
            // Formatting the current time and parsing it back truncates it to local midnight, so
            // both ends of the subtraction below are day starts.
            String formattedToday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(currentTimeMillis));
            Intrinsics.checkNotNullExpressionValue(formattedToday, "formattedDate.format(date)");
            Date today = simpleDateFormat.parse(formattedToday);
            Date endDate = simpleDateFormat.parse(end);
            Intrinsics.checkNotNull(today);
            long todayTime = today.getTime();
            Intrinsics.checkNotNull(endDate);
            // 86400000 ms is one day, and integer division truncates. If todayDate is three days
            // back, maxDays is 3.
            long maxDays = (todayTime - endDate.getTime()) / 86400000;
            ArrayList result = new ArrayList();
            ArrayList matches = new ArrayList();
            List<Expense> list = this.fragment.expensesList;
            if (list != null) {
                // Keeps the expenses that are no older than the reference date
                for (Expense expense : list) {
                    String expenseDate = expense.date;
                    Intrinsics.checkNotNullParameter(expenseDate, "end");
                    // Today's midnight is recomputed for each expense with the same
                    // format-and-parse step, so a run that crosses midnight can compare later
                    // entries against the next day.
                    SimpleDateFormat expenseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    long nowMillis = System.currentTimeMillis();
                    String formattedNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(nowMillis));
                    Intrinsics.checkNotNullExpressionValue(formattedNow, "formattedDate.format(date)");
                    Date now = expenseFormat.parse(formattedNow);
                    Date expenseDay = expenseFormat.parse(expenseDate);
                    Intrinsics.checkNotNull(now);
                    long nowTime = now.getTime();
                    Intrinsics.checkNotNull(expenseDay);
                    // With maxDays = 3, an expense dated two days back (distance 2) is kept, and one
                    // dated five days back is dropped. Future dates give a negative distance and
                    // are always kept.
                    if ((nowTime - expenseDay.getTime()) / 86400000 <= maxDays) {
                        matches.add(expense);
                    }
                }
                result.clear();
                result.addAll(matches);
                // Only the filtered copy reaches the adapter. expensesList itself is left
                // unchanged, so a later run filters the full list again.
                ExpenseAdapter expenseAdapter = this.fragment.expensesAdapter;
                if (expenseAdapter != null) {
                    expenseAdapter.setExpenses(result);
                    boolean isEmpty = result.isEmpty();
                    RefreshListBinding refreshListBinding = this.fragment.expensesBinding;
                    Intrinsics.checkNotNull(refreshListBinding);
                    // The container shows when no expense passed the filter, which includes the
                    // case of an empty expensesList.
                    refreshListBinding.container.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("expensesAdapter");
                throw null;
            }
            // A null expensesList throws UninitializedPropertyAccessException, which the catch
            // below passes on unchanged.
            Intrinsics.throwUninitializedPropertyAccessException("expensesList");
            throw null;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets checked parse exceptions pass through run(), which cannot declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
