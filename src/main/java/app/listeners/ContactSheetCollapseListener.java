package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler acting on ContactActivity's behavior.
 */
final public class ContactSheetCollapseListener implements View.OnClickListener {

    public final ContactActivity activity;

    public ContactSheetCollapseListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        ContactActivity this$0 = activity;
        int defaultValue = ContactActivity.defaultValue;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Moves the behavior from state 3 to 4 only; in any other state the click does nothing.
        if( activity.behavior.getState() == 3){
            activity.behavior.setState(4);
        }

    };
}
