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

/**
 * Builds the three dashboard sales cards, today, yesterday and the last seven days, from the
 * follow-up list.
 */
public final class HomeSummaryObserver implements Observer<List<FollowUp>> {
    public final HomeFragment this$0;

    public HomeSummaryObserver(HomeFragment homeFragment) {
        this.this$0 = homeFragment;
    }

    @Override
    public final void onChanged(List<FollowUp> list) {
        HomeFragment homeFragment = this.this$0;
        int i = HomeFragment.VISIBLE;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        double d = 0.0;
        long j = 0;
        double d2 = 0.0;
        long j2 = 0;
        double d3 = 0.0;
        long j3 = 0;
        // Sums amounts and counts for today, yesterday and the last seven days
        for (FollowUp followUp : list) {
            DateUtils.Companion companion = DateUtils.Companion;
            // Today matches by exact formatted-date string, so followUp.date must use the same
            // format as formatDate.
            if (Intrinsics.areEqual(followUp.date, companion.formatDate(System.currentTimeMillis()))) {
                d += ((double) followUp.createdAt);
                j += followUp.orderId;
            } else if (companion.daysSince(followUp.date) <= 1) {
                d2 += ((double) followUp.createdAt);
                j2 += followUp.orderId;
            } else if (companion.daysSince(followUp.date) <= 7) {
                d3 += ((double) followUp.createdAt);
                j3 += followUp.orderId;
            }
        }
        // Totals below 1.0 show as a fixed zero. For example, 0.75 displays as "<code> 0.00",
        // while 12.5 goes through amountFormat.
        String str = d < 1.0d ? Intrinsics.stringPlus(Currency.currencyCode, " 0.00") : new StringBuilder().append(Currency.currencyCode).append(' ').append(homeFragment.amountFormat.format(d)).toString();
        String str2 = d2 < 1.0d ? Intrinsics.stringPlus(Currency.currencyCode, " 0.00") : new StringBuilder().append(Currency.currencyCode).append(' ').append(homeFragment.amountFormat.format(d2)).toString();
        String str3 = d3 < 1.0d ? Intrinsics.stringPlus(Currency.currencyCode, " 0.00") : new StringBuilder().append(Currency.currencyCode).append(' ').append(homeFragment.amountFormat.format(d3)).toString();
        FragmentActivity requireActivity = homeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        PreferenceManager preferenceManager = homeFragment.preferenceManager;
        if (preferenceManager != null) {
            SalesCardAdapter salesCardAdapter = new SalesCardAdapter(requireActivity, preferenceManager);
            // The index runs 0 to 3 and the loop stops once it passes 3. Index 3 adds nothing, so
            // exactly three cards are added in order.
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                if (i2 == 0) {
                    // getTodayDebts and getTodayExpenses must each return at least three entries,
                    // indexed 0, 1 and 2 in card order.
                    String str4 = homeFragment.getTodayDebts()[0];
                    StringBuilder builder = new StringBuilder();
                    builder.append(homeFragment.getString(R.string.item_sold)).append(" - ");
                    salesCardAdapter.addItem(new Card(str, str4, builder.append(j).toString(), homeFragment.getTodayExpenses()[0]));
                } else if (i2 != 1) {
                    if (i2 == 2) {
                        String str5 = homeFragment.getTodayDebts()[2];
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append(homeFragment.getString(R.string.item_sold)).append(" - ");
                        salesCardAdapter.addItem(new Card(str3, str5, builder2.append(j3).toString(), homeFragment.getTodayExpenses()[2]));
                    }
                } else {
                    String str6 = homeFragment.getTodayDebts()[1];
                    StringBuilder builder3 = new StringBuilder();
                    builder3.append(homeFragment.getString(R.string.item_sold)).append(" - ");
                    salesCardAdapter.addItem(new Card(str2, str6, builder3.append(j2).toString(), homeFragment.getTodayExpenses()[1]));
                }
                if (i3 > 3) {
                    DashboardBinding dashboardBinding = homeFragment.homeBinding;
                    if (dashboardBinding != null) {
                        dashboardBinding.viewPager.setAdapter(salesCardAdapter);
                        DashboardBinding dashboardBinding2 = homeFragment.homeBinding;
                        if (dashboardBinding2 != null) {
                            // The dots indicator is bound after the adapter is set, so it reads
                            // the final card count of three.
                            dashboardBinding2.dotsIndicator.setViewPager(dashboardBinding2.viewPager);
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
                    i2 = i3;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
    }
}
