package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Party;

public final class CallPhoneListener implements View.OnClickListener {
    public final Party contact;
    public final ContactAdapter host;

    public CallPhoneListener(Party contact, ContactAdapter host) {
        this.contact = contact;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // ACTION_CALL dials right away and needs the CALL_PHONE permission at runtime, else a
        // SecurityException is thrown.
        Intent intent = new Intent("android.intent.action.CALL");
        // The phone text is appended to "tel:" unchanged.
        intent.setData(Uri.parse("tel:" + contact.contact));
        host.context.startActivity(intent);
    }
}
