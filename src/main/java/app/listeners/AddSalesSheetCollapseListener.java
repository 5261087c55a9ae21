package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ActivityAddSales;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses stocksSheetBehavior on every click, whatever its state. Throws the
 * uninitialized-property exception if the behavior is unset.
 */
public final class AddSalesSheetCollapseListener implements View.OnClickListener {
    public final ActivityAddSales activity;

    public AddSalesSheetCollapseListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = activity.stocksSheetBehavior;
        if (behavior != null)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
