/*
 * Declares data access for five record kinds: contacts, stock, expenses, invoices and debts. Each
 * kind has a LiveData list query plus insert and delete methods, and stock alone also has an
 * update. Readers observe the lists, while writes go through the separate void methods.
 */
package app.business.dao;

import androidx.lifecycle.LiveData;

import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;

import java.util.List;

public interface BusinessDao {

    LiveData<List<Party>> getContacts();

    LiveData<List<Product>> getStocks();

    LiveData<List<Expense>> getExpenses();

    LiveData<List<FollowUp>> getInvoices();

    LiveData<List<Customer>> getDebts();

    void insertContact(Party party);

    void insertStock(Product product);

    void insertExpense(Expense expense);

    void insertInvoice(FollowUp invoice);

    void deleteContact(Party party);

    void deleteStock(Product product);

    void deleteExpense(Expense expense);

    void deleteDebt(Customer debt);

    void updateStock(Product product);

    void insertDebt(Customer customer);

    void deleteInvoice(FollowUp invoice);

}
