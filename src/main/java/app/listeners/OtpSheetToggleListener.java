package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.OTP;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts on errorSheetBehavior only when its state equals 3, calling setState(4). Any other value leaves the
 * sheet as it is.
 */
public final class OtpSheetToggleListener implements View.OnClickListener {
    public final OTP activity;

    public OtpSheetToggleListener(OTP activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BottomSheetBehavior behavior_ = activity.errorSheetBehavior;
        // If the behavior is not set, this throws the uninitialized-property exception for
        // "behavior".
        if (behavior_ != null) {
            if (behavior_.getState() == 3)
                behavior_.setState(4);
        } else Intrinsics.throwUninitializedPropertyAccessException("behavior");
    }
}
