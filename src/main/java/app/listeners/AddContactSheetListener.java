/*
 * Collapses the bottom sheet held in AddContactActivity's behavior field when its control is
 * tapped. That field is dereferenced without a check, so it must be set before any tap can arrive.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.AddContactActivity;

public final class AddContactSheetListener implements View.OnClickListener {

    public final AddContactActivity activity;

    public AddContactSheetListener(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior<?> behavior = activity.behavior;
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
