/*
 * Shared, stateless dialog-button handler that dismisses whichever dialog was clicked, whatever
 * the button.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

    public static final DialogCloseListener INSTANCE = new DialogCloseListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
