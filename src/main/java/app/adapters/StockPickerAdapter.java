/*
 * Shows Product stock as itemview_stock_item rows of name and price to pick from. A tap on a row
 * goes to a listener given this adapter and that row's Product. The stocks field has no setter, so
 * whoever assigns it must notify the adapter. An entry named exactly "Other", case included, has
 * its price hidden.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevel.business.R;

import java.text.DecimalFormat;
import java.util.List;

import app.currency.Currency;
import app.model.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StockPickerAdapter extends RecyclerView.Adapter<StockPickerViewHolder> {

	public Context context;
	public List<Product> stocks;
	public final Function1<Product, Unit> clickListener;

	public StockPickerAdapter(Context context, Function1<? super Product, Unit> clickListener) {
		this.context = context;
		this.clickListener = (Function1<Product, Unit>) clickListener;
	}

	@Override
	public int getItemCount() {
		List<Product> list = this.stocks;
		if (list != null) {
			Intrinsics.checkNotNull(list);
			return list.size();
		}
		return 0;
	}

	@Override
	public StockPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.itemview_stock_item, parent, false);
		return new StockPickerViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(StockPickerViewHolder holder, int position) {
		Product product = null;
		List<Product> list = this.stocks;
		if (list == null) {
		} else {
			product = list.get(position);
		}
		DecimalFormat formatter = new DecimalFormat("#,###");
		holder.name.setText(product == null ? null : product.name);
		// The price is the currency code, a space and the amount grouped by thousands with no
		// decimals. For example, 1200 becomes "1,200".
		holder.price.setText(new StringBuilder().append(Currency.currencyCode).append(' ').append(formatter.format(product == null ? null : Double.valueOf(product.price))).toString());
		// The "Other" entry shows no price
		if (kotlin.text.StringsKt.equals(product == null ? null : product.name, "Other", false)) {
			holder.price.setVisibility(View.GONE);
		} else {
			// Setting VISIBLE again is needed because holders are recycled. Without it, a row that
			// once showed "Other" would keep its price hidden.
			holder.price.setVisibility(View.VISIBLE);
		}
		holder.itemView.setOnClickListener(new StockRowClickListener(this, product));
	}

}
