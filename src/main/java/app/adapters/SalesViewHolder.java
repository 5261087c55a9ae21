/*
 * Finds a sales row's name, amount and date text views and its action icon once per holder.
 * onBindViewHolder then resets the icon and the text color on every bind.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class SalesViewHolder extends RecyclerView.ViewHolder {
	public final MaterialTextView customerName;
	public final MaterialTextView totalAmount;
	public final MaterialTextView dateCreated;
	public final AppCompatImageView action;

	public SalesViewHolder(View layout) {
		super(layout);
		View customerNameView = layout.findViewById(R.id.customerName);
		this.customerName = (MaterialTextView) customerNameView;

		View totalAmountView = layout.findViewById(R.id.totalAmount);
		this.totalAmount = (MaterialTextView) totalAmountView;

		View dateCreatedView = layout.findViewById(R.id.dateCreated);
		this.dateCreated = (MaterialTextView) dateCreatedView;

		View actionView = layout.findViewById(R.id.action);
		// The action view must be an AppCompatImageView because the adapter sets an image resource
		// on it. Another type under this id throws ClassCastException.
		this.action = (AppCompatImageView) actionView;
	}
}
