/*
 * Opens ActivityAddStock in update mode for the stock selected in MainActivity, passing its fields
 * as intent extras, then applies a slide transition. Each extra reads selectedStock again. If
 * there is no selection, every field extra is null while "update" stays true.
 */
package app.listeners;

import android.content.Intent;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddStock;
import com.norrevel.business.activities.MainActivity;

import app.model.Product;

public final class EditStockRunnable implements Runnable {

    public final MainActivity activity;

    public EditStockRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){MainActivity activity = this.activity;
        Intent intent = new Intent(activity, ActivityAddStock.class);
        intent.putExtra("update", true);
        Product product = activity.selectedStock;
        intent.putExtra("stockName", (product== null) ? null : product.name);
        product = activity.selectedStock;
        // Price and quantity are boxed so that both branches of the conditional have an object
        // type. With a selection, they go in as a Double and a Long.
        intent.putExtra("stockPrice", (product== null) ? null : Double.valueOf(product.price));
        product = activity.selectedStock;
        intent.putExtra("unit", (product== null) ? null : product.unit);
        product = activity.selectedStock;
        intent.putExtra("stockId", (product== null) ? null : Long.valueOf(product.minStock));
        product = activity.selectedStock;
        intent.putExtra("stockQuantity", (product== null) ? null : Long.valueOf(product.quantity));
        activity.startActivity(intent);
        // overridePendingTransition must come right after startActivity for the animation to apply
        // to this launch.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left); }
}
