/*
 * Tests the stocks tab's product sheet against a BusinessServer. setUp stores a slug and two
 * products, opens the stocks tab and taps the second row, so each test begins with that product's
 * sheet open. stocks is observed forever so rows() can read the list as the database changes. Each
 * test presses one sheet button and waits for the list, the server's requests or the started
 * intents to show the effect. tearDown stops the server and calls AppReset.reset.
 */
package com.norrevel.business.activities;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.business.dao.BusinessViewModel;
import app.model.Product;
import app.preferences.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrevel.business.R;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

/** The stocks tab through MainActivity's bottom menu: a tapped row opens the product sheet, whose buttons edit, delete or call. */
@RunWith(RobolectricTestRunner.class)
public class ProductSheetTest {
    private BusinessServer server;
    /**
     * The view model's product list, read by rows() after each change.
     */
    private LiveData<List<Product>> stocks;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = BusinessServer.start(0);
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setSlug("shop-1", done));
        BusinessViewModel viewModel = new BusinessViewModel(RuntimeEnvironment.getApplication());
        viewModel.addStock(new Product("Beans", 900.0, 4, "bag(s)", 222, "SAVED"));
        viewModel.addStock(new Product("Rice", 1200.0, 10, "bag(s)", 111, "SAVED"));
        stocks = viewModel.stocks;
        // An empty observer keeps the LiveData active so its value keeps following the database.
        // Without any observer, getValue can stay null.
        stocks.observeForever(list -> { });

        activity = (MainActivity) AppReset.openTab(R.id.navigation_stocks).requireActivity();
        RecyclerView list = activity.findViewById(R.id.stocksRecyclerView);
        AppReset.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            // Each poll forces a measure and layout pass so rows that have arrived are bound as
            // children. The 1080 × 2000 box has room for both rows.
            return list.getChildCount() == 2;
        });
        // Child 1 is the second row, which the first test expects to be Rice.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppReset.reset();
    }

    private String rows() {
        List<Product> list = stocks.getValue();
        // Renders each product as name:quantity:status in list order, e.g. [Beans:4:SAVED,
        // Rice:10:SAVED] right after setUp. A null list gives an empty string, so polls keep
        // waiting.
        return list == null ? "" : list.stream().map(p -> p.name + ":" + p.quantity + ":" + p.status).collect(Collectors.toList()).toString();
    }

    @Test
    public void theUpdateButtonOpensTheStockPrefilledAndSavingChangesTheRow() throws Exception {
        assertEquals("Product - Rice", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.behavior.getState());

        activity.findViewById(R.id.update).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // Other starts may be queued before the edit form's, so they are skipped until the
        // ActivityAddStock intent comes up.
        while (!ActivityAddStock.class.getName().equals(edit.getComponent().getClassName())) {
            edit = shadowOf(activity).getNextStartedActivity();
        }
        ActivityAddStock form = Robolectric.buildActivity(ActivityAddStock.class, edit).setup().get();
        // The form loads its settings after creation, so saving waits until userId holds the
        // stored slug.
        AppReset.waitFor(() -> "shop-1".equals(form.userId));
        assertEquals("Rice", ((TextView) form.findViewById(R.id.productName)).getText().toString());
        ((EditText) form.findViewById(R.id.quantity)).setText("3");
        form.findViewById(R.id.addStock).performClick();

        // Rice's quantity goes from 10 to 3 and its status stays SAVED.
        AppReset.waitFor(() -> rows().equals("[Beans:4:SAVED, Rice:3:SAVED]"));
        // The newest request the server received must carry stock_slug 111, the value Rice was
        // created with in setUp.
        assertEquals("111", server.received().get(server.received().size() - 1).fields.get("stock_slug"));
    }

    @Test
    public void theDeleteButtonDeletesTheStock() throws Exception {
        activity.findViewById(R.id.delete).performClick();
        AppReset.waitFor(() -> rows().equals("[Beans:4:SAVED]"));
        // After the delete, only Beans remains and the sheet has collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.behavior.getState());
    }

    @Test
    public void theCallButtonAsksForThePermissionThenCallsTheSupportLine() throws Exception {
        activity.findViewById(R.id.call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // CALL_PHONE is not granted yet, so the first tap must request it with code 244.
        assertEquals(244, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.call).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent call = shadowOf(activity).getNextStartedActivity();
        // Once the permission is granted, the second tap's starts are searched for the ACTION_CALL
        // intent, skipping any others.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("tel:+15555550100", call.getData().toString());
    }
}
