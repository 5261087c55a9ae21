/*
 * Robolectric tests for the stocks tab. setUp starts a local BusinessServer, blocks until the slug
 * "shop-1" is stored, and saves three products through BusinessViewModel. It then opens the tab
 * and waits until the fragment has picked up that user and shows the rows sorted. The helpers
 * drive the tab the way a user would: refresh() fires the SwipeRefreshLayout listener, and rows()
 * and quantity() read the RecyclerView after forcing a layout. Each test then checks the resulting
 * rows, toasts, broadcasts or started activity. tearDown stops the server before AppReset.reset,
 * so no request outlives its test.
 */
package com.norrevel.business.fragments;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.business.dao.BusinessViewModel;
import app.model.Product;
import app.preferences.PreferenceManager;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddStock;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BusinessServer;

/** The stocks tab, reached through MainActivity's bottom menu: the local list sorted by name, the server refresh, search, and swipe delete. */
@RunWith(RobolectricTestRunner.class)
public class StocksFragmentTest {
    private BusinessServer server;
    private StocksFragment fragment;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so received() in a test holds only that test's requests,
        // starting with the fetch made when the tab opens.
        server = BusinessServer.start(0);
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        // setSlug is a suspend call that is handed the continuation; runBlocking waits for it to
        // finish, so the tab reads "shop-1" when it opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setSlug("shop-1", done));
        BusinessViewModel viewModel = new BusinessViewModel(RuntimeEnvironment.getApplication());
        // The products are inserted as Rice, Beans, Oil, so the expected "[Beans, Oil, Rice]"
        // shows that the list sorts by name and does not keep insertion order.
        viewModel.addStock(new Product("Rice", 1200.0, 10, "bag(s)", 111, "SAVED"));
        viewModel.addStock(new Product("Beans", 900.0, 4, "bag(s)", 222, "SAVED"));
        viewModel.addStock(new Product("Oil", 2500.0, 6, "litre(s)", 333, "SAVED"));

        fragment = AppReset.openTab(R.id.navigation_stocks);
        // Loading is asynchronous, so the test polls for both the user id and the sorted rows;
        // asserting straight after openTab could still see an empty list.
        AppReset.waitFor(() -> "shop-1".equals(fragment.getUserId()) && rows().equals("[Beans, Oil, Rice]"));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppReset.reset();
    }

    /** Pulls the list down. */
    private SwipeRefreshLayout refresh() {
        // The listener comes from SwipeRefreshLayout's private mListener field and is called
        // directly, which runs the refresh without simulating a drag. The layout is returned so
        // callers can check isRefreshing afterwards.
        SwipeRefreshLayout refresh = fragment.stocksBinding.refreshLayout;
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        return refresh;
    }

    /** The names the list shows, top to bottom. */
    private String rows() {
        RecyclerView list = fragment.stocksBinding.recyclerView;
        // Measuring and laying out in a 1080 by 4000 box forces the RecyclerView to bind its
        // children, and it is tall enough for the few rows these tests store.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.itemName)).getText().toString());
        }
        return names.toString();
    }

    /** The quantity that row i shows. */
    private String quantity(int i) {
        // Called only for its layout side effect, so that child i exists and is bound.
        rows();
        return ((TextView) fragment.stocksBinding.recyclerView.getChildAt(i).findViewById(R.id.itemQuantity)).getText().toString();
    }

    @Test
    public void refreshAsksTheServerForTheUsersStocksAndUpdatesTheRowsItReturns() throws Exception {
        // The server now holds Rice with quantity 25, so only a fresh fetch can make Rice, which
        // is third by name and so at index 2, show 25.
        server.call("POST", "create-update-stock-list/shop-1", Map.of("product_name", "Rice", "product_price", "1500",
                "quantity", "25", "unite_of_measurement", "bag(s)", "stock_id", "444"));
        SwipeRefreshLayout refresh = refresh();
        AppReset.waitFor(() -> quantity(2).startsWith("25"));

        // The newest request is the refresh's own fetch; its path ends with the stored slug.
        BusinessServer.Received got = server.received().get(server.received().size() - 1);
        assertEquals("GET index/stock/list/shop-1", got.method + " " + got.path);
        // The fetch made when the tab opened asked for the same user's stocks.
        assertEquals("GET index/stock/list/shop-1", server.received().get(0).method + " " + server.received().get(0).path);
        assertEquals("25 (in stock)", quantity(2));
        // The spinner is turned off once the fetch succeeds.
        assertEquals(false, refresh.isRefreshing());
    }

    @Test
    public void refreshWithTheServerDownStopsTheSpinnerAndSaysSo() throws Exception {
        // With the server stopped, the refresh fails; the test then checks the error toast and
        // that the spinner is still reset.
        server.stop();
        refresh();
        AppReset.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error updating stock list", ShadowToast.getTextOfLatestToast());
        assertEquals(false, fragment.stocksBinding.refreshLayout.isRefreshing());
    }

    @Test
    public void searchFiltersByNameAndTappingARowBroadcastsTheStockToTheSheet() throws Exception {
        List<Product> sent = new ArrayList<>();
        // Collects the "stock" extra of every "STOCK" local broadcast, which is what a tapped row
        // sends to the sheet.
        LocalBroadcastManager.getInstance(fragment.requireContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getParcelableExtra("stock"));
            }
        }, new IntentFilter("STOCK"));

        // "i" matches Oil and Rice but not Beans, so child 1 is Rice. In the unfiltered list index
        // 1 is Oil, so the click is proven to use the filtered list.
        fragment.stocksBinding.searchView.setQuery("i", false);
        assertEquals("[Oil, Rice]", rows());
        fragment.stocksBinding.recyclerView.getChildAt(1).performClick();
        // Local broadcasts are delivered through a main-looper handler, so the looper is idled
        // before reading sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rice", sent.get(0).name);

        fragment.stocksBinding.searchView.setQuery("", false);
        assertEquals("[Beans, Oil, Rice]", rows());
    }

    @Test
    public void theAddButtonOpensActivityAddStock() {
        fragment.stocksBinding.fab.performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ActivityAddStock.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void swipingARowOfTheFilteredListDeletesThatStock() throws Exception {
        // "ri" leaves only Rice at position 0, while the full list has Beans there. The remaining
        // "[Beans, Oil]" therefore proves that the swipe deleted the filtered row's product.
        fragment.stocksBinding.searchView.setQuery("ri", false);
        assertEquals("[Rice]", rows());
        RecyclerView list = fragment.stocksBinding.recyclerView;
        // Takes the ItemTouchHelper as decoration 0 and reads its private mCallback, so onSwiped
        // can be called directly without a gesture.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        AppReset.waitFor(() -> rows().equals("[Beans, Oil]"));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRowShowsTheDayItsProductWasAdded() throws Exception {
        // Yam is saved after the tab is already open, so its appearance shows the list follows
        // storage live. It sorts last, at index 3.
        new BusinessViewModel(RuntimeEnvironment.getApplication()).addStock(new Product("Yam", 800.0, 3, "tuber(s)", 1700000000000L, "SAVED"));
        AppReset.waitFor(() -> rows().equals("[Beans, Oil, Rice, Yam]"));
        // The expected text uses the same pattern, the default locale and the same long value, so
        // the check holds on any machine's locale and time zone.
        assertEquals(new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault()).format(new Date(1700000000000L)),
                ((TextView) fragment.stocksBinding.recyclerView.getChildAt(3).findViewById(R.id.dateCreated)).getText().toString());
    }
}
