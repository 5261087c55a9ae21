package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.BusinessSetupActivity;

/**
 * Listener for the Button in the Bottom Sheet Dialog of the error.
 * Collapses the bottom sheet.
 */
public final class BusinessSheetCollapseListener implements View.OnClickListener {
    /**
     * The activity that owns the bottom sheet.
     * */
    public final BusinessSetupActivity activity;

    /** Default constructor. Initialize all the variables */
    public BusinessSheetCollapseListener(
            final BusinessSetupActivity activity) {
        this.activity = activity;
    }

    /**
     * Collapses the sheet whatever its current state is, unlike the toggle listeners.
     */
    @Override
    public final void onClick(View v) {
        BottomSheetBehavior<?> behavior = this.activity.behavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
