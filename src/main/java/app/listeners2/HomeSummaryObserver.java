/*
 * Turns each new list of follow-ups into three sales summary cards on the home screen: today,
 * yesterday and the last seven days. Amounts and item counts are summed per period and formatted
 * with the fragment's currency code and amount format. Each card is paired with the debt and
 * expense texts the fragment supplies for the same period. The cards go into a new
 * SalesCardAdapter that replaces the view pager's adapter, and the dots indicator is then bound to
 * that pager.
 */
package app.listeners2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;

import java.util.List;

import app.adapters.SalesCardAdapter;
import app.binding.DashboardBinding;
import app.currency.Currency;
import app.model.Card;
import app.model.FollowUp;
import app.preferences.PreferenceManager;
import app.ui.dialogs.DateUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSummaryObserver implements Observer<List<FollowUp>> {
    public final HomeFragment fragment;

    public HomeSummaryObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(List<FollowUp> list) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        double todaySales = 0.0;
        long todayItems = 0;
        double yesterdaySales = 0.0;
        long yesterdayItems = 0;
        double last7DaysSales = 0.0;
        long last7DaysItems = 0;
        // Sums amounts and counts for today, yesterday and the last seven days
        for (FollowUp followUp : list) {
            DateUtils.Companion companion = DateUtils.Companion;
            if (Intrinsics.areEqual(followUp.date, companion.formatDate(System.currentTimeMillis()))) {
                todaySales += followUp.amount;
                todayItems += followUp.itemCount;
            } else if (companion.daysSince(followUp.date) <= 1) {
                yesterdaySales += followUp.amount;
                yesterdayItems += followUp.itemCount;
            } else if (companion.daysSince(followUp.date) <= 7) {
                last7DaysSales += followUp.amount;
                last7DaysItems += followUp.itemCount;
            }
        }
        // Totals under 1.0 show as zero. A today total of 0.5 becomes the currency code followed
        // by " 0.00", while a total of 1.0 or more goes through amountFormat.
        String todaySalesText = todaySales < 1.0d ? Intrinsics.stringPlus(Currency.currencyCode, " 0.00") : new StringBuilder().append(Currency.currencyCode).append(' ').append(homeFragment.amountFormat.format(todaySales)).toString();
        String yesterdaySalesText = yesterdaySales < 1.0d ? Intrinsics.stringPlus(Currency.currencyCode, " 0.00") : new StringBuilder().append(Currency.currencyCode).append(' ').append(homeFragment.amountFormat.format(yesterdaySales)).toString();
        String last7DaysSalesText = last7DaysSales < 1.0d ? Intrinsics.stringPlus(Currency.currencyCode, " 0.00") : new StringBuilder().append(Currency.currencyCode).append(' ').append(homeFragment.amountFormat.format(last7DaysSales)).toString();
        FragmentActivity activity = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        PreferenceManager preferenceManager = homeFragment.preferenceManager;
        if (preferenceManager != null) {
            // A fresh adapter is built on every change, so cards never accumulate across updates.
            SalesCardAdapter salesCardAdapter = new SalesCardAdapter(activity, preferenceManager);
            int cardIndex = 0;
            // cardIndex runs from 0 to 3. Indexes 0, 1 and 2 add the today, yesterday and
            // seven-day cards in that order, and index 3 adds no card and only reaches the exit,
            // where nextIndex is 4.
            while (true) {
                int nextIndex = cardIndex + 1;
                if (cardIndex == 0) {
                    // getTodayDebts and getTodayExpenses are read at the card's index, so entry 0
                    // goes with today, entry 1 with yesterday and entry 2 with the seven days.
                    String debtsText = homeFragment.getTodayDebts()[0];
                    StringBuilder itemsBuilder = new StringBuilder();
                    itemsBuilder.append(homeFragment.getString(R.string.item_sold)).append(" - ");
                    salesCardAdapter.addItem(new Card(todaySalesText, debtsText, itemsBuilder.append(todayItems).toString(), homeFragment.getTodayExpenses()[0]));
                } else if (cardIndex != 1) {
                    if (cardIndex == 2) {
                        String debtsText = homeFragment.getTodayDebts()[2];
                        StringBuilder itemsBuilder = new StringBuilder();
                        itemsBuilder.append(homeFragment.getString(R.string.item_sold)).append(" - ");
                        salesCardAdapter.addItem(new Card(last7DaysSalesText, debtsText, itemsBuilder.append(last7DaysItems).toString(), homeFragment.getTodayExpenses()[2]));
                    }
                } else {
                    String debtsText = homeFragment.getTodayDebts()[1];
                    StringBuilder itemsBuilder = new StringBuilder();
                    itemsBuilder.append(homeFragment.getString(R.string.item_sold)).append(" - ");
                    salesCardAdapter.addItem(new Card(yesterdaySalesText, debtsText, itemsBuilder.append(yesterdayItems).toString(), homeFragment.getTodayExpenses()[1]));
                }
                if (nextIndex > 3) {
                    DashboardBinding dashboardBinding = homeFragment.homeBinding;
                    if (dashboardBinding != null) {
                        dashboardBinding.viewPager.setAdapter(salesCardAdapter);
                        DashboardBinding dotsBinding = homeFragment.homeBinding;
                        if (dotsBinding != null) {
                            // The indicator is bound after setAdapter, to the pager that now holds
                            // the new adapter.
                            dotsBinding.dotsIndicator.setViewPager(dotsBinding.viewPager);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                        throw null;
                    }
                } else {
                    cardIndex = nextIndex;
                }
            }
        } else {
            // A null preferenceManager throws UninitializedPropertyAccessException before any card
            // or adapter is created.
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
    }
}
