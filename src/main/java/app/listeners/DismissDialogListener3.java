package app.listeners;

import android.content.DialogInterface;

/**
 * Listener that only dismisses the dialog.
 * Does not close the activity.
 * */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    /**
     * Shared instance of this listener.
     * */
    public static final DismissDialogListener3 INSTANCE;

    static {
        // Created once when the class loads. The listener holds no state, so one instance serves
        // every dialog.
        DismissDialogListener3 listener = new DismissDialogListener3();
        INSTANCE = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
