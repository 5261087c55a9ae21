/*
 * Tests ActivityAddStock under Robolectric against a BusinessServer, with the shop slug stored in
 * preferences before each test. setUp keeps the view model's stocks LiveData observed, so rows()
 * can flatten its current value into name:price:quantity:unit:status strings. Each test opens the
 * activity, waits until it has read the slug into userId, fills the form and taps add. It then
 * checks the stored row, the request the server recorded, toasts and dialogs. Stopping the server
 * before opening exercises the branch that keeps rows as NOT_SAVED.
 */
package com.norrevel.business.activities;

import app.listeners.StockBackupResponseListener;
import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import app.business.dao.BusinessViewModel;
import app.model.Product;
import app.preferences.PreferenceManager;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;

/** ActivityAddStock: a new stock or an update, sent to the server and kept in the local stocks table. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddStockTest {
    private BusinessServer server;
    /**
     * Read through getValue() in rows(); it is kept current by the no-op observer added in setUp.
     */
    private LiveData<List<Product>> stocks;

    @Before
    public void setUp() throws Exception {
        server = BusinessServer.start(0);
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        // The activity reads this slug into userId, and the server path ends with it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> preferences.setSlug("shop-1", done));
        stocks = new BusinessViewModel(RuntimeEnvironment.getApplication()).stocks;
        // An observer must be active or LiveData gets no updates, which would leave getValue()
        // stale; the observer itself does nothing.
        stocks.observeForever(list -> { });
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppReset.reset();
    }

    /**
     * Gives "" before the first emission and "[]" for an empty table; tests wait for the text to
     * leave "[]".
     */
    private String rows() {
        List<Product> list = stocks.getValue();
        return list == null ? "" : list.stream().map(p -> p.name + ":" + p.price + ":" + p.quantity + ":" + p.unit + ":" + p.status)
                .collect(Collectors.toList()).toString();
    }

    private static ActivityAddStock open(Intent intent) throws Exception {
        ActivityAddStock activity = Robolectric.buildActivity(ActivityAddStock.class, intent).setup().get();
        // Waits until userId holds the slug from setUp, so the add request goes to that shop's
        // path.
        AppReset.waitFor(() -> "shop-1".equals(activity.userId));
        return activity;
    }

    private static void fill(ActivityAddStock activity, String name, String price, String quantity, String unit) {
        ((EditText) activity.findViewById(R.id.productName)).setText(name);
        ((EditText) activity.findViewById(R.id.unitPrice)).setText(price);
        ((EditText) activity.findViewById(R.id.quantity)).setText(quantity);
        ((TextInputLayout) activity.findViewById(R.id.unit)).getEditText().setText(unit);
        // Each call taps add once, so one fill sends one save attempt.
        activity.findViewById(R.id.addStock).performClick();
    }

    @Test
    public void newStockIsPostedToTheServerAndKeptAsSavedThenTheUpgradeReminderShows() throws Exception {
        ActivityAddStock activity = open(new Intent(RuntimeEnvironment.getApplication(), ActivityAddStock.class));
        // "1,250" is stored and posted as 1250.0.
        fill(activity, "Sugar", "1,250", "8", "bag(s)");
        // Both the stored row and the reminder dialog must appear before anything is checked.
        AppReset.waitFor(() -> !rows().equals("[]") && ShadowDialog.getLatestDialog() != null);

        assertEquals("[Sugar:1250.0:8:bag(s):SAVED]", rows());
        BusinessServer.Received got = server.received().get(0);
        assertEquals("POST create-update-stock-list/shop-1", got.method + " " + got.path);
        assertEquals("Sugar|1250.0|8|bag(s)", got.fields.get("product_name") + "|" + got.fields.get("product_price")
                + "|" + got.fields.get("quantity") + "|" + got.fields.get("unite_of_measurement"));
        // A successful save clears the form.
        assertEquals("", ((EditText) activity.findViewById(R.id.productName)).getText().toString());
        // The dialog with a proceed button is the upgrade reminder.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.proceed));
    }

    @Test
    public void newStockWithTheServerDownIsKeptAsNotSaved_andAnUnreadableReplySaysTheBackupFailed() throws Exception {
        // Stopped before opening so the save request fails.
        server.stop();
        ActivityAddStock activity = open(new Intent(RuntimeEnvironment.getApplication(), ActivityAddStock.class));
        fill(activity, "Salt", "300", "2", "packet(s)");
        AppReset.waitFor(() -> !rows().equals("[]"));
        assertEquals("[Salt:300.0:2:packet(s):NOT_SAVED]", rows());

        // The listener is given a non-JSON body directly, apart from the stopped server, and
        // reports the failure as a toast.
        new StockBackupResponseListener(activity, "Salt", "300", "2").onResponse("<html>502 Bad Gateway</html>");
        assertEquals("Failed to backup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsShowTheirMessagesInOrder() throws Exception {
        ActivityAddStock activity = open(new Intent(RuntimeEnvironment.getApplication(), ActivityAddStock.class));
        // Only the first missing field is reported, in the order name, price, quantity.
        fill(activity, "", "", "", "");
        assertEquals("Enter the product name", ShadowToast.getTextOfLatestToast());
        fill(activity, "Salt", "", "", "");
        assertEquals("Enter the unit price", ShadowToast.getTextOfLatestToast());
        fill(activity, "Salt", "300", "", "");
        assertEquals("Enter the quantity", ShadowToast.getTextOfLatestToast());
        // No request is sent while a field is missing.
        assertEquals(0, server.received().size());
    }

    /** The intent the product sheet's update button (EditStockRunnable) sends. */
    private static Intent update(Product stock) {
        // The stock id travels in the Product's minStock field; the price goes as a Double extra,
        // and the id and quantity as Long extras.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityAddStock.class).putExtra("update", true)
                .putExtra("stockName", stock.name).putExtra("stockPrice", Double.valueOf(stock.price))
                .putExtra("unit", stock.unit).putExtra("stockId", Long.valueOf(stock.minStock))
                .putExtra("stockQuantity", Long.valueOf(stock.quantity));
    }

    @Test
    public void updateWithTheServerDownKeepsTheStockIdAsNotSaved() throws Exception {
        server.stop();
        // Seeds the row the update will replace, with id 111 in minStock.
        new BusinessViewModel(RuntimeEnvironment.getApplication()).addStock(new Product("Rice", 1200.0, 10, "bag(s)", 111, "SAVED"));
        ActivityAddStock activity = open(update(new Product("Rice", 1200.0, 10, "bag(s)", 111, "SAVED")));
        ((EditText) activity.findViewById(R.id.unitPrice)).setText("1300");
        activity.findViewById(R.id.addStock).performClick();
        AppReset.waitFor(() -> rows().contains("NOT_SAVED"));
        // The price changes from 1200 to 1300 on that same single row; with the server down it is
        // marked NOT_SAVED.
        assertEquals("[Rice:1300.0:10:bag(s):NOT_SAVED]", rows());
        // The id survives the offline update.
        assertEquals(111L, stocks.getValue().get(0).minStock);
    }
}
