package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves ActivityAddSales' behavior to state 4 on every click, whatever its current state.
 */
final public class AddSalesSheetListener implements View.OnClickListener {

    public final ActivityAddSales activity;

    public AddSalesSheetListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddSales this$0 = activity;
        int DEFAULT_VALUE = ActivityAddSales.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.stocksSheetBehavior.setState(4);

    }
}
