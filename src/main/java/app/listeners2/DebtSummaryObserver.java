/*
 * LiveData observer that turns a list of customers into three debt totals, for today, the day
 * before and the rest of the last seven days, and writes a labelled, currency-prefixed text for
 * each. All results go out through the Ref holders passed to the constructor, so anything holding
 * the same holders sees the new values once onChanged returns. Every call recomputes the totals
 * from scratch rather than updating the previous numbers.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

import java.util.List;

import app.currency.Currency;
import d.b.a.helpers.StringHelper;
import app.model.Customer;
import app.ui.dialogs.DateUtils;
import kotlin.jvm.internal.Ref;

public final class DebtSummaryObserver implements Observer {
    /**
     * Output holders: the three DoubleRefs receive the raw sums and the three ObjectRefs receive
     * the formatted texts; the fields are final, so the observer never swaps the holders
     * themselves.
     */
    public final Ref.ObjectRef last7DaysDebts;
    public final Ref.DoubleRef last7DaysTotal;
    public final HomeFragment fragment;
    public final Ref.ObjectRef yesterdayDebts;
    public final Ref.DoubleRef yesterdayTotal;
    public final Ref.ObjectRef todaysDebts;
    public final Ref.DoubleRef todaysTotal;

    public DebtSummaryObserver(Ref.DoubleRef todaysAmount, Ref.DoubleRef yesterdayAmount, Ref.DoubleRef last7DaysAmount, Ref.ObjectRef todaysDebts, HomeFragment homeFragment, Ref.ObjectRef yesterdayDebts, Ref.ObjectRef last7DaysDebts) {
        this.todaysTotal = todaysAmount;
        this.yesterdayTotal = yesterdayAmount;
        this.last7DaysTotal = last7DaysAmount;
        this.todaysDebts = todaysDebts;
        this.fragment = homeFragment;
        this.yesterdayDebts = yesterdayDebts;
        this.last7DaysDebts = last7DaysDebts;
    }

    @Override
    public final void onChanged(Object obj) {
        Ref.DoubleRef todaysAmount = this.todaysTotal;
        Ref.DoubleRef yesterdayAmount = this.yesterdayTotal;
        Ref.DoubleRef last7DaysAmount = this.last7DaysTotal;
        Ref.ObjectRef todaysDebts = this.todaysDebts;
        HomeFragment homeFragment = this.fragment;
        Ref.ObjectRef yesterdayDebts = this.yesterdayDebts;
        Ref.ObjectRef last7DaysDebts = this.last7DaysDebts;
        // The update is taken to be a list of Customer; a null list fails with
        // NullPointerException at the loop below.
        List<Customer> list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todaysAmount, "$todaysAmount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yesterdayAmount, "$yesterdayAmount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(last7DaysAmount, "$Last7DaysAmount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todaysDebts, "$todaysDebts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yesterdayDebts, "$yesterdayDebts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(last7DaysDebts, "$last7DaysDebts");
        // Sum balances into today / yesterday / last 7 days buckets
        todaysAmount.element = 0;
        yesterdayAmount.element = 0;
        last7DaysAmount.element = 0;
        for (Customer customer : list) {
            // Buckets are exclusive and checked in order: a customer whose date string equals
            // today's formatted date counts only for today, otherwise a daysSince of at most 1
            // counts for yesterday, and otherwise at most 7 counts for the seven-day bucket.
            // Example: balances of 50 dated today, 20 with daysSince 1, 30 with daysSince 5 and 40
            // with daysSince 10 give totals of 50, 20 and 30, and the 40 is left out.
            if (kotlin.jvm.internal.Intrinsics.areEqual(DateUtils.Companion.formatDate(System.currentTimeMillis()), customer.date)) {
                // The totals were reset above, so a second call does not add onto the sums
                // from the first.
                todaysAmount.element += customer.balance;
            } else if (DateUtils.Companion.daysSince(customer.date) <= 1) {
                yesterdayAmount.element += customer.balance;
            } else if (DateUtils.Companion.daysSince(customer.date) <= 7) {
                last7DaysAmount.element += customer.balance;
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "debts");
        // With an empty list the totals are still reset to zero, but the three texts keep whatever
        // they held before. Each text starts from the period's label resource with the separator "
        // - ", then takes the currency code and a space, and ends with the total formatted by
        // formatNumber using the fragment's amountFormat.
        if (!list.isEmpty()) {
            StringBuilder todayBuilder = new StringBuilder();
            StringHelper.appendResourceString(homeFragment, R.string.today_debts, todayBuilder, " - ");
            todayBuilder.append(Currency.currencyCode);
            todayBuilder.append(" ");
            todaysDebts.element = StringHelper.formatNumber(homeFragment.amountFormat, todaysAmount.element, todayBuilder);
        }
        if (!list.isEmpty()) {
            StringBuilder yesterdayBuilder = new StringBuilder();
            // Each text has its own period's label, as the expense texts do.
            StringHelper.appendResourceString(homeFragment, R.string.yesterday_debts, yesterdayBuilder, " - ");
            yesterdayBuilder.append(Currency.currencyCode);
            yesterdayBuilder.append(" ");
            yesterdayDebts.element = StringHelper.formatNumber(homeFragment.amountFormat, yesterdayAmount.element, yesterdayBuilder);
        }
        if (!list.isEmpty()) {
            StringBuilder last7DaysBuilder = new StringBuilder();
            StringHelper.appendResourceString(homeFragment, R.string.last7days_debts, last7DaysBuilder, " - ");
            last7DaysBuilder.append(Currency.currencyCode);
            last7DaysBuilder.append(" ");
            last7DaysDebts.element = StringHelper.formatNumber(homeFragment.amountFormat, last7DaysAmount.element, last7DaysBuilder);
        }
    }
}
