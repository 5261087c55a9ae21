/*
 * Robolectric tests for the contact list and the add/edit contact form, driven through views the
 * way a user would drive them. Contacts are saved through the list activity's own view model, and
 * the tests poll until the RecyclerView shows them. Sheet actions are clicked inside the contact
 * sheet, and the resulting intent, permission request, toast or clipboard content is checked. Edit
 * and add go through AddContactActivity; the tests then read the saved Party back from the list
 * activity or from the form's view model.
 */
package com.norrevel.business.activities;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.norrevel.business.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.model.Party;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The contacts screens as a user drives them: list, search, the contact sheet, the add/edit form. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @After
    public void tearDown() throws Exception {
        // Runs after every test, so contacts saved by one test are not present when the next test
        // launches its activity.
        AppReset.reset();
    }

    /**
     * Reads the name text of each child currently attached to the RecyclerView, so only rows that
     * were laid out count. The result is the list's toString, a bracketed, comma-separated string
     * the tests compare against.
     */
    private static String rows(ContactActivity activity) {
        RecyclerView list = activity.findViewById(R.id.contacts);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names.toString();
    }

    /** ContactActivity showing Ada (US) and Zainab (Nigeria), saved through its own view model. */
    private static ContactActivity launchWithContacts() throws Exception {
        // The two contacts are added in reverse alphabetical order. The wait then expects them
        // sorted by name, so the list orders by name and not by insertion.
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        activity.viewModel.addContact(new Party("Zainab", "8012345678", "234", "Nigeria", "z@shop.ng", "Customer", 4f, 1));
        activity.viewModel.addContact(new Party("Ada", "2025550100", "1", "United States", "a@shop.us", "Partner", 2f, 2));
        // Returns only once both rows are on screen; every caller relies on that.
        AppReset.waitFor(() -> rows(activity).equals("[Ada, Zainab]"));
        return activity;
    }

    /** Taps the row of the named contact and waits for the sheet to open. */
    private static void openSheet(ContactActivity activity, String name) throws Exception {
        // Clicks every row whose name matches, so duplicate names would all be clicked, then waits
        // for the sheet to expand. If no row matches, the wait does not succeed.
        RecyclerView list = activity.findViewById(R.id.contacts);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                row.performClick();
            }
        }
        AppReset.waitFor(() -> activity.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
    }

    private static void clickSheet(ContactActivity activity, int id) {
        // The id is looked up inside the contactAction sheet, so the sheet's button is clicked
        // rather than a row button with the same id. The 400 ms idle lets the click's posted work
        // run.
        activity.findViewById(R.id.contactAction).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void list_byName_searchFilters_rowOpensSheet_outsideTapClosesIt() throws Exception {
        ContactActivity activity = launchWithContacts();
        // The empty-list message is hidden once rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.txtEmptyList).getVisibility());

        ((SearchView) activity.findViewById(R.id.searchContact)).setQuery("zAI", false);
        // The query "zAI" matches only one name, so the search is case-insensitive and matches
        // part of a name. Clearing the query brings both rows back.
        AppReset.waitFor(() -> rows(activity).equals("[Zainab]"));
        ((SearchView) activity.findViewById(R.id.searchContact)).setQuery("", false);
        AppReset.waitFor(() -> rows(activity).equals("[Ada, Zainab]"));

        openSheet(activity, "Zainab");
        assertEquals("Zainab", ((TextView) activity.findViewById(R.id.itemContactName)).getText().toString());
        // The sheet shows the country code joined to the number with no separator.
        assertEquals("2348012345678", ((TextView) activity.findViewById(R.id.itemContact)).getText().toString());
        assertEquals("Nigeria", ((CountryCodePicker) activity.findViewById(R.id.itemContactCountry)).getSelectedCountryName());
        assertEquals(4f, ((RatingBar) activity.findViewById(R.id.itemContactRating)).getRating(), 0f);

        // A tap on the background collapses the sheet again.
        activity.findViewById(R.id.bg).performClick();
        AppReset.waitFor(() -> activity.behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Test
    public void sheetCall_asksForCallPermission_thenCallsPlusCodeAndNumber() throws Exception {
        ContactActivity activity = launchWithContacts();
        openSheet(activity, "Zainab");
        clickSheet(activity, R.id.call);
        // Without CALL_PHONE the first click only requests the permission. Robolectric records
        // that request as a REQUEST_PERMISSIONS activity, and the null that follows shows no call
        // intent was started.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The sheet is opened again before the second call click.
        openSheet(activity, "Zainab");
        clickSheet(activity, R.id.call);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // From the sheet, the call dials "+" followed by the country code and the number.
        assertEquals("tel:+2348012345678", call.getDataString());
    }

    @Test
    public void sheetEdit_opensTheFormPrefilled_andSavingKeepsTheCodeAndCountry() throws Exception {
        ContactActivity activity = launchWithContacts();
        openSheet(activity, "Zainab");
        clickSheet(activity, R.id.update);
        // Update starts AddContactActivity, and the test builds the form from that intent so the
        // contact's data arrives with it.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), edit.getComponent().getClassName());

        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class, edit).setup().get();
        assertEquals("Zainab", ((TextView) form.findViewById(R.id.contactName)).getText().toString());
        assertEquals("8012345678", ((TextView) form.findViewById(R.id.contactPhoneNumber)).getText().toString());
        assertEquals("z@shop.ng", ((TextView) form.findViewById(R.id.contactEmail)).getText().toString());
        // The code field holds the digits without a plus sign.
        assertEquals("234", ((TextView) form.findViewById(R.id.contactCountryCode)).getText().toString());
        assertEquals("Nigeria", ((CountryCodePicker) form.findViewById(R.id.customerCountry)).getSelectedCountryName());
        assertEquals(4f, ((RatingBar) form.findViewById(R.id.contactRating)).getRating(), 0f);

        ((TextView) form.findViewById(R.id.contactEmail)).setText("zainab@shop.ng");
        form.findViewById(R.id.saveCustomerContact).performClick();
        // The test waits on the list activity's contacts, so the edit made in the form must reach
        // the data that screen observes. The changed email is then used to find the saved Party.
        AppReset.waitFor(() -> activity.contacts.stream().anyMatch(p -> p.email.equals("zainab@shop.ng")));
        Party saved = activity.contacts.stream().filter(p -> p.email.equals("zainab@shop.ng")).findFirst().get();
        // Saving the edited contact keeps its original code and country.
        assertEquals("234/Nigeria", saved.code + "/" + saved.country);
    }

    @Test
    public void sheetDelete_removesTheContact() throws Exception {
        ContactActivity activity = launchWithContacts();
        openSheet(activity, "Zainab");
        clickSheet(activity, R.id.delete);
        // The toast appears at once, but the row and the stored list update later, so the test
        // polls for both.
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        AppReset.waitFor(() -> rows(activity).equals("[Ada]") && activity.contacts.size() == 1);
    }

    @Test
    public void addContact_savesTheRow_andClearsTheForm() throws Exception {
        // Built with no intent, the form starts empty, as for a new contact.
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.contactName)).setText("Musa");
        ((TextView) form.findViewById(R.id.contactPhoneNumber)).setText("7031112222");
        ((TextView) form.findViewById(R.id.contactEmail)).setText("musa@shop.ng");
        ((TextInputLayout) form.findViewById(R.id.contactType)).getEditText().setText("Leads");
        ((RatingBar) form.findViewById(R.id.contactRating)).setRating(3f);
        // The country picker opens an AlertDialog list. The loop clicks the entry whose text
        // starts with the country name, and the code field then changes to "233".
        form.findViewById(R.id.customerCountry).performClick();
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < countries.getCount(); i++) {
            if (countries.getItemAtPosition(i).toString().startsWith("Ghana")) {
                countries.performItemClick(null, i, i);
            }
        }
        assertEquals("233", ((TextView) form.findViewById(R.id.contactCountryCode)).getText().toString());

        form.findViewById(R.id.saveCustomerContact).performClick();
        // The toast and the cleared name field are checked right away, so both happen during the
        // click.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.contactName)).getText().toString());
        // An empty observer keeps the LiveData active so that it receives updates; getValue is
        // then polled until the one saved row is there.
        form.viewModel.contacts.observeForever(list -> { });
        AppReset.waitFor(() -> form.viewModel.contacts.getValue() != null && form.viewModel.contacts.getValue().size() == 1);
        Party saved = form.viewModel.contacts.getValue().get(0);
        // The rating is stored as a float, which is why it prints as "3.0".
        assertEquals("Musa/7031112222/233/Ghana/musa@shop.ng/Leads/3.0",
                saved.name + "/" + saved.contact + "/" + saved.code + "/" + saved.country + "/" + saved.email + "/" + saved.type + "/" + saved.rate);
    }

    @Test
    public void addContact_emptyNameThenEmptyPhone_showTheirMessages() throws Exception {
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        TextView message = form.findViewById(R.id.errorMessage);
        // With both fields empty, the name check is reported first, and the error sheet expands.
        form.findViewById(R.id.saveCustomerContact).performClick();
        assertEquals("You forgot to enter a name", message.getText().toString());
        AppReset.waitFor(() -> form.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED);
        // Try again collapses the sheet; only after a name is entered does the phone check report.
        form.findViewById(R.id.tryAgain).performClick();
        AppReset.waitFor(() -> form.behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);

        ((TextView) form.findViewById(R.id.contactName)).setText("Musa");
        form.findViewById(R.id.saveCustomerContact).performClick();
        assertEquals("Phone number cannot be empty", message.getText().toString());
    }

    @Test
    public void rowCallButtonAsksForThePermission_thenCalls_andLongPressCopiesTheNumber() throws Exception {
        ContactActivity activity = launchWithContacts();
        // Index 1 is the second row in name order.
        View zainab = ((RecyclerView) activity.findViewById(R.id.contacts)).getChildAt(1);
        zainab.findViewById(R.id.call).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        zainab.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The row's own call button dials the bare number, with no code and no plus sign, unlike
        // the sheet.
        assertEquals("tel:8012345678", call.getDataString());

        // A long press copies the bare number to the clipboard and shows a toast.
        zainab.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("8012345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Phone number copied", ShadowToast.getTextOfLatestToast());
    }
}
