/*
 * On a click, collapses the contact activity's bottom sheet, then uses a Handler to run
 * EditContactRunnable on that activity 300 ms later. The behavior is read from the activity on
 * every click. When it is null, Kotlin's uninitialized-property exception for "behavior" is thrown
 * instead.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.activities.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactSheetEditClickListener implements View.OnClickListener {
    public final ContactActivity activity;

    public ContactSheetEditClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ContactActivity contactActivity = this.activity;
        Intrinsics.checkNotNullParameter(contactActivity, "this$0");
        BottomSheetBehavior<View> bottomSheetBehavior = contactActivity.behavior;
        if (bottomSheetBehavior != null) {
            // The follow-up edit action runs 300 ms later, after the sheet state change has
            // started.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            new Handler().postDelayed(new EditContactRunnable(contactActivity), 300);
            return;
        }
        // Reached only when behavior is null. This call always throws, so the throw null below
        // never runs.
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }
}
