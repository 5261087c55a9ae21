/*
 * Collapses the debt fragment's bottom sheet on click, whatever state the sheet is in.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DebtSheetCollapseListener implements View.OnClickListener {
    public final DebtFragment fragment;

    public DebtSheetCollapseListener(DebtFragment debtFragment) {
        this.fragment = debtFragment;
    }

    @Override
    public final void onClick(View view) {
        DebtFragment debtFragment = this.fragment;
        Intrinsics.checkNotNullParameter(debtFragment, "this$0");
        // behavior must be set before any click. If it is still null, the click throws
        // UninitializedPropertyAccessException instead of doing nothing.
        BottomSheetBehavior bottomSheetBehavior = debtFragment.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }
}
