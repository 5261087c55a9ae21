package app.listeners2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapters.ExpenseAdapter;
import app.binding.RefreshListBinding;
import app.model.Expense;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the expenses list by day distance from today and refreshes the adapter and the
 * empty-state container.
 */
public final class ExpenseFilterTask implements Runnable {
    public final ExpensesFragment this$0;

    public ExpenseFilterTask(ExpensesFragment expensesFragment) {
        this.this$0 = expensesFragment;
    }

    @Override
    public final void run() {
        try {
            ExpensesFragment expensesFragment = this.this$0;
            String str = ExpensesFragment.todayDate;
            Intrinsics.checkNotNullParameter(expensesFragment, "this$0");
            String str2 = ExpensesFragment.todayDate;
            Intrinsics.checkNotNullParameter(str2, "end");
            // Formatting now and parsing it back drops the time of day, so both dates compare as
            // local midnights.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long currentTimeMillis = System.currentTimeMillis();
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(currentTimeMillis));
            Intrinsics.checkNotNullExpressionValue(format, "formattedDate.format(date)");
            Date parse = simpleDateFormat.parse(format);
            Date parse2 = simpleDateFormat.parse(str2);
            Intrinsics.checkNotNull(parse);
            long time = parse.getTime();
            Intrinsics.checkNotNull(parse2);
            // 86400000 ms is one day, and integer division truncates. If todayDate is three days
            // back, time2 is 3.
            long time2 = (time - parse2.getTime()) / ((long) 86400000);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            List<Expense> list = this.this$0.expensesList;
            if (list != null) {
                // Keeps the expenses that are no older than the reference date
                for (Expense expense : list) {
                    String str3 = expense.date;
                    Intrinsics.checkNotNullParameter(str3, "end");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    long currentTimeMillis2 = System.currentTimeMillis();
                    String format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(currentTimeMillis2));
                    Intrinsics.checkNotNullExpressionValue(format2, "formattedDate.format(date)");
                    Date parse3 = simpleDateFormat2.parse(format2);
                    Date parse4 = simpleDateFormat2.parse(str3);
                    Intrinsics.checkNotNull(parse3);
                    long time3 = parse3.getTime();
                    Intrinsics.checkNotNull(parse4);
                    // With time2 = 3, an expense dated two days back (distance 2) is kept, and one
                    // dated five days back is dropped. Future dates give a negative distance and
                    // are always kept.
                    if ((time3 - parse4.getTime()) / ((long) 86400000) <= time2) {
                        arrayList2.add(expense);
                    }
                }
                // The adapter gets a fresh list rather than the fragment's expensesList.
                arrayList.clear();
                arrayList.addAll(arrayList2);
                ExpenseAdapter expenseAdapter = this.this$0.expensesAdapter;
                if (expenseAdapter != null) {
                    expenseAdapter.setExpenses(arrayList);
                    boolean isEmpty = arrayList.isEmpty();
                    RefreshListBinding refreshListBinding = this.this$0.expensesBinding;
                    Intrinsics.checkNotNull(refreshListBinding);
                    // The container is visible only when no expense survives the filter.
                    refreshListBinding.container.setVisibility(isEmpty ? 0 : 8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("expensesAdapter");
                throw null;
            }
            // Reached when expensesList was never assigned.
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
