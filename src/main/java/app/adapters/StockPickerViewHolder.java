/*
 * Caches a picker row's name and price views, found by the ids iName and iPrice, so the adapter
 * can show or hide the price on each bind.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class StockPickerViewHolder extends RecyclerView.ViewHolder {

	public final MaterialTextView name;
	public final MaterialTextView price;

	public StockPickerViewHolder(View layout) {
		super(layout);
		View nameView = layout.findViewById(R.id.iName);
		this.name = (MaterialTextView) nameView;

		View priceView = layout.findViewById(R.id.iPrice);
		this.price = (MaterialTextView) priceView;
	}
}
