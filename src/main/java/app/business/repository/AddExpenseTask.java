package app.business.repository;

import app.model.Expense;
import data.repository.BusinessRepository;

/**
 * Runs dao.insertExpense for one row; callers queue it on the database executor.
 */
public final class AddExpenseTask implements Runnable {

    public final BusinessRepository repository;

    public final Expense expense;

    public AddExpenseTask(BusinessRepository repository, Expense expense) {
        this.repository = repository;
        this.expense = expense;
    }

    @Override
    public final void run() {
        repository.dao.insertExpense(expense);
    }
}
