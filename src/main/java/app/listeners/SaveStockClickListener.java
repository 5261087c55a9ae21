/*
 * Validates the add-stock form and saves the entry. Product name, unit price and quantity are
 * checked in that order, and the first empty one gets its own toast with nothing saved. With all
 * three filled, the comma-stripped price goes to addStock as text along with the selected unit and
 * an id. An update reuses the incoming stockId and finishes the screen; a new entry uses the
 * current time and schedules the upgrade reminder.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddStock;

import me.abhinay.input.CurrencyEditText;

public final class SaveStockClickListener implements View.OnClickListener {
    public final ActivityAddStock activity;

    public SaveStockClickListener(ActivityAddStock activityAddStock) {
        this.activity = activityAddStock;
    }

    @Override
    public final void onClick(View view) {
        ActivityAddStock activity = this.activity;
        int length = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.productName)).getText()).length();
        Resources resources;
        int messageId;
        if (length == 0) {
            resources = activity.getResources();
            messageId = R.string.enter_product_name;
        } else if (String.valueOf(((CurrencyEditText) activity.findViewById(R.id.unitPrice)).getText()).length() == 0) {
            resources = activity.getResources();
            messageId = R.string.enter_unit_price;
        } else {
            if (String.valueOf(((AppCompatEditText) activity.findViewById(R.id.quantity)).getText()).length() != 0) {
                String productName = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.productName)).getText());
                // Commas are stripped before parsing, e.g. "1,250.5" becomes 1250.5 and is passed
                // on as "1250.5"; text that is still not a number throws NumberFormatException.
                double unitPrice = Double.parseDouble(String.valueOf(((CurrencyEditText) activity.findViewById(R.id.unitPrice))
                        .getText()).replace(",", ""));
                String quantity = String.valueOf(((AppCompatEditText) activity.findViewById(R.id.quantity)).getText());
                long currentTimeMillis = System.currentTimeMillis();
                boolean isUpdate = activity.getIntent().hasExtra("update");
                String price = String.valueOf(unitPrice);
                String unit = activity.selectedUnit;
                if (isUpdate) {
                    activity.addStock(productName, price, quantity, unit,
                            String.valueOf(activity.getIntent().getLongExtra("stockId", 0L)));
                    activity.finish();
                } else {
                    // New stock uses the current time as its id
                    activity.addStock(productName, price, quantity, unit, String.valueOf(currentTimeMillis));
                    // Runs 300 ms later on this thread's looper, after the message and field
                    // clearing below; ShowUpgradeReminderRunnable skips its dialog if the activity
                    // has been destroyed by then.
                    new Handler().postDelayed(new ShowUpgradeReminderRunnable(activity), 300L);
                }
                activity.dateUtils.hideKeyboard(activity);
                String message = activity.getResources().getString(R.string.stock_added_successfully);
                activity.dateUtils.showMessage(message);
                ((AppCompatEditText) activity.findViewById(R.id.productName)).setText("");
                ((CurrencyEditText) activity.findViewById(R.id.unitPrice)).setText("");
                ((AppCompatEditText) activity.findViewById(R.id.quantity)).setText("");
                // Returning here skips the validation toast shared by the empty-field branches.
                return;
            }
            resources = activity.getResources();
            messageId = R.string.enter_quantity;
        }
        Toast.makeText(activity, resources.getString(messageId), Toast.LENGTH_SHORT).show();
    }
}
