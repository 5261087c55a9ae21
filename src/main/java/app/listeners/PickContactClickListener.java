/*
 * Opens the system picker over phone-number rows for the add-debt screen, but only if
 * READ_CONTACTS is granted. The chosen row comes back to the activity's onActivityResult under
 * request code 9768.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;

import com.norrevel.business.activities.AddDebtActivity;

public final class PickContactClickListener implements View.OnClickListener {
    public final AddDebtActivity activity;

    public PickContactClickListener(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddDebtActivity activity = this.activity;
        // Only a granted result opens the picker. Otherwise the READ_CONTACTS array and 679 are passed
        // on instead.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            // Nothing here opens the picker after the permission is granted. The user's next click
            // takes the else branch.
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_CONTACTS"}, 679);
        } else {
            activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 9768); }
    }
}
