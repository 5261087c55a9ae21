package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.norrevel.business.activities.MainActivity;

/**
 * Listener for the positive button in the permissions
 * request to call phone numbers.
 * */
public final class CallPermissionDialogListener implements DialogInterface.OnClickListener {
    /**
     * The activity that requests the permission.
     * */
    public final MainActivity activity;

    /** Default constructor. Initialize all the variables */
    public CallPermissionDialogListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The permission result comes back with request code 244, so the result handler must test
        // for this same value.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 244);
    }
}
