/*
 * Writes one row to each of four tables, through BusinessViewModel and a queued InsertSalesTask,
 * and waits until all four LiveData lists show it. It then writes rows that reuse each stored key
 * and expects each list to hold only the second row. A stock update for a name not stored must
 * leave the stock list as it is.
 */
package app.business.dao;

import com.norrevel.business.AppReset;

import androidx.lifecycle.LiveData;

import app.business.repository.UpdateStockTask;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;
import com.norrevel.business.db.Database;
import data.repository.InsertSalesTask;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local tables' keys, which no screen test reaches: a row written with a stored key replaces that row (INSERT
 * OR REPLACE), and a stock update of a name not stored adds none. The screen tests cover the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessViewModelTest {

    @After
    public void tearDown() throws Exception {
        // Closes the database and drops the singletons, so the next test starts with empty tables.
        AppReset.reset();
    }

    /**
     * Renders a list as a comparable string, e.g. one Rice row with quantity 7 and status
     * NOT_SAVED gives "[Rice:7:NOT_SAVED]"; a list not loaded yet gives "", which the waits treat
     * as not ready.
     */
    private static <T> String rows(LiveData<List<T>> live, Function<T, String> view) {
        List<T> value = live.getValue();
        return value == null ? "" : value.stream().map(view).collect(Collectors.toList()).toString();
    }

    @Test
    public void aRowWithAStoredKeyReplacesIt_andAStockUpdateOfAnUnknownNameAddsNone() throws Exception {
        BusinessViewModel model = new BusinessViewModel(RuntimeEnvironment.getApplication());
        // The observers keep the LiveData active; without them Room never runs the queries and
        // getValue stays null.
        model.contacts.observeForever(list -> { });
        model.stocks.observeForever(list -> { });
        model.expenses.observeForever(list -> { });
        model.invoices.observeForever(list -> { });
        // Contacts are keyed on the number, stocks on the name, expenses and invoices on their id.
        model.addContact(new Party("Zainab", "0801", "+234", "NG", "z@x.ng", "customer", 4.5f, 100));
        model.addStock(new Product("Rice", 1200.0, 10, "bag", 111, "SAVED"));
        model.addExpense(new Expense("Rent", 50000.0, "2024-05-01", 1));
        // The invoice row goes through the same shared executor the app's writes use.
        Database.executor.execute(new InsertSalesTask(model.repository, new FollowUp("Ada", "0801", "[]", 3, "2024-05-01", 600, 50, "sales", "", 10)));
        AppReset.waitFor(() -> !rows(model.contacts, p -> p.name).equals("") && !rows(model.stocks, p -> p.name).equals("")
                && !rows(model.expenses, e -> e.category).equals("") && !rows(model.invoices, f -> f.name).equals(""));

        model.addContact(new Party("Ada", "0801", "+234", "NG", "a@x.ng", "customer", 5.0f, 300));
        model.addStock(new Product("Rice", 1300.0, 7, "bag", 333, "NOT_SAVED"));
        model.addExpense(new Expense("Fuel", 2500.5, "2024-05-02", 1));
        Database.executor.execute(new InsertSalesTask(model.repository, new FollowUp("Musa", "0802", "[]", 1, "2024-05-02", 300, 0, "refund", "late", 10)));
        // get() blocks until the update has run, so the wait below also proves it added no Salt
        // row.
        Database.executor.submit(new UpdateStockTask(model.repository, new Product("Salt", 1.0, 1, "kg", 1, "SAVED"))).get();
        // Each list must hold only the second write: Ada replaces Zainab on 0801, Rice 7 replaces
        // Rice 10, Fuel replaces Rent on id 1, and Musa replaces Ada on invoice 10.
        AppReset.waitFor(() -> rows(model.contacts, p -> p.name + "/" + p.contact).equals("[Ada/0801]")
                && rows(model.stocks, p -> p.name + ":" + p.quantity + ":" + p.status).equals("[Rice:7:NOT_SAVED]")
                && rows(model.expenses, e -> e.category + ":" + e.id).equals("[Fuel:1]")
                && rows(model.invoices, f -> f.name + ":" + f.id).equals("[Musa:10]"));
    }
}
