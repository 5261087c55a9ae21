/*
 * Collapses the debt fragment's bottom sheet on click, but only when it is fully expanded, so this
 * click never opens the sheet.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DebtSheetToggleListener implements View.OnClickListener {
    public final DebtFragment fragment;

    public DebtSheetToggleListener(DebtFragment debtFragment) {
        this.fragment = debtFragment;
    }

    @Override
    public final void onClick(View view) {
        DebtFragment debtFragment = this.fragment;
        Intrinsics.checkNotNullParameter(debtFragment, "this$0");
        // As in the collapse listener, behavior must already be assigned, and a null value throws
        // UninitializedPropertyAccessException rather than being skipped.
        BottomSheetBehavior bottomSheetBehavior = debtFragment.behavior;
        if (bottomSheetBehavior != null) {
            // Only an expanded sheet collapses. Collapsed, dragging, settling and
            // hidden sheets are left as they are.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }
}
