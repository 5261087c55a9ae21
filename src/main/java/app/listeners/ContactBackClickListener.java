/*
 * Makes a tap on its view act like the system back button on the contact screen by calling the
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactBackClickListener implements View.OnClickListener {
    public final ContactActivity activity;

    public ContactBackClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ContactActivity contactActivity = this.activity;
        Intrinsics.checkNotNullParameter(contactActivity, "this$0");
        contactActivity.onBackPressed();
    }
}
