/*
 * Lists FollowUp records as itemview_sales rows with customer name, date and amount, styled by the
 * record's action. Only an action exactly equal to "sales" gets the in icon, green text and a
 * plain amount. Any other value, null included, gets the out icon, red text and a minus sign.
 * setSales replaces the list and redraws all rows, and a null list shows none.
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
import app.model.FollowUp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SalesAdapter extends RecyclerView.Adapter<SalesViewHolder> {

	public Context context;
	public List<FollowUp> sales;
	public final Function1<FollowUp, Unit> clickListener;

	public SalesAdapter(Context context, Function1<? super FollowUp, Unit> clickListener) {
		this.context = context;
		this.clickListener = (Function1<FollowUp, Unit>) clickListener;
	}

	@Override
	public int getItemCount() {
		List<FollowUp> list = this.sales;
		if (list != null) {
			Intrinsics.checkNotNull(list);
			return list.size();
		}
		return 0;
	}

	@Override
	public SalesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.itemview_sales, parent, false);
		return new SalesViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(SalesViewHolder holder, int position) {
		FollowUp followUp = null;
		List<FollowUp> list = this.sales;
		if (list == null) {
		} else {
			followUp = list.get(position);
		}
		holder.customerName.setText(followUp == null ? null : followUp.name);
		// Throws if the list held a null entry; the name line above guards against null only for
		// its own call.
		Intrinsics.checkNotNull(followUp);
		// The date string is shown as stored, with no formatting.
		holder.dateCreated.setText(followUp.date);
		DecimalFormat formatter = new DecimalFormat("#,###");
		// Sales are shown as incoming money, everything else as outgoing
		if (Intrinsics.areEqual(followUp.action, "sales")) {
			holder.action.setImageResource(R.drawable.ic_in);
			holder.totalAmount.setTextColor(context.getResources().getColor(R.color.green));
			holder.totalAmount.setText(Currency.currencyCode + ' ' + formatter.format(followUp.amount));
		} else {
			holder.action.setImageResource(R.drawable.ic_out);
			holder.totalAmount.setTextColor(context.getResources().getColor(R.color.red));
			// For an amount of 2500 this gives the currency code, a space, then "-2,500".
			holder.totalAmount.setText(Currency.currencyCode + " -" + formatter.format(followUp.amount));
		}
		// A new listener holding this adapter and the current record is attached on every bind,
		// because recycled holders change records.
		holder.itemView.setOnClickListener(new ListingClickListener(this, followUp));
	}

	public final void setSales(List<FollowUp> sales) {
		this.sales = sales;
		notifyDataSetChanged();
	}
}
