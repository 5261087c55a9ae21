package app.listeners;

import android.content.DialogInterface;

/**
 * Listener that only dismisses the dialog.
 * Does not close the activity.
 * */
public final class PhoneConfirmDismissListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance of this listener.
     * */
    public static final PhoneConfirmDismissListener INSTANCE;

    static {
        // Created once when the class loads. The listener holds no state, so one instance serves
        // every dialog.
        PhoneConfirmDismissListener listener = new PhoneConfirmDismissListener();
        INSTANCE = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
