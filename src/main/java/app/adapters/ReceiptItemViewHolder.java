package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

/**
 * Holds the four text views of a receipt line. The serial number comes from the id sn.
 */
public final class ReceiptItemViewHolder extends RecyclerView.ViewHolder {

	public final MaterialTextView quantity;
	public final MaterialTextView item;
	public final MaterialTextView price;
	public final MaterialTextView serialNumber;

	public ReceiptItemViewHolder(View layout) {
		super(layout);
		View findViewById = layout.findViewById(R.id.quantity);
		this.quantity = (MaterialTextView) findViewById;

		View findViewById2 = layout.findViewById(R.id.item);
		this.item = (MaterialTextView) findViewById2;

		View findViewById3 = layout.findViewById(R.id.price);
		this.price = (MaterialTextView) findViewById3;

		View findViewById4 = layout.findViewById(R.id.sn);
		// Each lookup must match a MaterialTextView in itemview_receipt_items, or the cast throws.
		this.serialNumber = (MaterialTextView) findViewById4;
	}
}
