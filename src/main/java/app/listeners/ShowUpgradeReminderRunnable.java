/*
 * Shows the upgrade reminder over the add-stock screen; SaveStockClickListener posts it 300 ms
 * after a new stock entry is saved. It inflates the custom layout, shows it in a cancelable alert
 * dialog with a transparent window background, then wires proceed to DismissAndOpenListener and
 * cancel to DialogCloseListener.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddStock;

import d.b.a.helpers.StringHelper;
import app.ui.dialogs.DialogCloseListener;
import app.ui.dialogs.DismissAndOpenListener;

public final class ShowUpgradeReminderRunnable implements Runnable {
    public final ActivityAddStock activity;

    public ShowUpgradeReminderRunnable(ActivityAddStock activityAddStock) {
        this.activity = activityAddStock;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Because this runs after a delay, the activity may already be gone, and showing a dialog
        // on a destroyed activity would fail, so nothing is shown then.
        if (!activity.isDestroyed()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.upgrade_reminder_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setView(view);
            builder.setCancelable(true);
            AlertDialog dialog = builder.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window lets the inflated layout's own background show instead of
                // the default dialog frame.
                StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
            }
            Button proceed = (MaterialButton) view.findViewById(R.id.proceed);
            Button cancel = (MaterialButton) view.findViewById(R.id.cancel);
            proceed.setOnClickListener(new DismissAndOpenListener(dialog, activity));
            cancel.setOnClickListener(new DialogCloseListener(dialog));
        }
    }
}
