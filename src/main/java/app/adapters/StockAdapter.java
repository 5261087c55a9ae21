/*
 * Shows Product records as rows from the itemview_stocks layout, each with name, a formatted date,
 * quantity and a price prefixed by the currency code. The items list starts unset and is assigned
 * from outside through the public field. Until then getItemCount reports zero, so no rows are
 * bound. Each bind attaches a StockItemClickListener that hands the row's Product to the
 * onItemClick callback given at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.currency.Currency;
import app.model.Product;
import com.norrevel.business.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StockAdapter extends RecyclerView.Adapter<StockViewHolder> {

    public Context context;
    public List<Product> items;
    public final Function1<Product, Unit> onItemClick;

    public StockAdapter(Context context, Function1<? super Product, Unit> clickListener) {
        this.context = context;
        // The wildcard callback is cast to Function1<Product, Unit> so listeners can invoke it
        // with a Product. A function that accepts a supertype of Product accepts any Product, so
        // the call works at runtime.
        this.onItemClick = (Function1<Product, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(StockViewHolder holder, int position) {
        Product item = this.items == null ? null : this.items.get(position);
        String pricePattern = "#,###";
        // The pattern "#,###" groups thousands and shows no decimals. For example, 1234567 formats
        // as 1,234,567 in a comma-grouping locale, and fractional prices are rounded to whole
        // numbers.
        DecimalFormat priceFormat = new DecimalFormat(pricePattern);
        holder.name.setText(item == null ? null : item.name);
        String datePattern = "EEE, d MMM yyyy";
        // The row's date is when the product was added: its id, minStock, is that time.
        long addedAt = item.minStock;
        TextView dateView = holder.dateCreated;
        // The pattern gives the abbreviated weekday, the unpadded day of month, the short month
        // name and a four-digit year, using the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
        // Date takes milliseconds since the epoch, so minStock is read as such a timestamp.
        Date date = new Date(addedAt);
        String dateText = dateFormat.format(date);
        dateView.setText(dateText);
        // The quantity is followed by a fixed suffix; a quantity of 12 shows as "12 (in stock)".
        holder.quantity.setText((item == null ? null : item.quantity) + " (in stock)");
        // The price view (id itemCategory) shows the price, prefixed by the currency code and a space.
        holder.price.setText(Currency.currencyCode + ' ' + priceFormat.format(item != null ? item.price : null));
        holder.itemView.setOnClickListener(new StockItemClickListener(this, item));
    }

    @Override
    public StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(this.context)
                .inflate(R.layout.itemview_stocks, parent, false);
        return new StockViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // Reports zero while items is null, so RecyclerView binds no rows before a list has been
        // assigned.
        return this.items != null ? this.items.size() : 0;
    }
}
