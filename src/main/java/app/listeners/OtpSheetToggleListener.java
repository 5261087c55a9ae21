package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts on errorSheetBehavior only when it is expanded, collapsing it. Any other state leaves the
 * sheet as it is.
 */
public final class OtpSheetToggleListener implements View.OnClickListener {
    public final OTP activity;

    public OtpSheetToggleListener(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = activity.errorSheetBehavior;
        // If the behavior is not set, this throws the uninitialized-property exception for
        // "behavior".
        if (behavior != null) {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
