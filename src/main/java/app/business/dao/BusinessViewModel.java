/*
 * Sits between screens and the repository. It republishes the repository's five LiveData lists
 * unchanged and hands each local write to Database.executor as a task instead of doing it itself.
 * Expenses can also come from the server: a list reply goes through insertExpenses, and
 * saveExpense POSTs one expense and stores it locally only after the server confirms it with an
 * id. Observers learn of stored changes through the LiveData lists, and learn of a save's outcome
 * through the LiveData that saveExpense returns.
 */
package app.business.dao;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.SaveExpenseRequest;
import app.listeners2.SaveExpenseResponse;
import app.listeners2.Status;
import app.network.RequestManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrevel.business.R;
import com.norrevel.business.api.APIRequestKt;

import app.business.repository.AddContactTask;
import app.business.repository.AddDebtTask;
import app.business.repository.AddExpenseTask;
import app.business.repository.AddStockTask;
import app.business.repository.DeleteStockTask;
import data.repository.BusinessRepository;
import app.business.repository.UpdateStockTask;

import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;

import com.norrevel.business.db.Database;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes the repository's LiveData lists and queues adds, stock updates and stock deletes.
 */
public final class BusinessViewModel extends androidx.lifecycle.AndroidViewModel {

    /**
     * Built once per view model from the application passed to the constructor. Every write task
     * below gets this same instance.
     */
    public final BusinessRepository repository;

    public final LiveData<List<Customer>> debts;

    public final LiveData<List<Expense>> expenses;

    public final LiveData<List<FollowUp>> invoices;

    public final LiveData<List<Party>> contacts;

    public final LiveData<List<Product>> stocks;

    /**
     * Copies the repository's LiveData references once, so these fields are the very objects the
     * repository exposes and observers of either see the same updates.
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

    public final void addStock(Product stock) {
        Intrinsics.checkNotNullParameter(stock, "stock");
        // Runs the write on the database executor
        Database.executor.execute(new AddStockTask(repository, stock));
    }

    /**
     * Queued like addStock; the DAO deletes the stock rows with this name.
     */
    public final void deleteStock(Product stock) {
        Intrinsics.checkNotNullParameter(stock, "stock");
        Database.executor.execute(new DeleteStockTask(this.repository, stock));
    }

    public final void addContact(Party contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        Database.executor.execute(new AddContactTask(repository, contact));
    }

    public final void addExpense(Expense expense) {
        Intrinsics.checkNotNullParameter(expense, "expense");
        Database.executor.execute(new AddExpenseTask(repository, expense));
    }

    /**
     * Stores each expense of an index-expenses reply: {"data": [{"id", "category", "amount",
     * "date"}, ...]}. A reply without them throws JSONException.
     */
    public final void insertExpenses(JSONObject json) throws JSONException {
        JSONArray data = json.getJSONArray("data");
        // Items are queued one by one in array order. A bad item throws partway, after the items
        // before it have already been queued.
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            addExpense(new Expense(item.getString("category"), item.getDouble("amount"), item.getString("date"), item.getLong("id")));
        }
    }

    /**
     * POSTs the expense (amount without its "," separators) to create-update-expenses/{slug}. The
     * LiveData starts at LOADING; a reply with status true stores the expense under the server's id
     * and gives SUCCESS with its message, anything else gives ERROR.
     */
    public final LiveData<SaveExpenseResponse> saveExpense(SaveExpenseRequest request) {
        // Constructed with LOADING already set, so an observer attaching before any reply gets
        // LOADING immediately.
        MutableLiveData<SaveExpenseResponse> result = new MutableLiveData<>(new SaveExpenseResponse(Status.LOADING, null));
        // Strips the separators, so 1,250.75 becomes 1250.75. That value is both sent and later
        // parsed into 1250.75 for the local copy.
        String amount = request.getAmount().replace(",", "");
        Map<String, String> fields = new HashMap<>();
        fields.put("amount", amount);
        fields.put("category", request.getCategory());
        fields.put("date", request.getDate());
        // The URL is the base URL, then the path, then the slug. The success listener parses the
        // raw reply string itself.
        StringRequest post = new StringRequest(Request.Method.POST, APIRequestKt.getBaseUrl() + "create-update-expenses/" + request.getSlug(), response -> {
            try {
                JSONObject reply = new JSONObject(response);
                // optBoolean yields false when status is missing, so such a reply goes to the
                // ERROR branch with its message, or with an empty string if that is missing too.
                if (reply.optBoolean("status")) {
                    // The local copy is built only now, with the server's data.id. If data or its
                    // id is missing, getJSONObject or getLong throws before addExpense runs, so
                    // nothing is stored and the catch reports ERROR.
                    addExpense(new Expense(request.getCategory(), Double.parseDouble(amount), request.getDate(), reply.getJSONObject("data").getLong("id")));
                    result.setValue(new SaveExpenseResponse(Status.SUCCESS, reply.optString("message")));
                } else {
                    result.setValue(new SaveExpenseResponse(Status.ERROR, reply.optString("message")));
                }
            } catch (JSONException e) {
                // A reply that isn't valid JSON also lands here, with the app's generic error
                // string instead of a server message.
                result.setValue(new SaveExpenseResponse(Status.ERROR, getApplication().getString(R.string.error_occurred)));
            }
        }, error -> result.setValue(new SaveExpenseResponse(Status.ERROR, getApplication().getString(R.string.error_occurred)))) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // Carries the request's token in a custom header alongside the JSON Accept header.
                headers.put("helene-Token", request.getToken());
                return headers;
            }

            @Override
            public byte[] getBody() {
                // Sends the three fields as a JSON object of strings, so amount 1250.75 goes out
                // as the string 1250.75. Key order follows the HashMap and isn't fixed.
                return new JSONObject(fields).toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                // Declared as JSON to match getBody, since StringRequest's own form-encoded
                // default would mislabel the body.
                return "application/json";
            }
        };
        // Queued under the request's tag. The method returns the LiveData at once, before any
        // reply arrives.
        RequestManager.getInstance(getApplication()).addToRequestQueue(post, request.getTag());
        return result;
    }

    public final void updateStock(Product stock) {
        Intrinsics.checkNotNullParameter(stock, "stock");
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
