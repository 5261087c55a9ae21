/*
 * Shows Expense entries as itemview_expenses rows of category and amount. Data comes in through
 * setExpenses, which swaps the whole list and asks the RecyclerView to redraw every row. A null
 * list shows nothing.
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
import app.model.Expense;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseAdapter extends RecyclerView.Adapter<ExpenseViewHolder> {

	public Context context;
	public List<Expense> expenses;

	public ExpenseAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getItemCount() {
		List<Expense> list = this.expenses;
		if (list != null) {
			Intrinsics.checkNotNull(list);
			return list.size();
		}
		return 0;
	}

	@Override
	public ExpenseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View layout = LayoutInflater.from(context).inflate(R.layout.itemview_expenses, parent, false);
		return new ExpenseViewHolder(layout);
	}

	@Override
	public void onBindViewHolder(ExpenseViewHolder holder, int position) {
		List<Expense> list = this.expenses;
		Expense expense = null;
		if (list == null) {
		} else {
			expense = list.get(position);
		}
		holder.category.setText(expense == null ? null : expense.category);
		DecimalFormat formatter = new DecimalFormat("#,###");
		// The text is the static currency code, a space, then the value grouped by thousands with
		// no decimals. For example, 1500.75 shows as the code followed by "1,501".
		holder.amount.setText(new StringBuilder().append(Currency.currencyCode).append(' ').append(formatter.format(expense == null ? null : Double.valueOf(expense.amount))).toString());
		// One shared listener instance serves every row, since it holds no row data.
		holder.itemView.setOnClickListener(NoOpClickListener.instance);
	}

	public final void setExpenses(List<Expense> expenses) {
		this.expenses = expenses;
		notifyDataSetChanged();
	}
}
