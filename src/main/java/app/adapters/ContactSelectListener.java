/*
 * When a contact row is clicked, passes the Party bound to that row to the ContactAdapter's
 * clickListener, which decides what selecting a contact does.
 */
package app.adapters;

import android.view.View;

import app.model.Party;

public final class ContactSelectListener implements View.OnClickListener {
    public final ContactAdapter host;
    public final Party contact;

    public ContactSelectListener(ContactAdapter host, Party contact) {
        this.host = host;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        host.clickListener.invoke(contact);
    }
}
