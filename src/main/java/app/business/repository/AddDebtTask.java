package app.business.repository;

import app.model.Customer;
import data.repository.BusinessRepository;

/**
 * Runs dao.insertDebt for one row; callers queue it on the database executor.
 */
public final class AddDebtTask implements Runnable {

    public final BusinessRepository repository;

    public final Customer debt;

    public AddDebtTask(BusinessRepository repository, Customer debt) {
        this.repository = repository;
        this.debt = debt;
    }

    @Override
    public final void run() {
        repository.dao.insertDebt(debt);
    }
}
