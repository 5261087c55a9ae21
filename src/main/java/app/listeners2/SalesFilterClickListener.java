/*
 * Click handler on a filter dialog that closes the dialog and narrows the sales list to sales no
 * older than the fragment's todayDate, measured in whole days back from the current day. Ages are
 * found by formatting the clock as yyyy-MM-dd and parsing it back, which drops the time of day,
 * and then dividing the millisecond gap by the length of a day. The matching sales replace the
 * adapter's contents, and the empty-state container is toggled to match.
 */
package app.listeners2;

import android.view.View;

import app.adapters.SalesAdapter;
import app.binding.SearchListBinding;
import app.model.FollowUp;

import com.norrevel.business.fragments.SalesFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SalesFilterClickListener implements View.OnClickListener {
    /**
     * Dialog holding the filter control; it is dismissed before any filtering, so it closes even
     * if parsing later throws.
     */
    public final androidx.appcompat.app.AlertDialog dialog;
    public final SalesFragment fragment;

    public SalesFilterClickListener(androidx.appcompat.app.AlertDialog alertDialog, SalesFragment salesFragment) {
        this.dialog = alertDialog;
        this.fragment = salesFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
            SalesFragment salesFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$mAlertDialog");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(salesFragment, "this$0");
            alertDialog.dismiss();
            // The cut-off comes from the static todayDate, which must be in yyyy-MM-dd form; any
            // other text makes parse throw ParseException.
            String end = SalesFragment.todayDate;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(end, "end");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long currentTimeMillis = System.currentTimeMillis();
            String formattedToday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(currentTimeMillis));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedToday, "formattedDate.format(date)");
            Date today = simpleDateFormat.parse(formattedToday);
            Date endDate = simpleDateFormat.parse(end);
            kotlin.jvm.internal.Intrinsics.checkNotNull(today);
            long todayTime = today.getTime();
            kotlin.jvm.internal.Intrinsics.checkNotNull(endDate);
            // Whole days between today and the filter date
            long maxDays = (todayTime - endDate.getTime()) / 86400000;
            // result receives a copy of matches through addAll, so the adapter gets a list
            // separate from the one the loop filled.
            ArrayList result = new ArrayList();
            ArrayList matches = new ArrayList();
            List<FollowUp> sales = salesFragment.mSales;
            // A null mSales, salesAdapter or salesBinding throws
            // UninitializedPropertyAccessException, which the catch rethrows unchanged.
            if (sales != null) {
                // Each sale's age is found the same way as maxDays, with the clock read again for
                // every sale. A sale dated after today has a negative age and always passes when
                // maxDays is at least zero.
                for (FollowUp followUp : sales) {
                    String saleDate = followUp.date;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saleDate, "end");
                    SimpleDateFormat saleFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    long nowMillis = System.currentTimeMillis();
                    String formattedNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Long.valueOf(nowMillis));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedNow, "formattedDate.format(date)");
                    Date now = saleFormat.parse(formattedNow);
                    // Each sale date must also be in yyyy-MM-dd form; one bad date stops the
                    // filter and leaves the adapter unchanged.
                    Date saleDay = saleFormat.parse(saleDate);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(now);
                    long nowTime = now.getTime();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(saleDay);
                    if ((nowTime - saleDay.getTime()) / 86400000 <= maxDays) {
                        matches.add(followUp);
                    }
                }
                result.clear();
                result.addAll(matches);
                SalesAdapter salesAdapter = salesFragment.salesAdapter;
                if (salesAdapter != null) {
                    salesAdapter.setSales(result);
                    // The container is hidden when something matched and shown when nothing
                    // did.
                    if (!result.isEmpty()) {
                        SearchListBinding searchListBinding = salesFragment.salesBinding;
                        if (searchListBinding != null) {
                            searchListBinding.container.setVisibility(View.GONE);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("salesBinding");
                            throw null;
                        }
                    } else {
                        SearchListBinding searchListBinding = salesFragment.salesBinding;
                        if (searchListBinding != null) {
                            searchListBinding.container.setVisibility(View.VISIBLE);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("salesBinding");
                            throw null;
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("salesAdapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSales");
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same erased-cast rethrow: a ParseException or any other throwable leaves onClick exactly
        // as thrown.
        throw (T) thrown;
    }
}
