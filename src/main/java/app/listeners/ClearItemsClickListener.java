/*
 * On click, resets the add-sales form and then empties the activity's list of invoice items.
 */
package app.listeners;

import android.view.View;

import com.norrevel.business.activities.ActivityAddSales;

import java.util.ArrayList;

import app.model.Product;

import kotlin.jvm.internal.Intrinsics;

public final class ClearItemsClickListener implements View.OnClickListener {
    public final ActivityAddSales activity;

    public ClearItemsClickListener(ActivityAddSales activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // clearForm runs before the list check, so the form is cleared even when invoiceItems is
        // null and the click then throws.
        activity.clearForm();
        ArrayList<Product> items = activity.invoiceItems;
        // The list is cleared in place, so every holder of this same list reference sees it empty.
        if (items != null)
            items.clear();
        else Intrinsics.throwUninitializedPropertyAccessException("itemBoughtList");
    }
}
