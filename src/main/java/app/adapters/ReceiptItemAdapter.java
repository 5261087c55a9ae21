/*
 * Lists the products of a receipt in itemview_receipt_items rows numbered from one, with quantity,
 * name and price. The adapter keeps the very list passed to the constructor and has no setter.
 * Changes to that list show only after the caller notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevel.business.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.currency.Currency;
import app.model.Product;

public final class ReceiptItemAdapter extends RecyclerView.Adapter<ReceiptItemViewHolder> {

	public Context context;
	public ArrayList<Product> items;

	public ReceiptItemAdapter(Context context, ArrayList<Product> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getItemCount() {
		// items must not be null. Unlike the other adapters, there is no empty fallback here.
		return this.items.size();
	}

	@Override
	public ReceiptItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.itemview_receipt_items, parent, false);
		return new ReceiptItemViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(ReceiptItemViewHolder holder, int position) {
		Product product = this.items.get(position);
		DecimalFormat formatter = new DecimalFormat("#,###");
		// Adapter positions start at zero, so the first row is numbered "1".
		holder.serialNumber.setText(String.valueOf(position + 1));
		holder.quantity.setText(String.valueOf(product.quantity));
		holder.item.setText(product.name);
		// The price follows the currency code and a space, grouped by thousands and rounded to a
		// whole number. For example, 2500 becomes "2,500".
		holder.price.setText(Currency.currencyCode + " " + formatter.format(product.price));
	}
}
