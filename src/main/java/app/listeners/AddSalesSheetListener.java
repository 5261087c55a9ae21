/*
 * Keeps an ActivityAddSales reference, and on a click changes only that activity's
 * stocksSheetBehavior, which must be assigned before the first click.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses ActivityAddSales' stocks sheet on every click, whatever its current state.
 */
final public class AddSalesSheetListener implements View.OnClickListener {

    public final ActivityAddSales activity;

    public AddSalesSheetListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddSales activityAddSales = activity;

        Intrinsics.checkNotNullParameter(activityAddSales, "this$0");

        // A null stocksSheetBehavior throws here; unlike ContactSheetCollapseListener, the current
        // state is not read first.
        activityAddSales.stocksSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }
}
