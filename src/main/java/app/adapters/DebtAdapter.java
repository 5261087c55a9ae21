/*
 * Lists Customer debts, one itemview_debt row each, showing the name, the days left until the
 * customer's date, and the balance. The currency string given at construction is put in front of
 * the amount as it is, with no space. As in the other adapters, a null debts list counts as empty.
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

import app.model.Customer;
import app.ui.dialogs.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DebtAdapter extends RecyclerView.Adapter<DebtViewHolder> {

	public Context context;
	public List<Customer> debts;
	public String currency;
	public final Function2<Customer, View, Unit> clickListener;

	public DebtAdapter(Context context, String currency, Function2<? super Customer, ? super View, Unit> clickListener) {
		this.context = context;
		this.currency = currency;
		this.clickListener = (Function2<Customer, View, Unit>) clickListener;
	}

	@Override
	public int getItemCount() {
		List<Customer> list = this.debts;
		if (list != null) {
			Intrinsics.checkNotNull(list);
			return list.size();
		}
		return 0;
	}

	@Override
	public DebtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.itemview_debt, parent, false);
		return new DebtViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(DebtViewHolder holder, int position) {
		Customer customer = null;
		List<Customer> list = this.debts;
		if (list != null) {
			customer = list.get(position);
		}
		holder.name.setText(customer == null ? null : customer.name);
		// The name line above guards against null only for its own call. This check then throws if
		// the list held a null Customer, so the lines below need no guard.
		Intrinsics.checkNotNull(customer);
		// No days left means the debt is already due
		holder.daysLeft.setText(DateUtils.Companion.daysLeft(customer.date) == 0L ? "Over due" : DateUtils.Companion.daysLeft(customer.date) + " days left");
		// "#,###" groups thousands and drops decimals with half-even rounding. For example,
		// currency "$" and balance 1234567.5 give "$1,234,568".
		DecimalFormat formatter = new DecimalFormat("#,###");
		holder.amount.setText(currency + formatter.format(customer.balance));
		holder.itemView.setOnClickListener(new ItemViewClickListener(this, customer, holder));
	}
}
