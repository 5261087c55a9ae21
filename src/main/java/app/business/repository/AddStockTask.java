package app.business.repository;

import app.model.Product;
import data.repository.BusinessRepository;

/**
 * Runs dao.insertStock for one row; callers queue it on the database executor.
 */
public final class AddStockTask implements Runnable {

    public final BusinessRepository repository;

    public final Product stock;

    public AddStockTask(BusinessRepository repository, Product stock) {
        this.repository = repository;
        this.stock = stock;
    }

    @Override
    public final void run() {
        repository.dao.insertStock(stock);
    }
}
