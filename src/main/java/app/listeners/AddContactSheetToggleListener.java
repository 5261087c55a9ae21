package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.AddContactActivity;

/**
 * The listener for the Error Bottom sheet dialog. Collapses
 * the sheet when it is expanded.
 * */
public final class AddContactSheetToggleListener implements View.OnClickListener {
    /** The activity that owns the bottom sheet */
    public final AddContactActivity activity;

    /** Default constructor. Initialize all the variables */
    public AddContactSheetToggleListener(final AddContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Only an expanded sheet is collapsed. Taps while the sheet is collapsed, dragging or settling
     * change nothing.
     */
    @Override
    public final void onClick(View v) {
        BottomSheetBehavior<?> behavior = this.activity.behavior;
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
