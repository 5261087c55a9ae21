/*
 * Sends a "DEBT" action through LocalBroadcastManager, so it reaches only receivers registered in
 * this app's process. It then leaves the add-debt screen through onBackPressed.
 */
package app.listeners;

import android.content.Intent;

import com.norrevel.business.activities.AddDebtActivity;

public final class DebtSavedRunnable implements Runnable {

    public final AddDebtActivity activity;

    public DebtSavedRunnable(AddDebtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){AddDebtActivity activity = this.activity;
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("DEBT"));
        activity.onBackPressed(); }
}
