/*
 * Drives the debt screens under Robolectric against a BusinessServer started in setUp and stopped
 * in tearDown, after which AppReset.reset() runs. Debts are seeded and read back through fresh
 * BusinessViewModel instances (store and debts). Settings are written through PreferenceManager's
 * suspend setters, each run to completion with runBlocking. The UI is reached by opening the debts
 * tab and then walking its RecyclerView rows, the row popup menu, dialogs and started intents.
 * Each test then checks the visible text, the stored Customer rows, local broadcasts or the
 * requests the server recorded.
 */
package com.norrevel.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.business.dao.BusinessViewModel;
import app.listeners.DebtDueDateListener;
import app.listeners2.DebtResponseListener;
import app.model.Customer;
import app.preferences.PreferenceManager;
import com.norrevel.business.activities.AddDebtActivity;
import com.norrevel.business.activities.ViewDebtActivity;
import com.norrevel.business.fragments.DebtFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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

/** The debts tab (through MainActivity's bottom menu), the add-debt form, a row's menu (update, view, delete, remind) and the debt screen. */
@RunWith(RobolectricTestRunner.class)
public class DebtsTest {
    /**
     * Application context used by every helper; it is cast to android.app.Application where
     * BusinessViewModel needs one.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A new server for each test; the remind tests read server.received() to see exactly what the
     * app sent.
     */
    private BusinessServer server;

    @Before
    public void setUp() throws Exception {
        server = BusinessServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After even when a test fails, so the next test always gets its own server.
        server.stop();
        AppReset.reset();
    }

    /**
     * Builds the due-date string the app compares against: today shifted by fromToday days, as
     * year-month-day with no zero padding. Calendar.add rolls over month and year ends, so three
     * days past a month's last day comes out as day 3 of the next month.
     */
    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // MONTH counts from 0, hence the +1; January prints as 1.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the newest list the observer has received. waitFor only guards against having none
     * yet, so the result can predate a write that is still landing. That is why callers wrap
     * debts() in their own waitFor when they expect a change.
     */
    private List<Customer> debts() throws Exception {
        BusinessViewModel model = new BusinessViewModel((android.app.Application) app);
        List<List<Customer>> got = new ArrayList<>();
        model.debts.observeForever(got::add);
        AppReset.waitFor(() -> !got.isEmpty());
        return got.get(got.size() - 1);
    }

    /**
     * Adds each row through addDebt, then waits until debts() reports exactly rows.length entries.
     * It therefore assumes the debts table holds nothing else when it is called.
     */
    private void store(Customer... rows) throws Exception {
        BusinessViewModel model = new BusinessViewModel((android.app.Application) app);
        for (Customer row : rows) model.addDebt(row);
        AppReset.waitFor(() -> debts().size() == rows.length);
    }

    /**
     * Stores the settings the remind path reads: the plan flag, the business name, the push token
     * and the currency. runBlocking finishes each write before the next line, so all four are in
     * place before a tab opens.
     */
    private void preferences(boolean subscribed) throws Exception {
        PreferenceManager prefs = new PreferenceManager(app);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> prefs.setSubscriptionStatus(subscribed, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> prefs.setBusinessName("Ade Stores", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> prefs.setFirebaseToken("tok-1", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> prefs.setCurrency("NGN", c));
    }

    private static DebtFragment tab() {
        return AppReset.openTab(R.id.navigation_debts);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so callers
     * wait for the children before reading.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tabListsDebtsUnderDateHeadersSearchesByNameAndShowsEmptyState() throws Exception {
        DebtFragment empty = tab();
        // With no debts stored, the empty-state container is shown.
        AppReset.waitFor(() -> empty._binding.container.getVisibility() == View.VISIBLE);

        // Two debts are due in three days and one was due yesterday; the list shows them in this
        // order, and the row due yesterday gets the overdue label.
        store(new Customer("Joanne", 0, "0801", "", "", 1500, day(3), 1L),
                new Customer("Bola", 0, "0802", "", "", 20000, day(3), 2L),
                new Customer("Annabel", 0, "0803", "", "", 700, day(-1), 3L));
        // Opened again after store() so the list is built from the seeded rows.
        DebtFragment tab = tab();
        RecyclerView list = tab._binding.recyclerView;
        AppReset.waitFor(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, tab._binding.container.getVisibility());
        assertEquals("Joanne", rowText(list, 0, R.id.name));
        // The amount carries a currency prefix; the regex strips leading non-digits, so only the
        // grouped number is compared.
        assertEquals("20,000", rowText(list, 1, R.id.amount).replaceAll("^\\D+", ""));
        assertEquals("3 days left", rowText(list, 0, R.id.daysLeft));
        assertEquals("Over due", rowText(list, 2, R.id.daysLeft));
        // Headers above rows 0 and 2: the first row and the first of a new date.
        List<Integer> headers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Rect offsets = new Rect();
            // A positive top offset from the date-header decoration means a header is drawn above
            // that child.
            list.getItemDecorationAt(0).getItemOffsets(offsets, list.getChildAt(i), list, new RecyclerView.State());
            if (offsets.top > 0) headers.add(i);
        }
        assertEquals(List.of(0, 2), headers);

        // Setting the query without submitting it filters the adapter; idling the main looper lets
        // the filtered result post back.
        tab._binding.searchView.setQuery("ann", false);
        shadowOf(Looper.getMainLooper()).idle();
        // The query matches two of the three names, ignoring case; the second match is the row due
        // yesterday, so its header is still drawn.
        assertEquals(2, tab.debtAdapter.getItemCount());
        assertEquals("Annabel", tab.debtAdapter.debts.get(1).name);
        assertEquals(day(-1), AppReset.drawnDateHeader(list));
    }

    @Test
    public void addDebtFromTheTabSavesItAndTheSavedDialogsViewOpensTheDebtsTab() throws Exception {
        DebtFragment tab = tab();
        // The floating button starts AddDebtActivity; that intent is then used to build the form.
        tab._binding.fab.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        AddDebtActivity form = Robolectric.buildActivity(AddDebtActivity.class, next).setup().get();
        ((TextView) form.findViewById(R.id.debtorName)).setText("Kemi");
        ((TextView) form.findViewById(R.id.debtorPhoneNumber)).setText("08031234567");
        ((TextView) form.findViewById(R.id.debtAmount)).setText("2,500");
        ((TextView) form.findViewById(R.id.debtDescription)).setText("Two bags of rice");
        ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.debtDueDate)).getEditText().performClick();
        // Tapping the due-date field opens the picker dialog, which is the latest dialog at this
        // point.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        CalendarView calendar = picker.findViewById(R.id.date);
        // A new DebtDueDateListener bound to the form receives the pick with month index 0; the
        // form writes it as month 1, the same +1 that day() applies.
        new DebtDueDateListener(form).onSelectedDayChange(calendar, 2031, 0, 15);
        // Next copies the picked date into the due-date field.
        picker.findViewById(R.id.next).performClick();
        assertEquals("2031-1-15", ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.debtDueDate)).getEditText().getText().toString());

        List<String> broadcasts = new ArrayList<>();
        // Registered before saving so the DEBT broadcast sent from the saved dialog is caught.
        LocalBroadcastManager.getInstance(form).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("DEBT"));
        form.findViewById(R.id.saveDebt).performClick();
        // Saving replaces the picker with the saved dialog as the latest dialog; that change is
        // the sign the save finished.
        AppReset.waitFor(() -> ShadowDialog.getLatestDialog() != picker);
        Customer saved = debts().get(0);
        // The typed "2,500" is stored as 2500.0, with the grouping comma dropped.
        assertEquals("Kemi 08031234567 2500.0 2031-1-15 Two bags of rice",
                saved.name + " " + saved.phone + " " + saved.balance + " " + saved.date + " " + saved.description);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button sends one DEBT broadcast and finishes the form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppReset.waitFor(() -> broadcasts.size() == 1);
        assertTrue(form.isFinishing());
    }

    @Test
    public void addDebtWithoutNameOrAmountShowsItsMessage() throws Exception {
        AddDebtActivity form = Robolectric.buildActivity(AddDebtActivity.class).setup().get();
        // With every field empty the name check fires first; once a name is filled in, the amount
        // check is next.
        form.findViewById(R.id.saveDebt).performClick();
        assertEquals("You forgot to enter a name", ((TextView) form.findViewById(R.id.errorMessage)).getText().toString());
        ((TextView) form.findViewById(R.id.debtorName)).setText("Kemi");
        form.findViewById(R.id.saveDebt).performClick();
        assertEquals("Amount cannot be empty", ((TextView) form.findViewById(R.id.errorMessage)).getText().toString());
        // 3 is BottomSheetBehavior.STATE_EXPANDED: the error sheet ends up fully open.
        AppReset.waitFor(() -> form.bottomSheetBehavior.getState() == 3);
    }

    /** The phone's contacts, as the contact picker returns one. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, selection and sort order and returns the same single row.
         * MatrixCursor.addRow throws unless columns has exactly two entries, so the form must ask
         * for two columns, name first and number second.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"Tunde Bello", "+2348021112233"});
            return cursor;
        }
        /**
         * The picker flow only queries, so these stubs return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedContactFillsTheDebtorsNameAndPhone() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // Granted before the form is built so reading contacts is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        AddDebtActivity form = Robolectric.buildActivity(AddDebtActivity.class).setup().get();
        form.findViewById(R.id.pickContact).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The id at the end of the URI is never read by the provider; any URI under the authority
        // yields the same row.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        assertEquals("Tunde Bello", ((TextView) form.findViewById(R.id.debtorName)).getText().toString());
        assertEquals("+2348021112233", ((TextView) form.findViewById(R.id.debtorPhoneNumber)).getText().toString());
    }

    /** Taps the debtor's row on the tab, then the item of the option menu that opens over it. */
    private static Intent fromMenu(DebtFragment tab, String name, int item) throws Exception {
        RecyclerView list = tab._binding.recyclerView;
        AppReset.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every bound row with that name is clicked, so with duplicate names the popup of the
            // last one clicked is the latest.
            if (((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString().equals(name)) list.getChildAt(i).performClick();
        }
        // The row menu opens as a popup whose content is a ListView of MenuItem entries.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            // An id that is not in the menu clicks nothing, and the started intent returned below
            // may then be null.
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == item) items.performItemClick(null, i, 0);
        }
        // Idling runs the menu handler before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // deleteRemovesTheDebt ignores this result.
        return shadowOf(tab.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void updateRecordsAPaymentOnTheSameDebt() throws Exception {
        store(new Customer("Joanne", 0, "0801", "", "Rice", 1500, day(3), 11L));
        AddDebtActivity form = Robolectric.buildActivity(AddDebtActivity.class, fromMenu(tab(), "Joanne", R.id.update)).setup().get();
        ((TextView) form.findViewById(R.id.amountPaid)).setText("1,000");
        form.findViewById(R.id.saveDebt).performClick();
        assertTrue(form.isFinishing());
        AppReset.waitFor(() -> debts().get(0).balance == 500);
        // The payment changes the same row: the count stays at one and the seeded timestamp 11 is
        // kept.
        assertEquals(1, debts().size());
        assertEquals(11L, debts().get(0).timestamp);
    }

    @Test
    public void aPaymentLargerThanTheBalanceIsRefused() throws Exception {
        store(new Customer("Joanne", 0, "0801", "", "", 1500, day(3), 11L));
        AddDebtActivity form = Robolectric.buildActivity(AddDebtActivity.class, fromMenu(tab(), "Joanne", R.id.update)).setup().get();
        ((TextView) form.findViewById(R.id.amountPaid)).setText("2000");
        form.findViewById(R.id.saveDebt).performClick();
        assertEquals("Amount paid cannot be empty or more than the balance", ((TextView) form.findViewById(R.id.errorMessage)).getText().toString());
        assertTrue(!form.isFinishing());
        // The balance is unchanged after the refusal.
        assertEquals(1500.0, debts().get(0).balance, 0);
    }

    @Test
    public void viewShowsTheDebtWithItsDaysLeftAndThePhoneButtonCalls() throws Exception {
        // A balance of 1234.5 due in ten days.
        store(new Customer("Joanne", 0, "08011112222", "", "Rice", 1234.5, day(10), 11L));
        ViewDebtActivity screen = Robolectric.buildActivity(ViewDebtActivity.class, fromMenu(tab(), "Joanne", R.id.view)).setup().get();
        String shown = "";
        for (int id : new int[]{R.id.daysLeft, R.id.debtorName, R.id.debtorPhoneNumber, R.id.debtAmount, R.id.debtDescription}) {
            shown += ((TextView) screen.findViewById(id)).getText() + "|";
        }
        // The amount is shown with a currency prefix and two decimals (1234.5 becomes 1,234.50),
        // and the description is prefixed with "Narration ".
        assertEquals("10 days left|Joanne|08011112222|NGN1,234.50|Narration Rice|", shown);
        // Tapping the phone number starts an ACTION_CALL intent with a tel: URI.
        screen.findViewById(R.id.debtorPhoneNumber).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:08011112222", call.getAction() + " " + call.getData());
    }

    @Test
    public void deleteRemovesTheDebt() throws Exception {
        // Two debts are stored; deleting one must leave only the other.
        store(new Customer("Bola", 0, "0802", "", "", 20, day(1), 12L), new Customer("Joanne", 0, "0801", "", "", 1500, day(3), 11L));
        fromMenu(tab(), "Joanne", R.id.delete);
        AppReset.waitFor(() -> debts().size() == 1);
        assertEquals("Bola", debts().get(0).name);
    }

    @Test
    public void remindWithThePlanSendsTheServersSmsRequest() throws Exception {
        // Subscribed, so remind goes to the server instead of the features screen.
        preferences(true);
        store(new Customer("Joanne", 0, "08011112222", "", "", 1500, day(3), 11L));
        DebtFragment tab = tab();
        // The tab has the plan and the token as soon as it opens.
        assertTrue(tab.boolSetting);
        assertEquals("tok-1", tab.firebaseToken);
        fromMenu(tab, "Joanne", R.id.remind);
        // The success toast quotes the debtor's phone number; it is the signal that the request
        // went out.
        AppReset.waitFor(() -> "Reminder recorded for 08011112222".equals(ShadowToast.getTextOfLatestToast()));
        BusinessServer.Received sms = server.received().get(0);
        // The push token from preferences travels in the helene-Token header, and the phone in a
        // form field.
        assertEquals("send-sms tok-1 08011112222", sms.path + " " + sms.headers.get("helene-Token") + " " + sms.fields.get("phone"));
        // The message joins the name, the balance with the currency prefix and grouping but no
        // decimals (1500 becomes 1,500), and the business name after '#'.
        assertEquals("Hi Joanne Just a reminder that you've a debt of NGN1,500. Thank you and have a nice day. #Ade Stores",
                sms.fields.get("message"));
        // A reply that is not the expected JSON only closes the loader.
        new DebtResponseListener(tab).onResponse("<html>502 Bad Gateway</html>");
        assertTrue(!tab.loadingDialog.isShowing());
    }

    @Test
    public void remindWithoutThePlanOpensTheFeaturesScreenAndSendsNothing() throws Exception {
        // Not subscribed, so remind must not reach the server.
        preferences(false);
        store(new Customer("Joanne", 0, "0801", "", "", 1500, day(3), 11L));
        DebtFragment tab = tab();
        // Waits for the tab to load preferences, using the business name as the marker, before
        // tapping remind.
        AppReset.waitFor(() -> tab.businessName.equals("Ade Stores"));
        Intent next = fromMenu(tab, "Joanne", R.id.remind);
        // Remind without the plan opens ActivityFeatures instead.
        assertEquals("com.norrevel.business.activities.ActivityFeatures", next.getComponent().getClassName());
        assertTrue(server.received().isEmpty());
    }
}
