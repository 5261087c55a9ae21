package app.business.repository;

import app.model.Product;
import data.repository.BusinessRepository;

/**
 * Runs dao.updateStock for one row; callers queue it on the database executor.
 */
public final class UpdateStockTask implements Runnable {

    public final BusinessRepository repository;

    public final Product stock;

    public UpdateStockTask(BusinessRepository repository, Product stock) {
        this.repository = repository;
        this.stock = stock;
    }

    @Override
    public final void run() {
        repository.dao.updateStock(stock);
    }
}
