/*
 * Robolectric tests for the sales tab. open() inserts FollowUp invoices through InsertSalesTask on
 * Database.executor and waits until the view model lists them newest first. It then stores NGN as
 * the currency and opens the tab. Tests read rows by adapter position and check the order, the
 * date headers, the colour of refunds, search, the calendar filter, swipe delete, and the intents
 * that a row and the add button start.
 */
package com.norrevel.business.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.business.dao.BusinessViewModel;
import app.dialog.SectionHeaderDecoration;
import app.listeners2.SalesDateChangeListener;
import app.model.FollowUp;
import app.preferences.PreferenceManager;
import com.norrevel.business.AppReset;
import com.norrevel.business.R;
import com.norrevel.business.db.Database;
import com.norrevel.business.fragments.SalesFragment;
import data.repository.InsertSalesTask;

import java.lang.reflect.Field;
import java.util.function.Function;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sales tab, reached through MainActivity's bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class SalesFragmentTest {

    /**
     * Maps an invoice to its customer name, so a list compares as a string such as "[Ada, Bola]".
     */
    private static final Function<FollowUp, String> NAME = f -> f.name;

    private SalesFragment fragment;

    @After
    public void tearDown() throws Exception {
        SalesTestSupport.reset();
    }

    /** Stores the invoices (name, date, amount, action; the last given is the newest), then opens the tab. */
    private void open(Object... rows) throws Exception {
        BusinessViewModel viewModel = new BusinessViewModel(RuntimeEnvironment.getApplication());
        StringBuilder names = new StringBuilder();
        // Rows come four values at a time. The last constructor argument, 10000000 × (i / 4 + 1),
        // grows for each later row, making it the newest.
        for (int i = 0; i < rows.length; i += 4) {
            FollowUp sale = new FollowUp((String) rows[i], "0803", "[]", 1, (String) rows[i + 1], (Long) rows[i + 2], 0,
                    (String) rows[i + 3], "", 10000000L * (i / 4 + 1));
            Database.executor.execute(new InsertSalesTask(viewModel.repository, sale));
            // Prepending builds the expected newest-first order; for rows Chi, Bola, Ada the
            // string grows "Chi", then "Bola, Chi", then "Ada, Bola, Chi".
            names.insert(0, rows[i] + (i == 0 ? "" : ", "));
        }
        // The inserts run on the executor, so the test waits for them to land before opening the
        // tab.
        SalesTestSupport.await(viewModel.invoices, NAME, "[" + names + "]");
        // The currency that sign-in stored; the home tab loads it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new PreferenceManager(RuntimeEnvironment.getApplication()).setCurrency("NGN", c));
        fragment = AppReset.openTab(R.id.navigation_sales);
    }

    private RecyclerView list() {
        return fragment.salesBinding.recyclerView;
    }

    private String row(int position, int id) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsInvoicesNewestFirstUnderDateHeaders_refundsInRed_searchByCustomerName() throws Exception {
        open("Chi", SalesTestSupport.day(-1), 100L, "sales", "Bola", SalesTestSupport.today(), 500L, "refund",
                "Ada", SalesTestSupport.today(), 3250L, "sales");

        // Ada is the newest invoice and appears at row 0. Bola's refund shows a negated amount,
        // "NGN -500", in the colour parsed from "#C62828". Chi is from the day before and comes
        // last.
        assertEquals("Ada", row(0, R.id.customerName));
        assertEquals(SalesTestSupport.today(), row(0, R.id.dateCreated));
        assertEquals("NGN 3,250", row(0, R.id.totalAmount));
        assertEquals("NGN -500", row(1, R.id.totalAmount));
        assertEquals(Color.parseColor("#C62828"), ((TextView) list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.totalAmount)).getCurrentTextColor());
        assertEquals("Chi", row(2, R.id.customerName));
        // A date header sits over the first row of each day.
        int header = fragment.getResources().getDimensionPixelSize(R.dimen.margin_bigger);
        RecyclerView.LayoutManager layout = list().getLayoutManager();
        // Rows 0 and 2 start a day and get the header's height as top spacing; row 1 shares row
        // 0's day and gets 0.
        assertEquals(header, layout.getTopDecorationHeight(list().getChildAt(0)));
        assertEquals(0, layout.getTopDecorationHeight(list().getChildAt(1)));
        assertEquals(header, layout.getTopDecorationHeight(list().getChildAt(2)));

        // Search ignores case: "bO" keeps only Bola.
        fragment.salesBinding.searchView.setQuery("bO", false);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Bola", fragment.salesAdapter.sales.get(0).name);
        // Searched, each date header still names its own rows' day.
        fragment.salesBinding.searchView.setQuery("cH", false);
        assertEquals(SalesTestSupport.day(-1), AppReset.drawnDateHeader(list()));
        fragment.salesBinding.searchView.setQuery("zz", false);
        // With no match, the container is shown; clearing the query restores all three rows and
        // hides it again.
        assertEquals(View.VISIBLE, fragment.salesBinding.container.getVisibility());
        fragment.salesBinding.searchView.setQuery("", false);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.salesBinding.container.getVisibility());
    }

    @Test
    public void calendarKeepsTheSalesFromThePickedDayOn() throws Exception {
        String picked = SalesTestSupport.day(-3);
        // Old is dated the day before the picked day, Boundary is on the picked day, and New is
        // today.
        open("Old", SalesTestSupport.day(-4), 1L, "sales", "Boundary", picked, 2L, "sales", "New", SalesTestSupport.today(), 3L, "sales");

        fragment.salesBinding.icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        CalendarView calendar = picker.findViewById(R.id.date);
        String[] ymd = picked.split("-");
        // The listener is called directly with a zero-based month, as CalendarView reports it, so
        // "yyyy-mm-dd" month 3 becomes 2.
        SalesDateChangeListener.INSTANCE.onSelectedDayChange(calendar, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        picker.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picked day itself is kept; the day before it is not.
        assertEquals("[New, Boundary]", fragment.salesAdapter.sales.stream().map(NAME).collect(java.util.stream.Collectors.toList()).toString());
        assertTrue(!picker.isShowing());
    }

    @Test
    public void swipingARowOfTheSearchedListDeletesThatInvoice() throws Exception {
        open("Chi", SalesTestSupport.today(), 100L, "sales", "Bola", SalesTestSupport.today(), 500L, "refund");
        // "chi" leaves Chi at filtered position 0, while the full list has Bola there. The
        // surviving "[Bola]" therefore proves the swipe used the filtered row.
        fragment.salesBinding.searchView.setQuery("chi", false);

        ItemTouchHelper swipe = null;
        // Searches all decorations for the ItemTouchHelper, because the list also carries a
        // date-header decoration.
        for (int i = 0; i < list().getItemDecorationCount(); i++) {
            if (list().getItemDecorationAt(i) instanceof ItemTouchHelper) swipe = (ItemTouchHelper) list().getItemDecorationAt(i);
        }
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // Idles so the filtered list is laid out before the view holder at position 0 is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ItemTouchHelper.Callback) callback.get(swipe)).onSwiped(list().findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);

        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        SalesTestSupport.await(fragment.viewModel.invoices, NAME, "[Bola]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void tappingARowOpensTheInvoice_andTheAddButtonOpensANewSale() throws Exception {
        open("Ada", SalesTestSupport.today(), 3250L, "sales");

        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent invoice = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("com.norrevel.business.activities.ActivityViewInvoice", invoice.getComponent().getClassName());
        // The row's invoice opens with its action as the intent action, the amount as a long, and
        // the discount as the string "0".
        assertEquals("sales", invoice.getAction());
        assertEquals("Ada", invoice.getStringExtra("customername"));
        assertEquals(3250L, invoice.getLongExtra("amount", 0));
        assertEquals("[]", invoice.getStringExtra("items"));
        assertEquals("00001000", invoice.getStringExtra("invoiceid"));
        assertEquals("0", invoice.getStringExtra("discount"));

        fragment.salesBinding.fab.performClick();
        Intent add = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("com.norrevel.business.activities.ActivityAddSales", add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("sales", false));
    }

    @Test
    public void aSaleWithAShortNumberOpens_andEachChangeKeepsOneSetOfHeaders() throws Exception {
        open("Ada", SalesTestSupport.today(), 3250L, "sales");
        // Bisi is inserted after the tab is open, dated the day before, with the small stamp 12,
        // so the list has to update live.
        FollowUp early = new FollowUp("Bisi", "0803", "[]", 1, SalesTestSupport.day(-1), 700L, 0, "sales", "", 12L);
        Database.executor.execute(new InsertSalesTask(fragment.viewModel.repository, early));
        SalesTestSupport.await(fragment.viewModel.invoices, NAME, "[Ada, Bisi]");
        shadowOf(Looper.getMainLooper()).idle();
        // Counts header decorations after the update: exactly one shows that changes do not stack
        // a new decoration each time.
        int headers = 0;
        for (int i = 0; i < list().getItemDecorationCount(); i++) {
            if (list().getItemDecorationAt(i) instanceof SectionHeaderDecoration) headers++;
        }
        assertEquals(1, headers);

        list().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent invoice = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // A stamp of 12 opens as the zero-padded eight-character id "00000012".
        assertEquals("00000012", invoice.getStringExtra("invoiceid"));
    }
}
