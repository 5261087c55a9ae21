package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses bottomSheetBehavior only when it is expanded; otherwise a click does
 * nothing. Throws if the behavior is unset.
 */
public final class AddDebtSheetToggleListener implements View.OnClickListener {
    public final AddDebtActivity activity;

    public AddDebtSheetToggleListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        if (behavior != null) {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
