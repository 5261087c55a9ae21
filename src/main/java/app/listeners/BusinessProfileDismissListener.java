/*
 * Dialog button listener that dismisses whichever dialog it is attached to, whatever button index
 * is passed in.
 */
package app.listeners;

import android.content.DialogInterface;

public final class BusinessProfileDismissListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final BusinessProfileDismissListener instance = new BusinessProfileDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
