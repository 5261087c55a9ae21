package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.PhoneAuthActivity;

/**
 * Listener for the Button in the Bottom Sheet Dialog of the error.
 * Collapses the bottom sheet.
 * */
public final class PhoneAuthSheetCollapseListener implements View.OnClickListener {
    /**
     * The activity that owns the bottom sheet.
     * */
    public final PhoneAuthActivity activity;

    /** Default constructor. Initialize all the variables */
    public PhoneAuthSheetCollapseListener(final PhoneAuthActivity activity) {
        this.activity = activity;
    }

    /**
     * Collapses the sheet whatever its current state is, unlike the toggle listeners.
     */
    @Override
    public final void onClick(View v) {
        BottomSheetBehavior<?> behavior = this.activity.errorSheetBehavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
