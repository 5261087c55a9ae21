package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses the add-debt bottom sheet on click.
 */
public final class AddDebtSheetClickListener implements android.view.View.OnClickListener {
    public final AddDebtActivity activity;

    @Override
    public final void onClick(View view) {
        AddDebtActivity addDebtActivity = this.activity;
        int n = AddDebtActivity.DEFAULT_PRIORITY;
        Intrinsics.checkNotNullParameter(addDebtActivity, "this$0");
        BottomSheetBehavior bottomSheetBehavior = addDebtActivity.bottomSheetBehavior;
        // If the behavior was never assigned, this throws UninitializedPropertyAccessException
        // before setState runs.
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
        }
        // 4 is BottomSheetBehavior.STATE_COLLAPSED.
        bottomSheetBehavior.setState(4);
    }

    public AddDebtSheetClickListener(AddDebtActivity addDebtActivity) {
        this.activity = addDebtActivity;
    }
}
