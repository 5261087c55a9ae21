package app.business.dao;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.business.repository.UpdateStockTask;
import app.data.repository.DeleteInvoiceTask;
import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;
import app.repository.DeleteExpenseRunnable;
import com.norrevel.business.db.Database;
import data.repository.ContactDeleteJob;
import data.repository.DeleteDebtRunnable;
import data.repository.InsertSalesTask;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database as the screens use it: writes queued on Database's executor, reads as LiveData. */
@RunWith(RobolectricTestRunner.class)
public class BusinessViewModelTest {

    private BusinessViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new BusinessViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        AppReset.reset();
    }

    /** Idles the main looper until the list, shown through view, reads as expected (the writes run off the main thread). */
    private static <T> void await(LiveData<List<T>> live, Function<T, String> view, String expected) throws InterruptedException {
        live.observeForever(list -> { });
        String last = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<T> value = live.getValue();
            if (value != null && expected.equals(last = value.stream().map(view).collect(Collectors.toList()).toString())) {
                return;
            }
            Thread.sleep(25);
        }
        assertEquals(expected, last);
    }

    @Test
    public void stocks_addedSortedByName_updatedByName_deletedByName() throws Exception {
        Function<Product, String> view = p -> p.name + ":" + p.quantity + ":" + p.minStock + ":" + p.status;
        viewModel.addStock(new Product("Rice", 1200.0, 10, "bag", 111, "SAVED"));
        viewModel.addStock(new Product("Beans", 900.0, 4, "bag", 222, "SAVED"));
        await(viewModel.stocks, view, "[Beans:4:222:SAVED, Rice:10:111:SAVED]");

        viewModel.updateStock(new Product("Rice", 1300.0, 7, "bag", 333, "NOT_SAVED"));
        await(viewModel.stocks, view, "[Beans:4:222:SAVED, Rice:7:333:NOT_SAVED]");

        // An update of a name not stored changes nothing and adds no row.
        Database.databaseWriteExecutor.execute(new UpdateStockTask(viewModel.repository, new Product("Salt", 1.0, 1, "kg", 1, "SAVED")));
        Database.executor.execute(() -> viewModel.repository.dao.deleteStock(new Product("Beans", 0.0, 0, "", 0, "")));
        await(viewModel.stocks, view, "[Rice:7:333:NOT_SAVED]");
    }

    @Test
    public void contacts_insertOrReplaceKeepsOneRowPerContact_deleteByContact() throws Exception {
        Function<Party, String> view = p -> p.name + "/" + p.contact + "/" + p.rate + "/" + p.createdAt;
        viewModel.addContact(new Party("Zainab", "0801", "+234", "NG", "z@x.ng", "customer", 4.5f, 100));
        viewModel.addContact(new Party("Musa", "0802", "+234", "NG", "m@x.ng", "supplier", 3.0f, 200));
        await(viewModel.contacts, view, "[Musa/0802/3.0/200, Zainab/0801/4.5/100]");

        viewModel.addContact(new Party("Ada", "0801", "+234", "NG", "a@x.ng", "customer", 5.0f, 300));
        await(viewModel.contacts, view, "[Ada/0801/5.0/300, Musa/0802/3.0/200]");

        Party sameContact = new Party("Other name", "0802", "", "", "", "", 0f, 0);
        Database.databaseWriteExecutor.execute(new ContactDeleteJob(viewModel.repository, sameContact));
        await(viewModel.contacts, view, "[Ada/0801/5.0/300]");
    }

    @Test
    public void expenses_newestIdFirst_deleteById() throws Exception {
        Function<Expense, String> view = e -> e.category + ":" + e.amount + ":" + e.id;
        viewModel.addExpense(new Expense("Rent", 50000.0, "2024-05-01", 1));
        viewModel.addExpense(new Expense("Fuel", 2500.5, "2024-05-02", 2));
        await(viewModel.expenses, view, "[Fuel:2500.5:2, Rent:50000.0:1]");

        Database.executor.execute(new DeleteExpenseRunnable(viewModel.repository, new Expense("Rent", 0.0, "", 1)));
        await(viewModel.expenses, view, "[Fuel:2500.5:2]");
    }

    @Test
    public void invoices_keyedOnPriority_deleteById() throws Exception {
        Function<FollowUp, String> view = f -> f.name + ":" + f.orderId + ":" + f.createdAt + ":" + f.updatedAt + ":" + f.action + ":" + f.priority;
        Database.executor.execute(new InsertSalesTask(viewModel.repository, new FollowUp("Ada", "0801", "[]", 3, "2024-05-01", 600, 50, "sales", "", 10)));
        Database.executor.execute(new InsertSalesTask(viewModel.repository, new FollowUp("Musa", "Not provided", "[]", 1, "2024-05-02", 300, 0, "refund", "late", 20)));
        await(viewModel.invoices, view, "[Musa:1:300:0:refund:20, Ada:3:600:50:sales:10]");

        Database.databaseWriteExecutor.execute(new DeleteInvoiceTask(viewModel.repository, new FollowUp("x", "x", "x", 0, "x", 0, 0, "x", "x", 20)));
        await(viewModel.invoices, view, "[Ada:3:600:50:sales:10]");
    }

    @Test
    public void debts_deleteByTimestamp() throws Exception {
        Function<Customer, String> view = c -> c.name + ":" + c.points + ":" + c.balance + ":" + c.date + ":" + c.timestamp;
        Database.executor.execute(() -> viewModel.repository.dao.insertDebt(new Customer("Ada", 2, "0801", "+234", "rice", 1500.0, "2024-06-01", 1000)));
        await(viewModel.debts, view, "[Ada:2:1500.0:2024-06-01:1000]");
        Database.executor.execute(() -> viewModel.repository.dao.insertDebt(new Customer("Musa", 1, "0802", "+234", "beans", 700.0, "2024-06-02", 2000)));
        await(viewModel.debts, view, "[Ada:2:1500.0:2024-06-01:1000, Musa:1:700.0:2024-06-02:2000]");

        Database.writeExecutor.execute(new DeleteDebtRunnable(viewModel.repository, new Customer("Ada", 0, "", "", "", 0.0, "", 2000)));
        await(viewModel.debts, view, "[Ada:2:1500.0:2024-06-01:1000]");
    }
}
