/*
 * When run, shows an upgrade reminder built from a custom layout on the calculator screen. It
 * shows only in light theme on a live activity. The Proceed and Cancel buttons are wired to the
 * shown alert once it is displayed.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.google.android.material.button.MaterialButton;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityCalculator;

import app.ui.dialogs.DialogCloseListener;
import app.ui.dialogs.DismissAndOpenListener;

import kotlin.jvm.internal.Intrinsics;

public final class CalculatorUpgradeReminderRunnable implements Runnable {
    public final ActivityCalculator activity;

    public CalculatorUpgradeReminderRunnable(ActivityCalculator activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCalculator calculator = activity;
        // In dark theme nothing is shown at all. The isDestroyed check keeps a dialog from being
        // attached to a window that no longer exists.
        if (!activity.darkTheme && !activity.isDestroyed()) {
            View dialogView = LayoutInflater.from(calculator).inflate(R.layout.upgrade_reminder_dialog, null);
            // The light alert style is fixed here, which is why dark theme skips the dialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(calculator, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setView(dialogView);
            builder.setCancelable(true);
            // show() returns the displayed dialog. Listeners are attached after this because the
            // buttons live in dialogView, which exists before and after showing.
            final androidx.appcompat.app.AlertDialog alert = builder.show();
            Intrinsics.checkNotNull(alert);
            Window window = alert.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            MaterialButton proceed = dialogView.findViewById(R.id.proceed);
            MaterialButton cancel = dialogView.findViewById(R.id.cancel);
            // Both button listeners receive the alert itself, so they act on this particular
            // dialog instance.
            proceed.setOnClickListener(new DismissAndOpenListener(alert, activity));
            cancel.setOnClickListener(new DialogCloseListener(alert));
        }
    }
}
