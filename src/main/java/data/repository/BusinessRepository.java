/*
 * Takes the shared DAO from Database.getDatabase and fetches its five LiveData lists once in the
 * constructor, so all readers of one repository share the same LiveData objects. Write tasks such
 * as ContactDeleteJob reach the DAO through the public dao field.
 */
package data.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.business.dao.BusinessDao;
import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;

import com.norrevel.business.db.Database;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The DAO of the one Database, and the DAO's five LiveData lists, each read once here.
 */
public final class BusinessRepository {

    public final BusinessDao dao;

    public final LiveData<List<Party>> contacts;

    public final LiveData<List<Product>> stocks;

    public final LiveData<List<FollowUp>> invoices;

    public final LiveData<List<Customer>> debts;

    public final LiveData<List<Expense>> expenses;

    public BusinessRepository(Application application) {
        // Throws on a null application, before the database is opened.
        Intrinsics.checkNotNullParameter(application, "application");
        this.dao = Database.getDatabase(application).getDao();
        this.contacts = dao.getContacts();
        this.stocks = dao.getStocks();
        this.invoices = dao.getInvoices();
        this.debts = dao.getDebts();
        this.expenses = dao.getExpenses();
    }
}
