/*
 * Dials a contact's number when the call control in a contact row is tapped. It checks the
 * CALL_PHONE permission against the adapter's context. If the permission is granted, it starts an
 * ACTION_CALL intent for "tel:" followed by the Party's number. Otherwise it requests the
 * permission from that context, which must be an Activity.
 */
package app.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
        // Without the permission it is asked for, as the contact sheet's call does, and nothing
        // is dialed this tap.
        if (ContextCompat.checkSelfPermission(host.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The 789 request code is handed back to the activity's permission-result callback.
            // The cast throws if the adapter was built with a context that is not an Activity.
            ActivityCompat.requestPermissions((Activity) host.context, new String[]{Manifest.permission.CALL_PHONE}, 789);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        // For example, a contact number of 5551234 becomes the URI tel:5551234.
        intent.setData(Uri.parse("tel:" + contact.contact));
        host.context.startActivity(intent);
    }
}
