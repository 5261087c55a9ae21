/*
 * Shows an upgrade reminder dialog on the add-sales screen, inflated from upgrade_reminder_dialog
 * and given a transparent window background. Its proceed button is wired to DismissAndOpenListener
 * with the dialog and activity. Its cancel button is wired to DialogCloseListener with the dialog.
 * Setting it cancelable lets the back key or an outside tap close it too.
 */
package app.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

import app.ui.dialogs.DialogCloseListener;
import app.ui.dialogs.DismissAndOpenListener;
import d.b.a.helpers.StringHelper;

public final class UpgradeReminderRunnable implements Runnable {

    public final ActivityAddSales activity;

    public UpgradeReminderRunnable(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){ActivityAddSales activity = this.activity;
        // Does nothing at all when darkTheme (the subscription flag) is true or the activity is already destroyed.
        if (!activity.darkTheme && !activity.isDestroyed()) {
            // Inflating with a null parent drops the layout params of the root view. The dialog
            // then sizes the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.upgrade_reminder_dialog, null);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setView(view);
            builder.setCancelable(true);
            androidx.appcompat.app.AlertDialog dialog = builder.show();
            // The window is read after show(), once the dialog exists. The null check skips the
            // background change if no window is returned.
            Window window = dialog.getWindow();
            if (window != null)
        StringHelper.setWindowBackgroundColor(Color.TRANSPARENT, window);
            // The buttons are looked up on the inflated view, not on the activity, because they
            // live in the dialog's layout.
            Button proceed = (MaterialButton) view.findViewById(R.id.proceed);
            Button cancel = (MaterialButton) view.findViewById(R.id.cancel);
            proceed.setOnClickListener(new DismissAndOpenListener(dialog, activity));
            cancel.setOnClickListener(new DialogCloseListener(dialog));
            }
        }
}
