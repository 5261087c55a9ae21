package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norrevel.business.activities.MainActivity;

/**
 * The sheet's call button, run once the sheet has collapsed: calls the support line when the call
 * permission is held, else asks for it with MainActivity's request code 244.
 */
public final class MainSheetCallRunnable implements Runnable {

    public final MainActivity activity;

    public MainSheetCallRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 244);
            return;
        }
        Intent intent = new Intent("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:+15555550100"));
        activity.startActivity(intent);
    }
}
