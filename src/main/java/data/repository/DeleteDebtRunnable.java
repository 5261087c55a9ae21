package data.repository;

import app.model.Customer;

/**
 * Runs dao.deleteDebt for one row; callers queue it on the database executor.
 */
public final class DeleteDebtRunnable implements Runnable {

    public final BusinessRepository repository;

    public final Customer debt;

    public DeleteDebtRunnable(BusinessRepository repository, Customer debt) {
        this.repository = repository;
        this.debt = debt;
    }

    @Override
    public final void run() {
        repository.dao.deleteDebt(debt);
    }
}
