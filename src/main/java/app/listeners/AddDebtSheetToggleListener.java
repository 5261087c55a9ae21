package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts on bottomSheetBehavior only when its F equals 3, calling K(4); otherwise a click does
 * nothing. Throws if the behavior is unset.
 */
public final class AddDebtSheetToggleListener implements View.OnClickListener {
    public final AddDebtActivity activity;

    public AddDebtSheetToggleListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BottomSheetBehavior behavior_ = activity.bottomSheetBehavior;
        if (behavior_ != null) {
            if (behavior_.getState() == 3)
                behavior_.setState(4);
        } else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
