package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog; any button click dismisses it.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener2 instance = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
