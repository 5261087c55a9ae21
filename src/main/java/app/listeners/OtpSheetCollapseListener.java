/*
 * Reads errorSheetBehavior at click time, not at construction, so a behavior assigned to the
 * activity after this listener is created is still used.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always collapses errorSheetBehavior, whatever its state, unlike OtpSheetToggleListener. A
 * null behavior throws.
 */
public final class OtpSheetCollapseListener implements View.OnClickListener {
    /**
     * The activity is held for as long as the listener is registered.
     */
    public final OTP activity;

    public OtpSheetCollapseListener(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When null, the error thrown names "behavior", not errorSheetBehavior.
        BottomSheetBehavior behavior = activity.errorSheetBehavior;
        if (behavior != null)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
