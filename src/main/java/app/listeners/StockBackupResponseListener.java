package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.norrevel.business.activities.ActivityAddStock;

import org.json.JSONException;
import org.json.JSONObject;

import app.business.dao.BusinessViewModel;
import app.model.Product;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the server's reply to a stock backup. The item's name, price and quantity are captured
 * as strings at construction and parsed only if the reply's message field equals success. The
 * product is then stored through the screen's view model with the screen's selected unit, the
 * current time and the status SAVED. Any other message, a reply that is not JSON, or a reply with
 * no message field shows a failure toast.
 */
public final class StockBackupResponseListener implements Response.Listener<String> {
    public final ActivityAddStock activity;
    public final String productName;
    public final String productPrice;
    public final String quantity;

    @Override
    public final void onResponse(String response) {
        try {
            ActivityAddStock activityAddStock = this.activity;
            String productName = this.productName;
            String productPrice = this.productPrice;
            String quantity = this.quantity;
            Intrinsics.checkNotNullParameter(activityAddStock, "this$0");
            Intrinsics.checkNotNullParameter(productName, "$product_name");
            Intrinsics.checkNotNullParameter(productPrice, "$product_price");
            Intrinsics.checkNotNullParameter(quantity, "$quantity");
            Log.d("debugger RESPONSE", response);
            // The comparison is exact and case-sensitive, so a message of Success, or one with
            // extra spaces, counts as a failure.
            if (Intrinsics.areEqual(new JSONObject(response).getString("message"), "success")) {
                BusinessViewModel businessViewModel = activityAddStock.viewModel;
                if (businessViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                // Price and quantity are parsed only after the server accepts the backup: "12.5"
                // and "3" become 12.5 and 3. A quantity of "3.0", however, makes parseLong throw
                // NumberFormatException, and the catch below does not handle that.
                businessViewModel.addStock(new Product(productName, Double.parseDouble(productPrice), Long.parseLong(quantity), activityAddStock.selectedUnit, System.currentTimeMillis(), "SAVED"));
                return;
            }
            Toast.makeText(activityAddStock, "Failed to backup", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // Such a body shows the same toast as a failed backup.
            Toast.makeText(this.activity, "Failed to backup", Toast.LENGTH_SHORT).show();
        }
    }

    public StockBackupResponseListener(ActivityAddStock activityAddStock, String productName, String productPrice, String quantity) {
        this.activity = activityAddStock;
        this.productName = productName;
        this.productPrice = productPrice;
        this.quantity = quantity;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
