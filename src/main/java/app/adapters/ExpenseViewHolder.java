/*
 * Caches the amount and category views of an expense row at creation, so binding does no view
 * lookups. Each must be a MaterialTextView in the layout.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class ExpenseViewHolder extends RecyclerView.ViewHolder {
	public final MaterialTextView amount;
	public final MaterialTextView category;


	public ExpenseViewHolder(View layout) {
		super(layout);
		View amountView = layout.findViewById(R.id.amount);
		this.amount = (MaterialTextView) amountView;

		View categoryView = layout.findViewById(R.id.category);
		this.category = (MaterialTextView) categoryView;
	}
}
