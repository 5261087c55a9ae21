/*
 * Receives each new contact list from an androidx lifecycle Observer. It stores the list on the
 * activity and on its ContactAdapter, then redraws every row. The empty-list placeholder is
 * visible only when the list has no entries.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import app.adapters.ContactAdapter;
import app.model.Party;
import com.norrevel.business.R;
import com.norrevel.business.activities.ContactActivity;

import java.util.List;

public final class ContactListObserver implements Observer<List<Party>> {

    public final ContactActivity contactActivity;

    public ContactListObserver(ContactActivity contactActivity) {
        this.contactActivity = contactActivity;
    }


    @Override
    public final void onChanged(List<Party> contacts) {
        // The activity and the adapter hold the same list reference, and notifyDataSetChanged
        // rebinds all rows.
        contactActivity.contacts = contacts;
        ContactAdapter adapter = contactActivity.contactsAdapter;
        adapter.contacts = contacts;
        adapter.notifyDataSetChanged();

        boolean empty = contacts.isEmpty();
        ((LinearLayoutCompat) contactActivity.findViewById(R.id.txtEmptyList)).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
