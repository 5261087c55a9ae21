package app.business.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.business.repository.AddContactTask;
import app.business.repository.AddDebtTask;
import app.business.repository.AddExpenseTask;
import app.business.repository.AddStockTask;
import data.repository.BusinessRepository;
import app.business.repository.UpdateStockTask;

import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;

import com.norrevel.business.db.Database;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Exposes the repository's LiveData lists and queues adds and stock updates. No delete passes
 * through this class.
 */
public final class BusinessViewModel extends androidx.lifecycle.AndroidViewModel {

    public final BusinessRepository repository;

    public final LiveData<List<Customer>> debts;

    public final LiveData<List<Expense>> expenses;

    public final LiveData<List<FollowUp>> invoices;

    public final LiveData<List<Party>> contacts;

    public final LiveData<List<Product>> stocks;

    /**
     * The five LiveData fields are the repository's own objects, read once here.
     */
    public BusinessViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new BusinessRepository(application);
        this.contacts = repository.contacts;
        this.stocks = repository.stocks;
        this.invoices = repository.invoices;
        this.debts = repository.debts;
        this.expenses = repository.expenses;
    }

    /**
     * A null stock throws before anything is queued. The write runs later on Database.executor, so
     * this returns before the row is stored, and a failure there does not reach the caller.
     */
    public final void addStock(Product stock) {
        Intrinsics.checkNotNullParameter(stock, "stock");
        BusinessRepository repository = this.repository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(stock, "stock");
        Database database = Database.INSTANCE;
        // Runs the write on the database executor
        Database.executor.execute(new AddStockTask(repository, stock));
    }

    /**
     * Same order as addStock: check the argument, then queue the task.
     */
    public final void addContact(Party contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        BusinessRepository repository = this.repository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(contact, "contact");
        Database database = Database.INSTANCE;
        Database.executor.execute(new AddContactTask(repository, contact));
    }

    public final void addExpense(Expense expenses) {
        Intrinsics.checkNotNullParameter(expenses, "expenses");
        BusinessRepository repository = this.repository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(expenses, "expenses");
        Database database = Database.INSTANCE;
        Database.executor.execute(new AddExpenseTask(repository, expenses));
    }

    /**
     * The update is queued like an add, so it can run before or after an earlier queued write only
     * as the executor orders them.
     */
    public final void updateStock(Product stock) {
        Intrinsics.checkNotNullParameter(stock, "stock");
        BusinessRepository repository = this.repository;
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(stock, "stock");
        Database database = Database.INSTANCE;
        Database.executor.execute(new UpdateStockTask(repository, stock));
    }

    /**
     * Adds a debt, or replaces the one with the same id (a payment keeps the debt's id).
     */
    public final void addDebt(Customer debt) {
        Intrinsics.checkNotNullParameter(debt, "debt");
        Database.executor.execute(new AddDebtTask(repository, debt));
    }
}
