package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls setState(4) on stocksSheetBehavior on every click, whatever its state. Throws the
 * uninitialized-property exception if the behavior is unset.
 */
public final class AddSalesSheetCollapseListener implements View.OnClickListener {
    public final ActivityAddSales activity;

    public AddSalesSheetCollapseListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BottomSheetBehavior behavior_ = activity.stocksSheetBehavior;
        if (behavior_ != null)
            behavior_.setState(4);
        else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
