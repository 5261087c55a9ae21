/*
 * Opens a help dialog on recording sales. Its "watch" button is handled by a new
 * SalesDialogClickListener for this activity, and its cancel button by the shared
 * AddSalesDismissListener.instance. A fresh dialog is built and shown on every click.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

public final class SalesHelpDialogListener implements View.OnClickListener {

    public final ActivityAddSales activity;

    public SalesHelpDialogListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The title, message and button labels all come from string resources, so they follow the
        // app's localisation.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getResources().getString(R.string.how_to_record_sales_title))
                .setMessage(activity.getResources().getString(R.string.how_to_record_sales_message))
                .setPositiveButton(activity.getResources().getString(R.string.watch), new SalesDialogClickListener(activity))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), AddSalesDismissListener.instance)
                .show();
    }
}
