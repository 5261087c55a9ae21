/*
 * Robolectric tests for ActivityAddSales, opened with a true boolean extra named "sales" or
 * "refund" to pick the mode. The helpers type into fields, click and then idle the main looper,
 * add items through the form, and drag the stock bottom sheet with synthetic touches. Saved
 * invoices and contacts are checked with SalesTestSupport.await on the view model's lists, each
 * row mapped to a single string. The subscription flag decides whether the upgrade reminder
 * follows a save. The flag lives in the app's DataStore, so tearDown sets it back to false before
 * SalesTestSupport.reset.
 */
package com.norrevel.business.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.business.dao.BusinessViewModel;
import app.model.FollowUp;
import app.model.Party;
import app.model.Product;
import app.preferences.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.AppReset;
import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityAddSales;

import java.time.Duration;
import java.util.function.Function;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Recording a sale or a refund on ActivityAddSales, as the sales tab's add button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAddSalesTest {

    /**
     * Flattens a FollowUp into pipe-separated fields, so a whole invoice compares as one string,
     * e.g. "Ada Obi|08031234567|3|<today>|3250|100|sales|paid cash".
     */
    private static final Function<FollowUp, String> INVOICE = f -> f.name + "|" + f.phone + "|" + f.itemCount + "|" + f.date
            + "|" + f.amount + "|" + f.discount + "|" + f.action + "|" + f.note;

    private ActivityAddSales activity;

    @Before
    public void setUp() {
        // The "added" sound plays through MediaPlayer, which Robolectric plays only for known media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void tearDown() throws Exception {
        // One test sets the flag true; clearing it here means later tests start unsubscribed.
        subscribe(false);
        SalesTestSupport.reset();
    }

    /** The subscription flag as the app keeps it (its DataStore outlives a test). */
    private static void subscribe(boolean status) throws Exception {
        PreferenceManager preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> preferences.setSubscriptionStatus(status, continuation));
    }

    private void open(String extra) {
        // The extra's name, not its value, selects the mode, so only one of "sales" and "refund"
        // is set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAddSales.class).putExtra(extra, true);
        activity = Robolectric.buildActivity(ActivityAddSales.class, intent).setup().get();
        // Idling runs the work posted during setup before a test touches the screen.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * A null price leaves unitPrice as it is, for example as the stock sheet filled it. The unit
     * is always "bag(s)", and the add is always clicked and then idled.
     */
    private void addItem(String name, String price, String quantity) {
        type(R.id.productName, name);
        if (price != null) type(R.id.unitPrice, price);
        type(R.id.quantity, quantity);
        ((TextInputLayout) activity.findViewById(R.id.unit)).getEditText().setText("bag(s)");
        click(R.id.addItem);
    }

    /** Drags the sheet up by its peeking header, as a finger would. */
    private static void dragUp(View sheet) {
        ViewGroup parent = (ViewGroup) sheet.getParent();
        // The touch starts 20 px below the sheet's top. It moves up in ten 60 px steps and lifts
        // at 600 px above the start, 110 ms later.
        float x = sheet.getWidth() / 2f;
        float y = sheet.getTop() + 20;
        long start = SystemClock.uptimeMillis();
        // Events go to the parent, because the sheet's BottomSheetBehavior intercepts drags there
        // and not on the sheet itself.
        parent.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void itemsFromFormAndStockSheet_thenSave_writeOneInvoiceWithItsTotals_andTheCustomerAsContact() throws Exception {
        // The Rice stock, priced 1500.0, is what the stock sheet lists and what fills the unit
        // price.
        new BusinessViewModel(RuntimeEnvironment.getApplication()).addStock(new Product("Rice", 1500.0, 9, "bag(s)", 1, "SAVED"));
        open("sales");

        click(R.id.addNewItem);
        // 300 ms of looper time lets the delayed work behind addNewItem run, so the new-item panel
        // becomes visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newItem).getVisibility());

        // The stock sheet opens over the form; its row fills the unit price and closes it.
        RecyclerView stocks = activity.findViewById(R.id.allStocksRecycler);
        // The sheet's list loads asynchronously; the drag waits until it has items and bound
        // children.
        AppReset.waitFor(() -> stocks.getAdapter().getItemCount() > 0 && stocks.getChildCount() > 0);
        dragUp(activity.findViewById(R.id.allStocksSheet));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.stocksSheetBehavior.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bg).getVisibility());
        assertEquals("Rice", ((TextView) stocks.getChildAt(0).findViewById(R.id.iName)).getText().toString());
        stocks.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The 1500.0 price arrives in the field as "1,500.".
        assertEquals("1,500.", text(R.id.unitPrice));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.stocksSheetBehavior.getState());

        // A null price keeps the price the sheet filled.
        addItem("Rice", null, "2");
        assertEquals("Item added successfully", ShadowToast.getTextOfLatestToast());
        // A successful add clears the product name, ready for the next item.
        assertEquals("", text(R.id.productName));
        addItem("Salt", "250", "1");
        assertEquals("View items(2)", text(R.id.viewItem));

        type(R.id.customerName, "Ada Obi");
        type(R.id.customerPhone, "08031234567");
        click(R.id.advanceOption);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.advanceOptionLayout).getVisibility());
        assertEquals("Hide advance option", text(R.id.advanceOption));
        type(R.id.discount, "100");
        type(R.id.extraNote, "paid cash");
        click(R.id.saveInvoice);

        // 2 x 1500 + 1 x 250: three pieces for 3250, dated today.
        String today = SalesTestSupport.today();
        // The save is asynchronous, so await polls the invoices until they match the one expected
        // row.
        SalesTestSupport.await(activity.viewModel.invoices, INVOICE,
                "[Ada Obi|08031234567|3|" + today + "|3250|100|sales|paid cash]");
        // The customer is also stored once as a contact of type Customer.
        SalesTestSupport.await(activity.viewModel.contacts, (Party p) -> p.name + "|" + p.contact + "|" + p.type,
                "[Ada Obi|08031234567|Customer]");
        // After saving, the item count, the customer name and invoiceItems all reset for the next
        // sale.
        assertEquals("View items(0)", text(R.id.viewItem));
        assertEquals("", text(R.id.customerName));
        assertTrue(activity.invoiceItems.isEmpty());

        // Not subscribed: the upgrade reminder follows, and its proceed button opens the features screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        reminder.findViewById(R.id.proceed).performClick();
        assertEquals("com.norrevel.business.activities.ActivityFeatures",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refundIsSavedAsRefund_andASubscriberGetsNoReminder() throws Exception {
        subscribe(true);
        open("refund");
        AppReset.waitFor(() -> activity.darkTheme);
        // In refund mode the save button is labelled "Record not found".
        assertEquals("Record not found", text(R.id.saveInvoice));

        click(R.id.addNewItem);
        addItem("Rice", "1,500", "1");
        type(R.id.customerName, "Bola");
        click(R.id.saveInvoice);

        String today = SalesTestSupport.today();
        // No phone was typed, so "Not provided" is stored. The discount is 0, the note is empty,
        // the action is refund and the amount is the positive 1500.
        SalesTestSupport.await(activity.viewModel.invoices, INVOICE, "[Bola|Not provided|1|" + today + "|1500|0|refund|]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // A subscribed user gets no reminder after saving.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void missingFieldsShowTheirMessages_andTheCompleteFormOpensThePreview() {
        // The checks run in order: viewItem first needs items, then saving needs items and a name.
        open("sales");
        click(R.id.viewItem);
        assertEquals("No item added yet", ShadowToast.getTextOfLatestToast());
        click(R.id.saveInvoice);
        assertEquals("Add at least one item and the customer's name", ShadowToast.getTextOfLatestToast());

        // An empty quantity is refused before the price is checked.
        addItem("Rice", "1500", "");
        assertEquals("Quantity cannot be empty", ShadowToast.getTextOfLatestToast());
        type(R.id.unitPrice, "");
        // A null price keeps the cleared field, so the price check fails this time.
        addItem("Rice", null, "2");
        assertEquals("Unit price cannot be empty", ShadowToast.getTextOfLatestToast());
        addItem("Rice", "1500", "2");

        // With an item added, viewItem then asks for the customer name and then the phone, one at
        // a time.
        click(R.id.viewItem);
        assertEquals("Customer name cannot be empty", ShadowToast.getTextOfLatestToast());
        type(R.id.customerName, "Ada");
        click(R.id.viewItem);
        assertEquals("Customer phone cannot be empty", ShadowToast.getTextOfLatestToast());
        type(R.id.customerPhone, "0803");
        click(R.id.viewItem);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.norrevel.business.activities.ActivityViewInvoice", preview.getComponent().getClassName());
        // The preview gets the items as JSON; an item typed into the form carries minStock 0 and
        // status NOT_ADDED.
        assertEquals("[{\"name\":\"Rice\",\"price\":1500.0,\"quantity\":2,\"unit\":\"bag(s)\",\"minStock\":0,\"status\":\"NOT_ADDED\"}]",
                preview.getStringExtra("items"));
        assertEquals("Ada", preview.getStringExtra("customername"));
        assertEquals("0803", preview.getStringExtra("customerphone"));
        // An empty discount is sent as "0".
        assertEquals("0", preview.getStringExtra("discount"));
        assertTrue(preview.getBooleanExtra("preview", false));
    }

    @Test
    public void helpDialogsWatchClearsTheForm_andNewInvoiceDropsTheItems() {
        open("sales");
        addItem("Rice", "1500", "2");
        type(R.id.productName, "Beans");

        // The help dialog's positive button clears the typed form after 500 ms, but the item
        // already added stays.
        click(R.id.help);
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("How to record sales", ((TextView) help.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(help.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", text(R.id.productName));
        assertEquals(1, activity.invoiceItems.size());

        // newInvoice drops the added items.
        click(R.id.newInvoice);
        assertTrue(activity.invoiceItems.isEmpty());
    }

    @Test
    public void aDiscountWithCentsPreviewsAndSavesItsWholeUnits() throws Exception {
        open("sales");
        addItem("Rice", "1500", "2");
        type(R.id.customerName, "Ada");
        type(R.id.customerPhone, "0803");
        // "12.50" is cut to whole units: the preview gets "12", and the invoice stores 2 × 1500 =
        // 3000 with the discount 12 as a separate field.
        type(R.id.discount, "12.50");
        click(R.id.viewItem);
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("discount"));
        click(R.id.saveInvoice);
        SalesTestSupport.await(activity.viewModel.invoices, INVOICE,
                "[Ada|0803|2|" + SalesTestSupport.today() + "|3000|12|sales|]");
    }
}
