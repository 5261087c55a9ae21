/*
 * Stateless dialog-button handler that only dismisses the dialog it belongs to; the static
 * INSTANCE is shared rather than built per dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class DialogDismissOnlyListener implements DialogInterface.OnClickListener {
    public static final DialogDismissOnlyListener INSTANCE = new DialogDismissOnlyListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
