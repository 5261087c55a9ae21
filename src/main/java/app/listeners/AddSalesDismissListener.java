/*
 * Shared, stateless dialog button handler: a click on any button dismisses the dialog that was
 * clicked.
 */
package app.listeners;

import android.content.DialogInterface;

final public class AddSalesDismissListener implements DialogInterface.OnClickListener {

    public static final AddSalesDismissListener instance = new AddSalesDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
