package app.adapters;

import android.view.View;

import app.model.Product;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On a stock row click, passes the Product captured at bind time to the StockAdapter's
 * onItemClick. requireNonNull throws a NullPointerException before the callback runs if the row
 * was bound with no Product, so the callback never receives null.
 */
public final class StockItemClickListener implements View.OnClickListener {

    public final StockAdapter adapter;
    public final Product stock;

    public StockItemClickListener(StockAdapter adapter, Product stock) {
        this.adapter = adapter;
        this.stock = stock;
    }

    @Override
    public final void onClick(View view) {
        Function1<Product, Unit> onItemClick = adapter.onItemClick;
        Objects.requireNonNull(stock);
        onItemClick.invoke(stock);
    }
}
