package app.business.repository;

import app.model.Product;
import data.repository.BusinessRepository;

/**
 * Runs dao.deleteStock for one row; callers queue it on the database executor.
 */
public final class DeleteStockTask implements Runnable {

    public final BusinessRepository repository;

    public final Product stock;

    public DeleteStockTask(BusinessRepository repository, Product stock) {
        this.repository = repository;
        this.stock = stock;
    }

    @Override
    public final void run() {
        repository.dao.deleteStock(stock);
    }
}
