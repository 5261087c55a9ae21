package app.data.repository;

import app.model.FollowUp;
import data.repository.BusinessRepository;

/**
 * Runs dao.deleteInvoice for one row; callers queue it on the database executor.
 */
public final class DeleteInvoiceTask implements Runnable {

    public final BusinessRepository repository;

    public final FollowUp sale;

    public DeleteInvoiceTask(BusinessRepository repository, FollowUp sale) {
        this.repository = repository;
        this.sale = sale;
    }

    @Override
    public final void run() {
        repository.dao.deleteInvoice(sale);
    }
}
