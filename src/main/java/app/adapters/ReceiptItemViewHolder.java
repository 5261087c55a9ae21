/*
 * Holds the quantity, item name, price and serial-number text views of a receipt row. They are
 * found once when the holder is created, so each bind only sets text.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class ReceiptItemViewHolder extends RecyclerView.ViewHolder {

	public final MaterialTextView quantity;
	public final MaterialTextView item;
	public final MaterialTextView price;
	public final MaterialTextView serialNumber;

	public ReceiptItemViewHolder(View layout) {
		super(layout);
		View quantityView = layout.findViewById(R.id.quantity);
		this.quantity = (MaterialTextView) quantityView;

		View itemNameView = layout.findViewById(R.id.item);
		this.item = (MaterialTextView) itemNameView;

		View priceView = layout.findViewById(R.id.price);
		this.price = (MaterialTextView) priceView;

		// The serial number sits under the id sn. Like the other views, it must be a
		// MaterialTextView or the cast throws.
		View serialNumberView = layout.findViewById(R.id.sn);
		this.serialNumber = (MaterialTextView) serialNumberView;
	}
}
