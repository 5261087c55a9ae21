/*
 * Drives MainActivity under Robolectric, preparing settings, database rows, broadcasts or system
 * properties before each launch. The tests then check the tabs, home cards, shortcuts, offline
 * banner, permission prompt, update flow, reminder notification and push dialogs. Settings are
 * stored through the blocking setting helper, so the activity finds them at creation. Database
 * rows are written on Database.executor, so assertions either poll with AppReset.waitFor or drain
 * the main looper with idle. tearDown clears the update property and calls AppReset.reset after
 * every test.
 */
package com.norrevel.business.activities;

import com.norrevel.business.AppReset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import app.business.dao.BusinessViewModel;
import app.model.Customer;
import app.model.Expense;
import app.model.FollowUp;
import app.preferences.PreferenceManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.firebase.messaging.RemoteMessage;
import com.norrevel.business.R;
import com.norrevel.business.fragments.HomeFragment;
import com.norrevel.business.db.Database;
import com.norrevel.business.receipt.ActivityGenerateReceipt;
import com.norrevel.business.services.NotificationService;
import com.norrevel.business.task.UpdateTaskService;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/** The main screen and its home tab, launched as a signed-in user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The Robolectric application of the running test. It is the context for preferences, intents,
     * broadcasts and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // This property makes the update check report an update, so it is cleared to keep it from
        // reaching later tests' launches.
        System.clearProperty(AppUpdateManager.SETTING);
        AppReset.reset();
    }

    /** Stores a setting the way the app does (DataStore, off the main thread). */
    private void setting(Function1<Continuation<? super kotlin.Unit>, Object> write) throws InterruptedException {
        // runBlocking runs the suspending setter to completion on the calling thread, so the value
        // is stored before the test goes on. The coroutine scope is unused; the setter gets
        // runBlocking's continuation.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> write.invoke(continuation));
    }

    private MainActivity launch(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already laid out and showing.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity launch() {
        return launch(new Intent(app, MainActivity.class));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        // Takes the next started intent off the shadow's queue, so each start is read once. An
        // empty queue gives null, and the chained calls then throw.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startsOnTheHomeTab_greetingByTheHour_andTheUsersName() throws Exception {
        PreferenceManager preferences = new PreferenceManager(app);
        // Stored before launch so the home tab can show it.
        setting(c -> preferences.setUserName("Ada Stores", c));
        MainActivity activity = launch();

        assertEquals(R.id.navigation_home, activity.navController.getCurrentDestination().getId());
        assertEquals(R.id.navigation_home, ((BottomNavigationView) activity.findViewById(R.id.bottomMenu)).getSelectedItemId());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Mirrors the screen's hour bands: before 12 is morning, 12 to 15 is afternoon and 16
        // onward is evening. For example, hour 15 gives good_afternoon and hour 16 gives
        // good_evening.
        int greeting = hour < 12 ? R.string.good_morning : hour < 16 ? R.string.good_afternoon : R.string.good_evening;
        View home = activity.findViewById(R.id.refresh);
        assertEquals(activity.getString(greeting), text(home, R.id.greeting));
        // The name is polled rather than asserted once, because it may appear after launch.
        AppReset.waitFor(() -> "Ada Stores".equals(text(home, R.id.userName)));
    }

    @Test
    public void salesActionAndDebtBroadcastAndBottomMenuSelectTabs() {
        // The SALES action makes the activity open on the sales destination instead of home.
        MainActivity activity = launch(new Intent(app, MainActivity.class).setAction("SALES"));
        assertEquals(R.id.navigation_sales, activity.navController.getCurrentDestination().getId());

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("DEBT"));
        // The local DEBT broadcast is delivered through the main looper, so idle runs the receiver
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView menu = activity.findViewById(R.id.bottomMenu);
        assertEquals(R.id.navigation_debts, activity.navController.getCurrentDestination().getId());
        // Checks both the nav controller and the bottom menu, so the selected item must follow the
        // destination.
        assertEquals(R.id.navigation_debts, menu.getSelectedItemId());

        AppReset.tap(activity, R.id.navigation_home);
        assertEquals(R.id.navigation_home, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void summaryCards_totalTheSalesOfToday_yesterday_andTheLastSevenDays() throws Exception {
        setting(c -> new PreferenceManager(app).setCurrency("NGN", c));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Each row is {days ago, amount, items sold}. For example, today's two rows give 1000 +
        // 500 = 1,500 and 2 + 1 = 3 items.
        int[][] sales = {{0, 1000, 2}, {0, 500, 1}, {1, 700, 4}, {3, 300, 1}, {6, 200, 2}, {8, 9000, 9}};
        for (int i = 0; i < sales.length; i++) {
            // The app's clock is Robolectric's.
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(ShadowSystem.currentTimeMillis());
            // Moves the date back by the row's day offset, so 0 is today and 8 is eight days ago.
            day.add(Calendar.DAY_OF_MONTH, -sales[i][0]);
            FollowUp sale = new FollowUp("Buyer", "0801", "[]", sales[i][2], format.format(day.getTime()), sales[i][1], 0, "sales", "", i + 1);
            // Inserts run on the database executor and may finish after launch, which the wait
            // below covers.
            Database.executor.execute(() -> Database.getDatabase(app).getDao().insertInvoice(sale));
        }
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Waits until there are three cards and the first already shows today's full total. This
        // means both of today's inserts have been read.
        AppReset.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0
                && text(pager.getChildAt(0), R.id.todaySales).equals("NGN 1,500"));

        Map<String, String> cards = new HashMap<>();
        for (int page = 0; page < 3; page++) {
            // Each page is set without animation and the looper idled so the pager creates that
            // page and its neighbours.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View card = pager.getChildAt(i);
                // Cards are keyed by their title text, so the result does not depend on the
                // pager's child order.
                cards.put(text(card, R.id.text), text(card, R.id.todaySales) + ", " + text(card, R.id.itemsSold));
            }
        }
        assertEquals("NGN 1,500, Item sold - 3", cards.get("Today's record"));
        // Yesterday holds the single row of 700 and 4 items. Rows 3 and 6 days back give 300 + 200
        // = 500 and 1 + 2 = 3 items for the seven-day card.
        assertEquals("NGN 700, Item sold - 4", cards.get("Yesterday's record"));
        // Two to seven days back; the sale of eight days ago counts in no card.
        assertEquals("NGN 500, Item sold - 3", cards.get("Last 7 days"));
    }

    @Test
    public void trendsLoadFromFirestore_andATapOpensOne() throws Exception {
        MainActivity activity = launch();
        RecyclerView trends = activity.findViewById(R.id.blogRecycler);
        // Both entries must be in the adapter and bound as children before the first child can be
        // read.
        AppReset.waitFor(() -> trends.getAdapter() != null && trends.getAdapter().getItemCount() == 2 && trends.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.greeting).getVisibility());

        // The stored entries show newest first.
        View first = trends.getChildAt(0);
        assertEquals("Remind customers of what they owe", text(first, R.id.title));
        // The tap must start an intent whose data is the entry's link.
        first.performClick();
        assertEquals(Uri.parse("https://example.com/blog/remind-customers"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void homeShortcutsOpenTheirScreens_andTheSalesMenuOpensARefund() {
        MainActivity activity = launch();
        int[] shortcuts = {R.id.addDebt, R.id.addStock, R.id.businessContacts, R.id.businessExpenses, R.id.calculator, R.id.receipt};
        // The two arrays are parallel: the i-th shortcut must start the i-th screen.
        Class<?>[] screens = {AddDebtActivity.class, ActivityAddStock.class, ContactActivity.class, ExpensesActivity.class,
                ActivityCalculator.class, ActivityGenerateReceipt.class};
        for (int i = 0; i < shortcuts.length; i++) {
            activity.findViewById(shortcuts[i]).performClick();
            // Each start is read right after its click, so the queue never holds more than one
            // start here.
            assertEquals(screens[i].getName(), startedClass(activity));
        }

        activity.findViewById(R.id.sales).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sales button shows a popup list. After idle, the latest popup window's content view
        // is that ListView.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // Position 1, the second entry, must start ActivityAddSales with the refund extra set to
        // true.
        items.performItemClick(null, 1, 0);
        Intent refund = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityAddSales.class.getName(), refund.getComponent().getClassName());
        assertTrue(refund.getBooleanExtra("refund", false));
    }

    @Test
    public void offlineBannerFollowsTheConnection() {
        MainActivity activity = launch();
        View banner = activity.findViewById(R.id.noSignal);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network, the connectivity broadcast must show the banner; idle delivers
        // it to the registered receiver.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A connected Wi-Fi network must hide the banner again, so it follows each change and not
        // only the first.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void callPermissionIsAskedTwoSecondsAfterStart() {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // At 1500 ms no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The next 500 ms brings the total to 2000 ms, when the prompt must exist, so the delay is
        // above 1.5 s and at most 2 s.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_needed_title), text(prompt.getWindow().getDecorView(), R.id.alertTitle));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the prompt must lead to a permission request with code 244.
        assertEquals(244, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void anUpdateFromTheStoreOpensUpdateApp_whereUpdateNowAndNotNowWork() {
        // Without the property, launching starts nothing, so the update screen depends on the
        // store reporting an update.
        assertNull(shadowOf(launch()).getNextStartedActivity());

        System.setProperty(AppUpdateManager.SETTING, "true");
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateApp.class.getName(), next.getComponent().getClassName());

        // UpdateApp is built from the very intent MainActivity started, so any extras in it reach
        // the screen.
        UpdateApp update = Robolectric.buildActivity(UpdateApp.class, next).setup().get();
        update.findViewById(R.id.updateNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult flow = shadowOf(update).getNextStartedActivityForResult();
        assertEquals(109, flow.requestCode);
        // Both update types are allowed, and one flow starts.
        ShadowActivity.IntentForResult more = shadowOf(update).getNextStartedActivityForResult();
        // A second start for a result passes only if it is not another flow with code 109.
        assertTrue(more == null || more.requestCode != 109);
        // Handing RESULT_OK back for the flow's intent must produce the updating toast.
        shadowOf(update).receiveResult(flow.intent, Activity.RESULT_OK, null);
        assertEquals(update.getString(R.string.updating), ShadowToast.getTextOfLatestToast());

        // Once the update is downloaded, the screen offers the restart that installs it.
        update.installStateListener.onStateUpdate(new InstallState(11));
        shadowOf(Looper.getMainLooper()).idle();
        // The whole window is searched, so the check does not depend on which view carries the
        // message.
        assertTrue(shows(update.getWindow().getDecorView(), update.getString(R.string.update_downloaded)));

        update.findViewById(R.id.notNow).performClick();
        // Not now must finish the screen.
        assertTrue(update.isFinishing());
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree that returns true at the first TextView whose whole
        // text equals text. A leaf that neither matches nor is a ViewGroup returns false.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aScreenHasItsSettingsOnceCreated_andOneClosedBeforeItShowedClosesCleanly() throws Exception {
        setting(c -> new PreferenceManager(app).setSlug("ada-stores-1", c));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // Only create has run, so userId must already be set during onCreate.
        assertEquals("ada-stores-1", main.get().userId);
        // The screen goes through start, stop and destroy without ever resuming. The test passes
        // only if none of these throws.
        main.start().stop().destroy();
    }

    @Test
    public void aClosedMainScreenAndALeftHomeTabStopHearingBroadcasts() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        first.pause().stop().destroy();
        // The activity is destroyed before this broadcast.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("DEBT"));
        shadowOf(Looper.getMainLooper()).idle();
        // It must still be on home, so the destroyed screen's receiver no longer reacts to DEBT.
        assertEquals(R.id.navigation_home, first.get().navController.getCurrentDestination().getId());

        MainActivity activity = launch();
        // While the home tab shows, the home fragment is the nav host's primary navigation
        // fragment.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // While home is shown, its connectivity receiver must be registered with the application.
        assertTrue(shadowOf(app).getReceiversForIntent(connectivity).contains(home.getConnectivityReceiver()));
        AppReset.tap(activity, R.id.navigation_stocks);
        // After switching to stocks, the receiver must be gone.
        assertTrue(!shadowOf(app).getReceiversForIntent(connectivity).contains(home.getConnectivityReceiver()));
    }

    @Test
    public void summaryCards_labelEachPeriodsDebtsAndExpenses() throws Exception {
        setting(c -> new PreferenceManager(app).setCurrency("NGN", c));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 86400000 ms is 24 × 60 × 60 × 1000, one day before Robolectric's current time, formatted
        // as a date.
        String yesterday = format.format(ShadowSystem.currentTimeMillis() - 86400000L);
        BusinessViewModel model = new BusinessViewModel(app);
        model.addDebt(new Customer("Bola", 0, "0802", "", "", 2000, yesterday, 1L));
        // A debt of 2000 and an expense of 300, both dated yesterday.
        model.addExpense(new Expense("Fuel", 300.0, yesterday, 1));
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        AppReset.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);

        // A sale saved once the debts and expenses are loaded builds the cards again with them.
        FollowUp sale = new FollowUp("Buyer", "0801", "[]", 1, format.format(ShadowSystem.currentTimeMillis()), 100, 0, "sales", "", 1);
        // Inserted after the first card exists, on the database executor.
        Database.executor.execute(() -> Database.getDatabase(app).getDao().insertInvoice(sale));
        String[] lines = new String[2];
        AppReset.waitFor(() -> {
            // Each poll reselects page 1 and idles so the cards are rebuilt and bound before
            // reading them.
            pager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View card = pager.getChildAt(i);
                if (text(card, R.id.text).equals("Yesterday's record")) {
                    lines[0] = text(card, R.id.allExpenses);
                    lines[1] = text(card, R.id.allDebts);
                }
            }
            // Stops waiting once the first line read holds 2,000. Before the rebuild, lines[0]
            // stays null or lacks that amount.
            return lines[0] != null && lines[0].contains("2,000");
        });
        assertTrue(lines[0], lines[0].startsWith("Yesterday's debts - NGN 2,000"));
        assertTrue(lines[1], lines[1].startsWith("Yesterday's expenses - NGN 300"));
    }

    @Test
    public void updateTaskServicePostsTheDailyReminder_whoseTapOpensTheApp() throws Exception {
        // Creating the service is enough to post the reminder and schedule its work.
        Robolectric.buildService(UpdateTaskService.class).create();
        android.app.Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(557);
        assertEquals("Don't forget to keep track of your sales and expenses.", shadowOf(reminder).getContentText());
        // The notification's PendingIntent must carry an intent for the splash screen.
        assertEquals(Splash.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // getWorkInfosByTag returns a future, and get blocks until its list is ready. Exactly one
        // work item must carry the Reminder tag.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("Reminder").get().size());
    }

    /** A push message as Firebase hands it to the app's service. */
    private static void push(String title, String text) {
        Bundle message = new Bundle();
        message.putString("gcm.n.title", title);
        message.putString("title", title);
        message.putString("message", text);
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(new RemoteMessage(message));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aPushMessageShowsAsTheAlertDialogOnTheOpenScreen_alsoAfterAnotherScreenWasOnTop() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        push("Stock day", "Count your <b>stock</b> today");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Stock day", text(alert.getWindow().getDecorView(), R.id.title));
        // The HTML tags must be stripped from the shown message, so "<b>stock</b>" appears as
        // "stock".
        assertEquals("Count your stock today", text(alert.getWindow().getDecorView(), R.id.message));

        // Another screen opens over the main screen, then closes.
        main.pause().stop().restart().resume();
        // This second push must still reach the screen after its pause, stop, restart and resume.
        push("Price list", "New prices from Monday");
        assertEquals("Price list", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
    }
}
