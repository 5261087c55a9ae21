/*
 * Finds the name, amount and days-left views of a debt row once per holder and casts each to
 * MaterialTextView. A view of another type under those ids throws ClassCastException when the
 * holder is created.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class DebtViewHolder extends RecyclerView.ViewHolder {
	public final MaterialTextView name;
	public final MaterialTextView amount;
	public final MaterialTextView daysLeft;

	public DebtViewHolder(View layout) {
		super(layout);
		View nameView = layout.findViewById(R.id.name);
		this.name = (MaterialTextView) nameView;

		View amountView = layout.findViewById(R.id.amount);
		this.amount = (MaterialTextView) amountView;

		View daysLeftView = layout.findViewById(R.id.daysLeft);
		this.daysLeft = (MaterialTextView) daysLeftView;
	}
}
