package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless dialog button handler that only dismisses its dialog. The one shared instance can
 * serve any button, whatever which is.
 */
public final class DebtDismissClickListener implements DialogInterface.OnClickListener {
    public static final DebtDismissClickListener instance = new DebtDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
