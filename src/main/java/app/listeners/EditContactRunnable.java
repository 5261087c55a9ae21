/*
 * Opens AddContactActivity for editing, sending the selected contact's name, phone, code, email
 * and rating as intent extras.
 */
package app.listeners;

import android.content.Intent;

import com.norrevel.business.activities.AddContactActivity;
import com.norrevel.business.activities.ContactActivity;

public final class EditContactRunnable implements Runnable {

    public final ContactActivity activity;

    public EditContactRunnable(ContactActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        // selectedContact is read at run time, so it must be non-null when this runs or the field
        // reads throw.
        Intent intent = new Intent(activity, AddContactActivity.class);
        intent.putExtra("contactName", activity.selectedContact.name);
        intent.putExtra("contactPhone", activity.selectedContact.contact);
        intent.putExtra("contactCode", activity.selectedContact.code);
        intent.putExtra("contactEmail", activity.selectedContact.email);
        intent.putExtra("contactRating", activity.selectedContact.rate);
        activity.startActivity(intent);
    }
}
