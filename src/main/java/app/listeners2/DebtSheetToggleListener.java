package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.fragments.DebtFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses the debt bottom sheet, but only when it is fully expanded.
 */
public final class DebtSheetToggleListener implements View.OnClickListener {
    public final DebtFragment this$0;

    public DebtSheetToggleListener(DebtFragment debtFragment) {
        this.this$0 = debtFragment;
    }

    @Override
    public final void onClick(View view) {
        DebtFragment debtFragment = this.this$0;
        int i = DebtFragment.initialIndex;
        Intrinsics.checkNotNullParameter(debtFragment, "this$0");
        BottomSheetBehavior bottomSheetBehavior = debtFragment.behavior;
        if (bottomSheetBehavior != null) {
            // 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. Collapsed, dragging, settling and
            // hidden sheets are left as they are.
            if (bottomSheetBehavior.getState() == 3) {
                bottomSheetBehavior.setState(4);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }
}
