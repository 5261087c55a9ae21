/*
 * Turns each new expense list into three totals, for today, yesterday and the last seven days,
 * plus a formatted label for each. Totals and labels live in Kotlin Ref holders passed in by the
 * creator, so anyone holding the same Refs sees the values written here. Each expense lands in at
 * most one bucket, tested in order: date text equal to today's formatted date, then daysSince of
 * one or less, then seven or less. The three labels are rebuilt only when the list is non-empty.
 */
package app.listeners2;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

import app.currency.Currency;
import app.model.Expense;
import app.ui.dialogs.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import d.b.a.helpers.StringHelper;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class HomeExpensesObserver implements Observer {
    /**
     * The running sums live in element and are reset to zero on every change.
     */
    public final Ref.DoubleRef todaysAmount;
    public final Ref.DoubleRef yesterdayAmount;
    public final Ref.DoubleRef last7DaysAmount;
    /**
     * Label text holders, written only when the list is non-empty.
     */
    public final Ref.ObjectRef todaysExpenses;
    public final HomeFragment homeFragment;
    public final Ref.ObjectRef yesterdayExpenses;
    public final Ref.ObjectRef last7DaysExpenses;

    @Override
    public final void onChanged(Object obj) {
        Ref.DoubleRef todaysAmount = this.todaysAmount;
        Ref.DoubleRef yesterdayAmount = this.yesterdayAmount;
        Ref.DoubleRef last7DaysAmount = this.last7DaysAmount;
        Ref.ObjectRef todaysExpenses = this.todaysExpenses;
        HomeFragment fragment = this.homeFragment;
        Ref.ObjectRef yesterdayExpenses = this.yesterdayExpenses;
        Ref.ObjectRef last7DaysExpenses = this.last7DaysExpenses;

        // The observed value must be a List of Expense, and the cast is unchecked.
        List<Expense> expenses = (List) obj;
        Intrinsics.checkNotNullParameter(todaysAmount, "$todaysAmount");
        Intrinsics.checkNotNullParameter(yesterdayAmount, "$yesterdayAmount");
        Intrinsics.checkNotNullParameter(last7DaysAmount, "$last7DaysAmount");
        Intrinsics.checkNotNullParameter(todaysExpenses, "$todaysExpenses");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(yesterdayExpenses, "$yesterdayExpenses");
        Intrinsics.checkNotNullParameter(last7DaysExpenses, "$last7DaysExpenses");

        // Logs the whole list as JSON on every change.
        Log.d("debugger: ", new Gson().toJson(expenses));

        // Each change sums from zero, so a second list does not add onto the first.
        todaysAmount.element = 0;
        yesterdayAmount.element = 0;
        last7DaysAmount.element = 0;
        // An empty list gives -1, which skips the loop.
        int lastIndex = expenses.size() - 1;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                // Today's date is reformatted on every pass and compared as text with the stored
                // date string.
                if (Intrinsics.areEqual(DateUtils.Companion.formatDate(System.currentTimeMillis()), expenses.get(index).date)) {
                    // For example, amounts 50 and 20
                    // dated today raise todaysAmount.element by 70.
                    todaysAmount.element += expenses.get(index).amount;
                } else if (DateUtils.Companion.daysSince(expenses.get(index).date) <= 1L) {
                    // Reached only when the date text is not today's, so a daysSince of 0 or 1
                    // counts as yesterday.
                    yesterdayAmount.element += expenses.get(index).amount;
                } else if (DateUtils.Companion.daysSince(expenses.get(index).date) <= 7L) {
                    // For example, a daysSince of 5 adds here, while 8 falls through and counts in
                    // no total.
                    last7DaysAmount.element += expenses.get(index).amount;
                }
                // next is checked against lastIndex before index advances, so the last element is
                // handled exactly once.
                if (next > lastIndex) {
                    break;
                }
                index = next;
            }
        }

        Intrinsics.checkNotNullExpressionValue(expenses, "expenses");
        // For an empty list the sums are zero, but the three label Refs keep their earlier text.
        if (!expenses.isEmpty()) {
            StringBuilder todayBuilder = new StringBuilder();
            StringHelper.appendResourceString(fragment, R.string.today_expenses, todayBuilder, " - ");
            todayBuilder.append(Currency.currencyCode);
            todayBuilder.append(' ');
            // The label prefix, currency code and a space go into the builder first. formatNumber
            // then takes the fragment's amountFormat, the sum and that builder, and its result
            // becomes the label.
            todaysExpenses.element = StringHelper.formatNumber(fragment.amountFormat, todaysAmount.element, todayBuilder);
        }

        if (!expenses.isEmpty()) {
            StringBuilder yesterdayBuilder = new StringBuilder();
            StringHelper.appendResourceString(fragment, R.string.yesterday_expenses, yesterdayBuilder, " - ");
            yesterdayBuilder.append(Currency.currencyCode);
            yesterdayBuilder.append(' ');
            yesterdayExpenses.element = StringHelper.formatNumber(fragment.amountFormat, yesterdayAmount.element, yesterdayBuilder);
        }

        if (!expenses.isEmpty()) {
            StringBuilder last7DaysBuilder = new StringBuilder();
            StringHelper.appendResourceString(fragment, R.string.last7days_expenses, last7DaysBuilder, " - ");
            last7DaysBuilder.append(Currency.currencyCode);
            last7DaysBuilder.append(' ');
            last7DaysExpenses.element = StringHelper.formatNumber(fragment.amountFormat, last7DaysAmount.element, last7DaysBuilder);
        }
    }

    /**
     * The three amount Refs come first, then the labels, with the fragment placed between the
     * first and second label. Callers must match this order exactly: Refs of the same type can be
     * swapped and still compile.
     */
    public HomeExpensesObserver(Ref.DoubleRef todaysAmount, Ref.DoubleRef yesterdayAmount, Ref.DoubleRef last7DaysAmount,
            Ref.ObjectRef todaysExpenses, HomeFragment homeFragment, Ref.ObjectRef yesterdayExpenses,
            Ref.ObjectRef last7DaysExpenses) {
        this.todaysAmount = todaysAmount;
        this.yesterdayAmount = yesterdayAmount;
        this.last7DaysAmount = last7DaysAmount;
        this.todaysExpenses = todaysExpenses;
        this.homeFragment = homeFragment;
        this.yesterdayExpenses = yesterdayExpenses;
        this.last7DaysExpenses = last7DaysExpenses;
    }
}
