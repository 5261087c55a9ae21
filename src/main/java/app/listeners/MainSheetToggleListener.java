package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.MainActivity;

/**
 * Listener for the Error bottom sheet. Collapses the sheet
 * when it is expanded.
 * */
public final class MainSheetToggleListener implements View.OnClickListener {
    /**
     * The activity that owns the bottom sheet.
     * */
    public final MainActivity activity;

    /** Default constructor. Initialize all the variables */
    public MainSheetToggleListener(final MainActivity activity) {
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
