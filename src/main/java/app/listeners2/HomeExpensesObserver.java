package app.listeners2;

import android.util.Log;

import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

import app.currency.Currency;
import app.model.Expense;
import app.ui.dialogs.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import outline.OutlineSupport;

import java.util.List;

/**
 * Sums expense amounts into today, yesterday and last-7-days holders supplied by the caller, then
 * writes their labels into the matching text holders.
 */
public final class HomeExpensesObserver implements c.s.r {
    public final h.o.c.q todaysAmount;
    public final h.o.c.q yesterdayAmount;
    public final h.o.c.q last7DaysAmount;
    public final h.o.c.r todaysExpenses;
    public final HomeFragment homeFragment;
    public final h.o.c.r yesterdayExpenses;
    public final h.o.c.r last7DaysExpenses;

    @Override
    public final void a(Object obj) {
        h.o.c.q todaysAmount = this.todaysAmount;
        h.o.c.q yesterdayAmount = this.yesterdayAmount;
        h.o.c.q last7DaysAmount = this.last7DaysAmount;
        h.o.c.r todaysExpenses = this.todaysExpenses;
        HomeFragment fragment = this.homeFragment;
        h.o.c.r yesterdayExpenses = this.yesterdayExpenses;
        h.o.c.r last7DaysExpenses = this.last7DaysExpenses;

        List<Expense> expenses = (List) obj;
        int i = HomeFragment.VISIBLE;
        Intrinsics.checkNotNullParameter(todaysAmount, "$todaysAmount");
        Intrinsics.checkNotNullParameter(yesterdayAmount, "$yesterdayAmount");
        Intrinsics.checkNotNullParameter(last7DaysAmount, "$last7DaysAmount");
        Intrinsics.checkNotNullParameter(todaysExpenses, "$todaysExpenses");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(yesterdayExpenses, "$yesterdayExpenses");
        Intrinsics.checkNotNullParameter(last7DaysExpenses, "$last7DaysExpenses");

        Log.d("debugger: ", new d.f.g.j_2().g(expenses));

        int lastIndex = expenses.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // Buckets are checked in order and the first match wins. Today is an exact string
                // match with formatDate of now, then daysSince at most 1, then at most 7. Older
                // expenses are skipped.
                if (Intrinsics.areEqual(DateUtils.Companion.formatDate(System.currentTimeMillis()), ((Expense) expenses.get(index)).date)) {
                    // Totals are only ever added to here, never reset, so a second emission adds
                    // on top unless the caller clears g first. For example, amounts 50 and 20
                    // dated today raise todaysAmount.g by 70.
                    todaysAmount.g += ((Expense) expenses.get(index)).amount;
                } else if (DateUtils.Companion.daysSince(((Expense) expenses.get(index)).date) <= 1L) {
                    yesterdayAmount.g += ((Expense) expenses.get(index)).amount;
                } else if (DateUtils.Companion.daysSince(((Expense) expenses.get(index)).date) <= 7L) {
                    last7DaysAmount.g += ((Expense) expenses.get(index)).amount;
                }
                if (next > lastIndex) {
                    break;
                }
                index = next;
            }
        }

        Intrinsics.checkNotNullExpressionValue(expenses, "expenses");
        // An empty list leaves all three labels untouched. Otherwise each label is the resource
        // prefix, " - ", the currency code, a space and the formatted amount.
        if (!expenses.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            OutlineSupport.appendResourceString(fragment, R.string.today_expenses, sb, " - ");
            sb.append(Currency.currencyCode);
            sb.append(' ');
            todaysExpenses.g = OutlineSupport.formatNumber(fragment.amountFormat, todaysAmount.g, sb);
        }

        if (!expenses.isEmpty()) {
            StringBuilder sb2 = new StringBuilder();
            OutlineSupport.appendResourceString(fragment, R.string.today_expenses, sb2, " - ");
            sb2.append(Currency.currencyCode);
            sb2.append(' ');
            yesterdayExpenses.g = OutlineSupport.formatNumber(fragment.amountFormat, yesterdayAmount.g, sb2);
        }

        if (!expenses.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            OutlineSupport.appendResourceString(fragment, R.string.today_expenses, sb, " - ");
            sb.append(Currency.currencyCode);
            sb.append(' ');
            last7DaysExpenses.g = OutlineSupport.formatNumber(fragment.amountFormat, last7DaysAmount.g, sb);
        }
    }

    public HomeExpensesObserver(h.o.c.q todaysAmount, h.o.c.q yesterdayAmount, h.o.c.q last7DaysAmount,
            h.o.c.r todaysExpenses, HomeFragment homeFragment, h.o.c.r yesterdayExpenses,
            h.o.c.r last7DaysExpenses) {
        this.todaysAmount = todaysAmount;
        this.yesterdayAmount = yesterdayAmount;
        this.last7DaysAmount = last7DaysAmount;
        this.todaysExpenses = todaysExpenses;
        this.homeFragment = homeFragment;
        this.yesterdayExpenses = yesterdayExpenses;
        this.last7DaysExpenses = last7DaysExpenses;
    }
}
