/*
 * On a click in a StockPickerAdapter row, passes the Product bound to that row to the adapter's
 * clickListener. requireNonNull first rejects a null Product with a NullPointerException, so the
 * callback is invoked only with a real item.
 */
package app.adapters;

import android.view.View;

import app.model.Product;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StockRowClickListener implements View.OnClickListener {

    public final StockPickerAdapter host;
    public final Product stock;

    public StockRowClickListener(StockPickerAdapter host, Product stock) {
        this.host = host;
        this.stock = stock;
    }

    @Override
    public final void onClick(View view) {
        Function1<Product, Unit> onItemClick = host.clickListener;
        Objects.requireNonNull(stock);
        onItemClick.invoke(stock);
    }
}
