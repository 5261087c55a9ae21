/*
 * Stateless dialog button handler shared through one static instance; a click on any button just
 * dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

final public class ProfileImageDismissListener implements DialogInterface.OnClickListener {

    public static final ProfileImageDismissListener instance = new ProfileImageDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
