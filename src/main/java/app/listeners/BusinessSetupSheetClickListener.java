package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.BusinessSetupActivity;

public final class BusinessSetupSheetClickListener implements View.OnClickListener {
    public final BusinessSetupActivity activity;

    public BusinessSetupSheetClickListener(BusinessSetupActivity businessSetupActivity) {
        this.activity = businessSetupActivity;
    }

    /**
     * Only an expanded sheet is collapsed; hidden, dragging or settling sheets are left as
     * they are.
     */
    @Override
    public final void onClick(View view) {
        BottomSheetBehavior behavior = activity.behavior;
        // Collapse the sheet if it is expanded
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
