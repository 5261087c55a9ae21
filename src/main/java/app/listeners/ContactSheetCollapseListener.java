/*
 * Click handler that reads, and may change, the bottom sheet behavior held in ContactActivity's
 * behavior field; that field must be set before any click.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

final public class ContactSheetCollapseListener implements View.OnClickListener {

    public final ContactActivity activity;

    public ContactSheetCollapseListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        ContactActivity contactActivity = activity;

        // The null check applies to the captured local, while the code below goes through the same
        // final field, so both refer to one activity.
        Intrinsics.checkNotNullParameter(contactActivity, "this$0");

        // Collapses only an expanded sheet; in any other state the click does nothing.
        if( activity.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            activity.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    };
}
