package app.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.binding.RefreshListBinding;
import app.model.Expense;

/**
 * Shows the stored expenses: keeps a copy as the fragment's full list, hands it to the adapter and
 * shows the empty state when there are none.
 */
public final class ExpensesObserver implements Observer<List<Expense>> {
    public final ExpensesFragment fragment;

    public ExpensesObserver(ExpensesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<Expense> expenses) {
        fragment.expensesList = new ArrayList<>(expenses);
        fragment.expensesAdapter.setExpenses(fragment.expensesList);
        RefreshListBinding binding = fragment.expensesBinding;
        binding.recyclerView.setAdapter(fragment.expensesAdapter);
        binding.container.setVisibility(expenses.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
