package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses the debt bottom sheet from any state.
 */
public final class DebtSheetCollapseListener implements View.OnClickListener {
    public final DebtFragment this$0;

    public DebtSheetCollapseListener(DebtFragment debtFragment) {
        this.this$0 = debtFragment;
    }

    @Override
    public final void onClick(View view) {
        DebtFragment debtFragment = this.this$0;
        int i = DebtFragment.initialIndex;
        Intrinsics.checkNotNullParameter(debtFragment, "this$0");
        BottomSheetBehavior bottomSheetBehavior = debtFragment.behavior;
        if (bottomSheetBehavior != null) {
            // 4 is BottomSheetBehavior.STATE_COLLAPSED.
            bottomSheetBehavior.setState(4);
        } else {
            // Reached when the fragment has not yet set up its sheet behavior.
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }
}
