/*
 * Click handler that closes the phone auth screen's error sheet: it collapses the sheet only when
 * fully expanded, leaving hidden, dragging or settling sheets unchanged, so a repeated click does
 * nothing.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.PhoneAuthActivity;

public final class PhoneAuthSheetClickListener implements View.OnClickListener {
    public final PhoneAuthActivity activity;

    public PhoneAuthSheetClickListener(PhoneAuthActivity phoneAuthActivity) {
        this.activity = phoneAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = activity.errorSheetBehavior;
        // Collapse the sheet if it is expanded
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
