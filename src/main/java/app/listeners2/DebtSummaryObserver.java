package app.listeners2;

import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

import java.util.List;

import app.currency.Currency;
import d.b.a.helpers.StringHelper;
import app.model.Customer;
import app.ui.dialogs.DateUtils;

/**
 * Builds the home screen's debt summaries from the customer list. The totals and texts live in
 * holders shared with the caller.
 */
public final class DebtSummaryObserver implements c.s.r {
    public final h.o.c.r last7DaysDebts;
    public final h.o.c.q last7DaysTotal;
    public final HomeFragment fragment;
    public final h.o.c.r yesterdayDebts;
    public final h.o.c.q yesterdayTotal;
    public final h.o.c.r todaysDebts;
    public final h.o.c.q todaysTotal;

    public DebtSummaryObserver(h.o.c.q todaysAmount, h.o.c.q yesterdayAmount, h.o.c.q last7DaysAmount, h.o.c.r todaysDebts, HomeFragment homeFragment, h.o.c.r yesterdayDebts, h.o.c.r last7DaysDebts) {
        this.todaysTotal = todaysAmount;
        this.yesterdayTotal = yesterdayAmount;
        this.last7DaysTotal = last7DaysAmount;
        this.todaysDebts = todaysDebts;
        this.fragment = homeFragment;
        this.yesterdayDebts = yesterdayDebts;
        this.last7DaysDebts = last7DaysDebts;
    }

    @Override
    public final void a(Object obj) {
        h.o.c.q todaysAmount = this.todaysTotal;
        h.o.c.q yesterdayAmount = this.yesterdayTotal;
        h.o.c.q last7DaysAmount = this.last7DaysTotal;
        h.o.c.r todaysDebts = this.todaysDebts;
        HomeFragment homeFragment = this.fragment;
        h.o.c.r yesterdayDebts = this.yesterdayDebts;
        h.o.c.r last7DaysDebts = this.last7DaysDebts;
        List<Customer> list = (List) obj;
        int visible = HomeFragment.VISIBLE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todaysAmount, "$todaysAmount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yesterdayAmount, "$yesterdayAmount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(last7DaysAmount, "$Last7DaysAmount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todaysDebts, "$todaysDebts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yesterdayDebts, "$yesterdayDebts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(last7DaysDebts, "$last7DaysDebts");
        // Sum balances into today / yesterday / last 7 days buckets
        for (Customer customer : list) {
            // "Today" is an exact match between the formatted current date and the stored date
            // string.
            if (kotlin.jvm.internal.Intrinsics.areEqual(DateUtils.Companion.formatDate(System.currentTimeMillis()), customer.date)) {
                // The totals are added to and never reset here. A second call adds onto the sums
                // from the first.
                todaysAmount.g += customer.balance;
            } else if (DateUtils.Companion.daysSince(customer.date) <= 1) {
                yesterdayAmount.g += customer.balance;
            } else if (DateUtils.Companion.daysSince(customer.date) <= 7) {
                last7DaysAmount.g += customer.balance;
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "debts");
        // An empty list leaves all three summary texts as they were.
        if (!list.isEmpty()) {
            StringBuilder todayBuilder = new StringBuilder();
            StringHelper.appendResourceString(homeFragment, R.string.today_debts, todayBuilder, " - ");
            todayBuilder.append(Currency.currencyCode);
            todayBuilder.append(" ");
            todaysDebts.g = StringHelper.formatNumber(homeFragment.amountFormat, todaysAmount.g, todayBuilder);
        }
        if (!list.isEmpty()) {
            StringBuilder yesterdayBuilder = new StringBuilder();
            // All three texts use the same today_debts label. Only the amount differs between
            // them.
            StringHelper.appendResourceString(homeFragment, R.string.today_debts, yesterdayBuilder, " - ");
            yesterdayBuilder.append(Currency.currencyCode);
            yesterdayBuilder.append(" ");
            yesterdayDebts.g = StringHelper.formatNumber(homeFragment.amountFormat, yesterdayAmount.g, yesterdayBuilder);
        }
        if (!list.isEmpty()) {
            StringBuilder last7DaysBuilder = new StringBuilder();
            StringHelper.appendResourceString(homeFragment, R.string.today_debts, last7DaysBuilder, " - ");
            last7DaysBuilder.append(Currency.currencyCode);
            last7DaysBuilder.append(" ");
            last7DaysDebts.g = StringHelper.formatNumber(homeFragment.amountFormat, last7DaysAmount.g, last7DaysBuilder);
        }
    }
}
