package data.repository;

import app.model.FollowUp;

/**
 * Runs dao.insertInvoice for one row; callers queue it on the database executor.
 */
public final class InsertSalesTask implements Runnable {

    public final BusinessRepository repository;

    public final FollowUp sale;

    public InsertSalesTask(BusinessRepository repository, FollowUp sale) {
        this.repository = repository;
        this.sale = sale;
    }

    @Override
    public final void run() {
        repository.dao.insertInvoice(sale);
    }
}
