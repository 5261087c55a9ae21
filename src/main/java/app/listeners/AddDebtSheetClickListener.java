/*
 * Click handler that collapses the add-debt screen's bottom sheet. It reads the screen's behavior
 * field at click time, so the sheet must be set up before the first tap.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.AddDebtActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddDebtSheetClickListener implements android.view.View.OnClickListener {
    public final AddDebtActivity activity;

    @Override
    public final void onClick(View view) {
        AddDebtActivity addDebtActivity = this.activity;
        Intrinsics.checkNotNullParameter(addDebtActivity, "this$0");
        BottomSheetBehavior bottomSheetBehavior = addDebtActivity.bottomSheetBehavior;
        // If the behavior was never assigned, this throws an uninitialized-property exception
        // instead of failing on a plain null dereference.
        if (bottomSheetBehavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public AddDebtSheetClickListener(AddDebtActivity addDebtActivity) {
        this.activity = addDebtActivity;
    }
}
