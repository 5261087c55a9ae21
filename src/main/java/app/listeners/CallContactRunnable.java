/*
 * Calls the contact selected in the held ContactActivity by firing an ACTION_CALL intent with a
 * tel: URI, but only if CALL_PHONE is already granted. ContactSheetCallClickListener posts it 300
 * ms after the contact sheet starts collapsing, so selectedContact must be non-null by then.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.model.Party;
import com.norrevel.business.activities.ContactActivity;
import d.b.a.helpers.StringHelper;

public final class CallContactRunnable implements Runnable {

    public final ContactActivity activity;

    public CallContactRunnable(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){ContactActivity activity = this.activity;
        // Only a granted result leads to a call. Otherwise the CALL_PHONE array and 789 are passed on,
        // and nothing is dialed this run.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED)

            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 789);
        else {
                Intent intent = new Intent("android.intent.action.CALL");
                String uri;
                Party party = activity.selectedContact;
                // A non-empty code gives "tel:+" + code + contact, so code "44" and contact "7700"
                // give "tel:+447700". An empty code gives "tel:7700". code must be non-null.
                if (party.code.length() > 0) {
                    uri = StringHelper.startBuilder("tel:+").append(
                    activity.selectedContact.code).append(
                    activity.selectedContact.contact).toString(); }

                else  {uri = "tel:" + activity.selectedContact.contact;
                    }
                intent.setData(Uri.parse(uri));
                activity.startActivity(intent);
        }
    }
}
