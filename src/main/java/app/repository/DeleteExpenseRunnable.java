package app.repository;

import app.model.Expense;
import data.repository.BusinessRepository;

/**
 * Runs dao.deleteExpense for one row; callers queue it on the database executor.
 */
public final class DeleteExpenseRunnable implements Runnable {

    public final BusinessRepository repository;

    public final Expense expense;

    public DeleteExpenseRunnable(BusinessRepository repository, Expense expense) {
        this.repository = repository;
        this.expense = expense;
    }

    @Override
    public final void run() {
        repository.dao.deleteExpense(expense);
    }
}
