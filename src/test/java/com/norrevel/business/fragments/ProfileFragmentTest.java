/*
 * Exercises the profile tab under Robolectric against a local BusinessServer, checking what the
 * fragment shows, what it posts and what it writes to the app's DataStore. Before each test,
 * signIn registers an account on the server and writes its slug and token into the DataStore;
 * open() then shows the tab through AppReset and waits for the loader to hide. Helpers write and
 * read the DataStore by blocking on Kotlin coroutines from Java, filter the server's recorded
 * requests by path, and pull views from the current fragment. Activities the tab starts are caught
 * as Intents from the application shadow and, where a flow goes on, built by hand with
 * Robolectric. After each test, stopServer shuts the server and calls AppReset.reset.
 */
package com.norrevel.business.fragments;

import com.google.android.gms.tasks.Tasks;
import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.ProfileUploadCompleteListener;
import app.listeners2.ProfileLoadListener;
import app.preferences.DataStoreKt;
import app.preferences.PreferenceManager;

import com.norrevel.business.R;
import com.norrevel.business.activities.ActivityBusinessCard;
import com.norrevel.business.activities.ActivityFeatures;
import com.norrevel.business.activities.ActivityUpdateProfileImage;
import com.norrevel.business.activities.FaqActivity;
import com.norrevel.business.activities.NotificationActivity;
import com.norrevel.business.receipt.ActivityGenerateReceipt;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.BusinessServer;

/** The profile tab, reached through MainActivity's bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * A plan as JSON with a name and an expiration date; setPlan and the unpaid test both send it,
     * and its name is the text the active-plan test expects in R.id.plan.
     */
    private static final String GOLD = "{\"name\":\"Gold\",\"expiration_date\":\"2030-01-31\"}";
    /**
     * Gives each test a new directory, used as the storage root for the logo upload and to hold
     * the picked image; JUnit deletes it after the test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private BusinessServer server;
    /**
     * Taken from the server's registration reply; request paths are matched on it, so a test that
     * registers a second account must reassign it before opening the tab.
     */
    private String slug;
    /**
     * Set by open(); view(), text() and the other lookups dereference it, so they only work after
     * open() has run.
     */
    private ProfileFragment fragment;

    @Before
    public void signIn() throws Exception {
        server = BusinessServer.start(0);
        // Robolectric installs no manifest providers: Picasso's is set up as the system would.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The account is created through the server's own registration call, and only the slug is
        // taken from its JSON reply.
        slug = new JSONObject(server.call("POST", "register/users", Map.of("full_name", "Ada Obi",
                "email", "ada@example.com", "phone", "+2348012345678", "business_name", "Ada Stores",
                "address", "1 Marina, Lagos"))).getString("slug");
        // Clearing first means only the slug and token written next are present when the tab
        // opens, whatever an earlier test stored.
        edit(p -> p.clear());
        edit(p -> p.set(PreferencesKeys.stringKey("slug"), slug));
        // The tests assert that this token is sent as the helene-Token header and names the
        // uploaded logo file.
        edit(p -> p.set(PreferencesKeys.stringKey("firebase_token"), "tok123"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AppReset.reset();
    }

    /**
     * Java-side shape of a DataStore edit, so tests can pass a plain lambda instead of building a
     * Kotlin function type.
     */
    private interface Edit { void apply(androidx.datastore.preferences.core.MutablePreferences p); }

    private static void edit(Edit edit) throws Exception {
        // runBlocking makes the write finish before edit() returns; the inner lambda is the
        // suspend transform PreferencesKt.edit expects, which applies the Edit and returns Unit.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PreferencesKt.edit(
                DataStoreKt.getDataStore(RuntimeEnvironment.getApplication()),
                (p, c2) -> { edit.apply(p); return Unit.INSTANCE; }, c));
    }

    private static <T> T stored(Preferences.Key<T> key) throws Exception {
        // Takes the first emission of the DataStore's data flow, the current snapshot, blocking
        // until it arrives; Preferences.get gives null for a key that isn't there, which the
        // logout test relies on.
        Preferences prefs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                FlowKt.first(DataStoreKt.getDataStore(RuntimeEnvironment.getApplication()).getData(), c));
        return prefs.get(key);
    }

    private List<BusinessServer.Received> requests(String path) {
        // Keeps only requests whose path matches exactly, in the order received, so get(0) is the
        // first such call and size() counts calls: one load plus one refresh of get-user gives 2.
        return server.received().stream().filter(r -> r.path.equals(path)).collect(java.util.stream.Collectors.toList());
    }

    /** Opens the tab and waits for the profile (or its error) to show. */
    private void open() throws Exception {
        // The loader hides after success and after failure alike, so callers then check content or
        // emptyState; calling open() again replaces the fragment field.
        fragment = AppReset.openTab(R.id.navigation_profile);
        AppReset.waitFor(() -> view(R.id.loader).getVisibility() == View.GONE);
    }

    private void pullToRefresh() {
        // There is no touch gesture here, so the layout's private mListener is read by reflection
        // and onRefresh is called on it directly.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(view(R.id.refresh), "mListener");
        listener.onRefresh();
    }

    private View view(int id) {
        // requireView throws if the fragment has no view at this point.
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Each call takes one Intent off the application's queue of started activities, so a null
        // means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks a dialog button; the listeners that wait 300 ms for the dialog to go have run after. */
    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Advancing the main looper by 400 ms passes the 300 ms delay with 100 ms to spare, so the
        // delayed work has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void loadsTheProfileAndPullToRefreshReloadsIt() throws Exception {
        open();
        assertEquals(View.VISIBLE, view(R.id.content).getVisibility());
        assertEquals("Ada Obi", text(R.id.userName));
        assertEquals("Ada Stores", text(R.id.businessName));
        assertEquals("+2348012345678", text(R.id.businessContact));
        assertEquals("ada@example.com", text(R.id.businessEmail));
        assertEquals("1 Marina, Lagos", text(R.id.businessAddress));
        // Only the prefix is checked, since the date is the day the server registered the account.
        assertTrue(text(R.id.dateCreated).startsWith("Created on - 20"));
        BusinessServer.Received get = requests("get-user/" + slug).get(0);
        // The header is read under exactly this key, so the check fails if the fragment sends the
        // token under any other name.
        assertEquals("tok123", get.headers.get("helene-Token"));

        // The change is made on the server directly, so only a reload can show it; the count of 2
        // afterwards shows the refresh made a second GET.
        server.call("POST", "update-user/" + slug, Map.of("business_name", "Ada Foods"));
        pullToRefresh();
        AppReset.waitFor(() -> text(R.id.businessName).equals("Ada Foods"));
        assertFalse(((SwipeRefreshLayout) view(R.id.refresh)).isRefreshing());
        assertEquals(2, requests("get-user/" + slug).size());
    }

    @Test
    public void aFailingLoadShowsItsMessage() throws Exception {
        // No account has this slug, so the load fails and the server's message is shown with the
        // pull-to-refresh hint appended.
        edit(p -> p.set(PreferencesKeys.stringKey("slug"), "nobody"));
        open();
        assertEquals(View.VISIBLE, view(R.id.emptyState).getVisibility());
        assertEquals(View.GONE, view(R.id.content).getVisibility());
        assertEquals("No account nobody. Pull down to refresh", text(R.id.errorMessage));
        // A failure reply may come with no data at all.
        new ProfileLoadListener(fragment).onResponse("{\"status\":false,\"message\":\"Account closed\"}");
        assertEquals("Account closed. Pull down to refresh", text(R.id.errorMessage));

        // With the server down, the refresh fails to connect, and the shown text includes the
        // exception's class name.
        server.stop();
        pullToRefresh();
        AppReset.waitFor(() -> text(R.id.errorMessage).contains("ConnectException"));
    }

    @Test
    public void thePublicSwitchPostsTheVisibilityAndStoresIt() throws Exception {
        // Stored first because the visibility post is expected to carry this value as full_name.
        edit(p -> p.set(PreferencesKeys.stringKey("username"), "Ada Obi"));
        open();
        view(R.id.businessVisibility).performClick();
        // Waits for both the post and the hidden loader, so the request has completed before its
        // fields are read.
        AppReset.waitFor(() -> !requests("update-user/" + slug).isEmpty()
                && view(R.id.loader).getVisibility() == View.GONE);
        BusinessServer.Received post = requests("update-user/" + slug).get(0);
        assertEquals("yes", post.fields.get("is_profile_public"));
        assertEquals("Ada Obi", post.fields.get("full_name"));
        // The DataStore write happens asynchronously after the reply, so it is polled rather than
        // read once.
        AppReset.waitFor(() -> "yes".equals(storedOrNull(PreferenceManager.visibilityKey)));
        assertTrue(((android.widget.Checkable) view(R.id.businessVisibility)).isChecked());
    }

    /**
     * Turns any read failure into null so the read can sit inside waitFor conditions, where a
     * failure just counts as not yet.
     */
    private static <T> T storedOrNull(Preferences.Key<T> key) {
        try {
            return stored(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void aRefreshBroadcastFromTheProfileEditorReloadsTheProfile() throws Exception {
        open();
        view(R.id.updateProfile).performClick();
        // The editor is checked by class name, and the update extra tells it to edit the existing
        // profile rather than set up a new one.
        Intent edit = nextStarted();
        assertEquals("com.norrevel.business.activities.BusinessSetupActivity", edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("update", false));
        server.call("POST", "update-user/" + slug, Map.of("full_name", "Ada N. Obi"));
        // The REFRESH broadcast the editor would send is sent here by hand; the tab must reload
        // and show the change already made on the server.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("REFRESH"));
        AppReset.waitFor(() -> text(R.id.userName).equals("Ada N. Obi"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLogoIsUploadedToStorageAndPostedToTheServer() throws Exception {
        // Storage writes go under the temporary folder, and the file is expected at logos/
        // followed by the token and .png.
        System.setProperty("firebase.storage.dir", folder.getRoot().getPath());
        open();
        view(R.id.businessLogo).performClick();
        // The logo tap asks for confirmation first; the positive button leads to the image screen.
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        Intent intent = nextStarted();
        assertEquals(ActivityUpdateProfileImage.class.getName(), intent.getComponent().getClassName());

        ActivityUpdateProfileImage screen = Robolectric.buildActivity(ActivityUpdateProfileImage.class, intent).setup().get();
        // Lets the screen's own dialog appear before its positive button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The permission is granted before the image tap so the picker can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.profileImage).performClick();
        File picked = folder.newFile("logo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the picked file's Uri as the picker result, as if the user had chosen logo.png.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        screen.findViewById(R.id.proceed).performClick();

        AppReset.waitFor(() -> !requests("update-user/" + slug).isEmpty() && ShadowToast.getLatestToast() != null);
        File stored = new File(folder.getRoot(), "logos/tok123.png");
        assertTrue(stored.isFile());
        String url = Uri.fromFile(stored).toString();
        // The posted business_logo is the file Uri of the stored copy, and the same string is then
        // expected in the DataStore.
        assertEquals(url, requests("update-user/" + slug).get(0).fields.get("business_logo"));
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        AppReset.waitFor(() -> url.equals(storedOrNull(PreferenceManager.businessLogoKey)));
        assertEquals(View.GONE, screen.findViewById(R.id.proceed).getVisibility());
    }

    @Test
    public void aFailedUploadWithoutAMessageSaysSoAndClosesTheLoader() throws Exception {
        open();
        view(R.id.businessLogo).performClick();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        ActivityUpdateProfileImage screen = Robolectric.buildActivity(ActivityUpdateProfileImage.class, nextStarted()).setup().get();
        // A showing dialog is put in loadingDialog so the listener has one to close.
        screen.loadingDialog = new AlertDialog.Builder(screen).show();
        // A failed task whose exception has no message; the listener must fall back to the fixed
        // text "Upload error".
        new ProfileUploadCompleteListener(screen).onComplete(Tasks.forException(new Exception()));
        assertEquals("Upload error", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.loadingDialog.isShowing());
    }

    @Test
    public void bankDetailsAreSavedAndEmptyFieldsRefused() throws Exception {
        open();
        view(R.id.addBankAccount).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.accountname)).setText("Ada Obi");
        // Only the account name is filled, so saving is refused with a toast and the dialog stays
        // open.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Fields cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.accountnumber)).setText("0123456789");
        ((EditText) dialog.findViewById(R.id.bankname)).setText("First Bank");
        // With all three fields filled, saving closes the dialog; the bank name is polled, then
        // the other two are read once it is present.
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        AppReset.waitFor(() -> "First Bank".equals(storedOrNull(PreferenceManager.bankNameKey)));
        assertEquals("Ada Obi", stored(PreferenceManager.accountHolderKey));
        assertEquals("0123456789", stored(PreferenceManager.accountNumberKey));
    }

    @Test
    public void theThemeIconSwitchesToDarkAndScreensComeBackDark() throws Exception {
        open();
        // With no theme stored, the toggle shows the dark-mode icon; tapping it stores true under
        // themeKey.
        assertEquals(R.drawable.ic_dark_mode, shadowOf(((android.widget.ImageView) view(R.id.theme)).getDrawable()).getCreatedFromResId());
        view(R.id.theme).performClick();
        AppReset.waitFor(() -> Boolean.TRUE.equals(storedOrNull(PreferenceManager.themeKey)));

        // An activity built after the switch must pick up the dark theme, where colorPrimary
        // resolves to the green color.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        faq.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(faq.getResources().getColor(R.color.green), primary.data);

        // Reopening the tab builds a new fragment, whose toggle must now show the light-mode icon.
        open();
        AppReset.waitFor(() -> shadowOf(((android.widget.ImageView) view(R.id.theme)).getDrawable()).getCreatedFromResId() == R.drawable.ic_light_mode);
    }

    @Test
    public void theBusinessCardOpensAndGoesBack() throws Exception {
        open();
        view(R.id.businessCard).performClick();
        Intent intent = nextStarted();
        assertEquals(ActivityBusinessCard.class.getName(), intent.getComponent().getClassName());
        ActivityBusinessCard card = Robolectric.buildActivity(ActivityBusinessCard.class, intent).setup().get();
        pressToolbarBack(card);
        assertTrue(card.isFinishing());
    }

    /**
     * Clicks each ImageButton child of the toolbar, where the navigation (back) button sits; if
     * there is none, nothing is clicked and the caller's isFinishing check fails.
     */
    private static void pressToolbarBack(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void supportCallsOrOpensWhatsAppOrCancels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the positive button can start a direct call.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // An installed package with this name lets the negative button's chat link be opened.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        open();

        view(R.id.support).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The support dialog's title greets the user by the name from the loaded profile.
        assertEquals("Hi Ada Obi!", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15555550100", call.getDataString());

        view(R.id.support).performClick();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("https://chat.whatsapp.com/INVITE_CODE", nextStarted().getDataString());

        view(R.id.support).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        // The neutral button only dismisses, so no activity is started and the queue is empty.
        assertEquals(null, nextStarted());
    }

    @Test
    public void socialLinksShareAndRateOpenTheirPages() throws Exception {
        open();
        view(R.id.facebook).performClick();
        assertEquals("https://www.facebook.com/examplecompanyapp", nextStarted().getDataString());
        view(R.id.instagram).performClick();
        assertEquals("https://www.instagram.com/examplecompany/", nextStarted().getDataString());
        view(R.id.twitter).performClick();
        assertEquals("https://twitter.com/example_account", nextStarted().getDataString());
        view(R.id.whatsapp).performClick();
        assertEquals("https://wa.me/message/EXAMPLE0001", nextStarted().getDataString());

        view(R.id.shareApp).performClick();
        // Sharing goes through a chooser, so the real share Intent is carried in EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norrevel.business"));
        view(R.id.businessRating).performClick();
        assertEquals("market://details?id=com.example.shopapp", nextStarted().getDataString());
    }

    @Test
    public void logoutClearsTheStoredAccountAndStartsTheAppOver() throws Exception {
        // Set so that logout can be seen to remove it.
        edit(p -> p.set(PreferenceManager.loggedInKey, true));
        open();
        fragment.requireView().findViewById(R.id.logout).performClick();
        click((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);

        Intent start = nextStarted();
        assertEquals("com.norrevel.business.activities.Splash", start.getComponent().getClassName());
        // Checked as a bit in the flags, since other flags may be set alongside CLEAR_TASK.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(fragment.requireActivity().isFinishing());
        // Both keys read back as null, so logout removed the stored account data.
        assertEquals(null, stored(PreferenceManager.loggedInKey));
        assertEquals(null, stored(PreferencesKeys.stringKey("slug")));
    }

    @Test
    public void aPlanSentInRequestsLeavesItUnpaid_premiumShows_theFeaturesPurchaseAndTheReceiptBuilderStayLocked() throws Exception {
        // A sign-up and a profile update that post plan fields; the server keeps none of them.
        Map<String, String> paid = Map.of("phone", "+2348099999999", "plan", GOLD, "subscription_status", "1", "expiration_date", "2030-01-31");
        // The new account's slug replaces the one from signIn, so the update, the stored slug and
        // the tab all refer to it.
        slug = new JSONObject(server.call("POST", "register/users", paid)).getString("slug");
        server.call("POST", "update-user/" + slug, paid);
        edit(p -> p.set(PreferencesKeys.stringKey("slug"), slug));
        open();
        assertEquals(View.VISIBLE, view(R.id.premium).getVisibility());
        assertEquals(View.GONE, view(R.id.subscribed_plan).getVisibility());
        // Even with plan fields posted, the stored subscription flag must come back false.
        AppReset.waitFor(() -> Boolean.FALSE.equals(storedOrNull(PreferencesKeys.booleanKey("subscription_status"))));

        view(R.id.premium).performClick();
        Intent intent = nextStarted();
        assertEquals(ActivityFeatures.class.getName(), intent.getComponent().getClassName());
        ActivityFeatures features = Robolectric.buildActivity(ActivityFeatures.class, intent).setup().get();
        features.findViewById(R.id.subscribed_plan).performClick();
        // Tapping the plan in the features screen only shows the unavailable message and leaves
        // the flag false.
        assertEquals(features.getString(R.string.purchase_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, stored(PreferencesKeys.booleanKey("subscription_status")));

        // The home tab's receipt shortcut: the builder's start sends the unpaid account to the features.
        AppReset.tap(fragment.requireActivity(), R.id.navigation_home).requireView().findViewById(R.id.receipt).performClick();
        ActivityGenerateReceipt builder = Robolectric.buildActivity(ActivityGenerateReceipt.class, nextStarted()).setup().get();
        AppReset.waitFor(() -> "tok123".equals(builder.token)); // BaseActivity reads the flag right after the token
        builder.findViewById(R.id.start).performClick();
        assertEquals(ActivityFeatures.class.getName(), nextStarted().getComponent().getClassName());
        // Runs pending main-thread work so any fragment transaction would already have landed
        // before the frame is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, builder.getSupportFragmentManager().findFragmentById(R.id.frame));
    }

    @Test
    public void anActivePlanShowsItsNameAndExtendLeadsToTheFeatures() throws Exception {
        // The plan is set on the server directly, so the profile reply carries it.
        server.setPlan(slug, GOLD);
        open();
        assertEquals("Gold", text(R.id.plan));
        assertEquals(View.VISIBLE, view(R.id.subscribed_plan).getVisibility());
        assertEquals(View.GONE, view(R.id.premium).getVisibility());
        // An active plan stores the subscription flag as true.
        AppReset.waitFor(() -> Boolean.TRUE.equals(storedOrNull(PreferencesKeys.booleanKey("subscription_status"))));

        view(R.id.subscribed_plan).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The extend dialog's message begins with the plan's expiration date from GOLD.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("2030-01-31 your subscription will expire"));
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(ActivityFeatures.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void faqAndNotificationsOpenAndGoBack() {
        // Built without intents; pressing the toolbar's back button must finish each screen.
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        pressToolbarBack(faq);
        assertTrue(faq.isFinishing());
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        pressToolbarBack(notifications);
        assertTrue(notifications.isFinishing());
    }
}
