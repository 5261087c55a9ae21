/*
 * Robolectric tests for the expenses screens, run against a BusinessServer started for each test.
 * setUp registers an account, stores its slug and token in preferences, and keeps the expenses
 * LiveData observed, so stored() can read the database. Tests seed expenses on the server, open
 * ExpensesActivity, and check three things: the laid-out rows, the requests the server received,
 * and what was stored. The list and the add form are fragments swapped into the activity's frame,
 * and the helpers reach their bindings, listeners and fields by reflection.
 */
package com.norrevel.business.activities;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.business.dao.BusinessViewModel;
import app.binding.AddExpenseBinding;
import app.binding.ErrorViewBinding;
import app.listeners2.AddExpenseFragment;
import app.listeners2.ExpensesFragment;
import app.model.Expense;
import app.preferences.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BusinessServer;

/** The expenses screens (issue 11) against the stand-in server: list, period sort, swipe delete, add. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
    /**
     * Started in setUp and stopped in tearDown; each test seeds it and checks the requests it
     * received.
     */
    private BusinessServer server;
    private String slug;
    private String token;
    private ExpensesActivity activity;
    private LiveData<List<Expense>> table;

    @Before
    public void setUp() throws Exception {
        // The registration reply supplies the slug used in every request path and the token the
        // app must send. Both are stored before any activity opens.
        server = BusinessServer.start(0);
        JSONObject account = new JSONObject(server.call("POST", "register/users", Map.of("full_name", "Ada Obi", "phone", "+2348030000001")));
        slug = account.getString("slug");
        token = account.getString("token");
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setSlug(slug, done));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setFirebaseToken(token, done));
        // This view model is separate from the screen's. Its expenses LiveData is observed forever
        // so that getValue reflects the database for the whole test.
        table = new BusinessViewModel(RuntimeEnvironment.getApplication()).expenses;
        table.observeForever(expenses -> { });
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppReset.reset();
    }

    /** The app's day, n days from today (the app runs on Robolectric's clock). */
    private static String day(int n) {
        // Formats the current time plus n × 86,400,000 ms as yyyy-MM-dd; for example, n = -7 gives
        // the date one week back on Robolectric's clock.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(ShadowSystem.currentTimeMillis() + n * 86400000L);
    }

    private void serverHas(String category, String amount, String date) {
        // Creates an expense directly on the server, so it reaches the app only when the list is
        // fetched.
        server.call("POST", "create-update-expenses/" + slug, Map.of("category", category, "amount", amount, "date", date));
    }

    private void open() {
        activity = Robolectric.buildActivity(ExpensesActivity.class).setup().get();
        // The idle runs the main-looper work that activity setup posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private ExpensesFragment list() {
        return (ExpensesFragment) shown();
    }

    /** The rows on screen as "category amount". */
    private String rows() {
        // The RecyclerView is measured and laid out at 1080 × 4000 so that its rows exist as
        // children; each row is then read as category, a space, and the formatted amount.
        RecyclerView recycler = list().expensesBinding.recyclerView;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.category)).getText() + " " + ((TextView) row.findViewById(R.id.amount)).getText());
        }
        return rows.toString();
    }

    private List<String> stored() {
        List<Expense> expenses = table.getValue();
        // Each stored expense becomes "category#id"; before the LiveData has a value the list is
        // empty.
        return expenses == null ? List.of() : expenses.stream().map(e -> e.category + "#" + e.id).collect(Collectors.toList());
    }

    private String lastRequest() {
        // The last request the server received, as method and path.
        BusinessServer.Received got = server.received().get(server.received().size() - 1);
        return got.method + " " + got.path;
    }

    @Test
    public void listsTheServersExpensesNewestFirst_searchesByCategory_pullToRefreshAsksAgain() throws Exception {
        serverHas("Food", "1500", day(0));
        serverHas("Fuel", "20000", day(-1));
        open();
        // Rows come in reverse of the order the server received them, not by date: Fuel was posted
        // second although it is dated a day earlier.
        AppReset.waitFor(() -> rows().equals("[Fuel NGN 20,000, Food NGN 1,500]"));
        BusinessServer.Received got = server.received().get(0);
        assertEquals("GET index-expenses/" + slug, got.method + " " + got.path);
        // The first request is the index fetch for this slug, and it carries the stored token in a
        // header.
        assertEquals(token, got.headers.get("helene-Token"));
        List<Expense> rows = list().viewModel.expenses.getValue();
        assertEquals("Fuel Food", rows.get(0).category + " " + rows.get(1).category);

        // The search is case-insensitive, so "FOOD" still matches; it narrows the rows at once,
        // without a wait.
        list().expensesBinding.searchView.setQuery("FOOD", false);
        assertEquals("[Food NGN 1,500]", rows());
        list().expensesBinding.searchView.setQuery("foo", false);
        assertEquals(View.VISIBLE, list().expensesBinding.container.getVisibility());
        list().expensesBinding.searchView.setQuery("", false);
        assertEquals(2, list().expensesAdapter.getItemCount());

        serverHas("Airtime", "500", day(0));
        SwipeRefreshLayout refresh = list().expensesBinding.refreshLayout;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        AppReset.waitFor(() -> rows().startsWith("[Airtime NGN 500, Fuel"));
        assertEquals(2, server.received().stream().filter(r -> r.path.startsWith("index-expenses/")).count());
        assertEquals(false, refresh.isRefreshing());
    }

    @Test
    public void sortIconKeepsTheChosenPeriod_boundaryDaysIncluded() throws Exception {
        // The seeds sit either side of each period's edge: 30 days back is inside the month and 31
        // is outside; 7 days back is inside the week and 8 is outside.
        serverHas("Month edge", "1", day(-30));
        serverHas("Too old", "2", day(-31));
        serverHas("Week edge", "3", day(-7));
        serverHas("Day 8", "4", day(-8));
        serverHas("Yesterday", "5", day(-1));
        serverHas("Today", "6", day(0));
        open();
        AppReset.waitFor(() -> list().expensesAdapter.getItemCount() == 6);

        list().expensesBinding.icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.last7days).performClick();
        assertEquals("[Today NGN 6, Yesterday NGN 5, Week edge NGN 3]", rows());
        // Choosing a period dismisses the dialog.
        assertTrue(!dialog.isShowing());

        list().expensesBinding.icon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lastMonth).performClick();
        // The 31-day-old expense is left out.
        assertEquals("[Today NGN 6, Yesterday NGN 5, Day 8 NGN 4, Week edge NGN 3, Month edge NGN 1]", rows());

        list().expensesBinding.icon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.today).performClick();
        // Unlike the other choices, the today filter needs the looper to run for 300 ms before the
        // rows update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("[Today NGN 6]", rows());
    }

    @Test
    public void swipingARowOfTheSearchedListDeletesThatExpense_andTheToolbarLeaves() throws Exception {
        serverHas("Food", "1500", day(0));
        serverHas("Fuel", "2000", day(0));
        open();
        AppReset.waitFor(() -> list().expensesAdapter.getItemCount() == 2);
        RecyclerView recycler = list().expensesBinding.recyclerView;
        // Calling rows() lays out the list so the view holders exist.
        rows();

        ItemTouchHelper swipe = null;
        // The swipe handler is found among the item decorations, and its callback is read by
        // reflection.
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) swipe = (ItemTouchHelper) recycler.getItemDecorationAt(i);
        }
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(swipe, "mCallback");
        list().expensesBinding.searchView.setQuery("food", false);
        shadowOf(Looper.getMainLooper()).idle();
        // The swipe is made at position 0 of the list filtered to food, so it deletes the Food row
        // rather than the first row of the full list.
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        list().expensesBinding.searchView.setQuery("", false);
        AppReset.waitFor(() -> rows().equals("[Fuel NGN 2,000]"));
        // Only Fuel remains stored, under the same id the list shows.
        assertEquals(List.of("Fuel#" + list().expensesList.get(0).id), stored());

        // The toolbar click finishes the activity.
        list().expensesBinding.toolbar.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aListReplyArrivingAfterTheScreenClosedIsStored() throws Exception {
        serverHas("Food", "1500", day(0));
        ActivityController<ExpensesActivity> screen = Robolectric.buildActivity(ExpensesActivity.class).setup();
        activity = screen.get();
        AppReset.waitFor(() -> stored().size() == 1);
        serverHas("Fuel", "2000", day(0));
        SwipeRefreshLayout refresh = list().expensesBinding.refreshLayout;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Closed at once: the main looper runs nothing in between, so the reply comes after.
        screen.destroy();
        AppReset.waitFor(() -> stored().size() == 2);
    }

    private AddExpenseFragment openForm() throws Exception {
        open();
        list().expensesBinding.extendedFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddExpenseFragment form = (AddExpenseFragment) shown();
        // The form loads the token from preferences asynchronously, so the test waits for the
        // form's field before using it.
        AppReset.waitFor(() -> token.equals(ReflectionHelpers.getField(form, "firebaseToken")));
        return form;
    }

    @Test
    public void addSendsTheExpenseStoresItResetsTheForm_emptyAmountIsRefused_backReturnsToTheList() throws Exception {
        AddExpenseFragment fragment = openForm();
        AddExpenseBinding form = ReflectionHelpers.getField(fragment, "_binding");
        // An empty form is refused with a toast.
        form.getSaveExpense().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fill all fields to proceed", ShadowToast.getTextOfLatestToast());

        form.getAmount().setText("12500");
        AutoCompleteTextView category = (AutoCompleteTextView) form.getExpenseCategory().getEditText();
        category.setText("Others");
        // Choosing "Others" reveals the field for a typed category. Saving with that field empty
        // is refused and sends nothing, as the unchanged request count shows.
        assertEquals(View.VISIBLE, form.getOtherCategory().getVisibility());
        // "Others" with no category typed is refused too, and nothing is sent.
        ShadowToast.reset();
        int requests = server.received().size();
        form.getSaveExpense().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fill all fields to proceed", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.received().size());
        form.getOtherCategory().setText("Shop rent");
        form.getSaveExpense().performClick();
        AppReset.waitFor(() -> stored().size() == 1);

        assertEquals("POST create-update-expenses/" + slug, lastRequest());
        BusinessServer.Received got = server.received().get(server.received().size() - 1);
        // The post carries the typed amount, the typed category in place of "Others", and today's
        // date.
        assertEquals("12500 Shop rent " + day(0), got.fields.get("amount") + " " + got.fields.get("category") + " " + got.fields.get("date"));
        assertEquals(token, got.headers.get("helene-Token"));
        // The stored id is the id the server lists for the new expense.
        assertEquals("Shop rent#" + new JSONObject(server.call("GET", "index-expenses/" + slug, Map.of())).getJSONArray("data").getJSONObject(0).getLong("id"), stored().get(0));
        AppReset.waitFor(() -> form.getAmount().getText().length() == 0);
        // "Added" is shown through a custom toast view, so its text is read from the message view.
        // The form is then reset, and the extra field is hidden again.
        assertEquals("Added", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
        assertEquals("", category.getText().toString());
        assertEquals(View.GONE, form.getOtherCategory().getVisibility());

        ((View) ReflectionHelpers.getField(form.toolbar, "mNavButtonView")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppReset.waitFor(() -> shown() instanceof ExpensesFragment && rows().equals("[Shop rent NGN 12,500]"));
    }

    @Test
    public void withoutANetworkTheErrorSheetSaysSoAndNothingIsSent() throws Exception {
        AddExpenseFragment fragment = openForm();
        AddExpenseBinding form = ReflectionHelpers.getField(fragment, "_binding");
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int requests = server.received().size();

        form.getAmount().setText("800");
        form.getExpenseCategory().getEditText().setText("Fuel");
        form.getSaveExpense().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The error sheet expands with the network error text. No request reaches the server, and
        // nothing is stored.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetBehavior<?>) ReflectionHelpers.getField(fragment, "bottomSheetBehavior")).getState());
        assertEquals(activity.getString(R.string.network_error_desc), ((ErrorViewBinding) ReflectionHelpers.getField(fragment, "errorBinding")).messageText.getText().toString());
        assertEquals(requests, server.received().size());
        assertEquals(List.of(), stored());
    }
}
