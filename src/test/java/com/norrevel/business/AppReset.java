package com.norrevel.business;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevel.business.activities.MainActivity;
import com.norrevel.business.db.Database;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.currency.Currency;
import app.dialog.SectionHeaderDecoration;
import app.network.RequestManager;
import app.preferences.DataStoreKt;

/**
 * The tests' shared steps. Robolectric gives each test a new Application but keeps the app's singletons: the
 * database, the view-model factory's Application, the request queue, the settings' DataStore and the currency.
 * Each test class drops them after each test (reset), so the next one starts as a fresh install. A test waits for
 * the app's background work with waitFor, and reaches a tab through MainActivity with openTab and tap.
 */
public final class AppReset {

    /** What a test waits for; it may call what throws. */
    public interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Waits until done holds: each step idles the main looper 10 ms on its clock (delayed posts and sheet
     * animations) and gives the database, network and settings threads 10 ms. Fails after 1000 steps.
     */
    public static void waitFor(Check done) throws Exception {
        for (int step = 0; !done.holds(); step++) {
            if (step == 1000) throw new AssertionError("Still not there after 1000 steps of 10 ms");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Opens a tab as a signed-in user does: launches MainActivity, declines the call-permission prompt that it
     * shows two seconds after start while the permission is missing, and taps the tab's bottom menu item.
     */
    public static <T extends Fragment> T openTab(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return tap(main, item);
    }

    /** Taps MainActivity's bottom menu item; returns the fragment that its NavHostFragment then shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tap(FragmentActivity main, int item) {
        main.findViewById(R.id.bottomMenu).findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Draws the list as the screen does and returns the text of its last date header, after checking that the
     * header's text has room to show (a text measured while empty had none).
     */
    public static String drawnDateHeader(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int i = 0; ; i++) {
            if (list.getItemDecorationAt(i) instanceof SectionHeaderDecoration) {
                TextView header = ReflectionHelpers.getField(list.getItemDecorationAt(i), "headerTextView");
                assertTrue(header.getWidth() > 0);
                return header.getText().toString();
            }
        }
    }

    public static void reset() throws Exception {
        if (Database.instance != null) {
            // Finishes a first open still running on Room's thread, which close() would otherwise wait on.
            Database.instance.getOpenHelper().getWritableDatabase();
            Database.instance.close();
        }
        Database.instance = null;
        Database.INSTANCE = null;
        clear(ViewModelProvider.AndroidViewModelFactory.class, null, "sInstance");
        if (RequestManager.instance != null) {
            RequestManager.instance.requestQueue.stop();
            RequestManager.instance = null;
        }
        clear(DataStoreKt.dataStore.getClass(), DataStoreKt.dataStore, "INSTANCE");
        // The last test's screens stay registered with the broadcast manager; a fresh install's has no receivers.
        clear(LocalBroadcastManager.class, null, "mInstance");
        // A coroutine of the last test may still reach its DataStore; the next test's is a new file.
        Field active = SingleProcessDataStore.class.getDeclaredField("activeFiles");
        Field lock = SingleProcessDataStore.class.getDeclaredField("activeFilesLock");
        active.setAccessible(true);
        lock.setAccessible(true);
        synchronized (lock.get(null)) {
            ((java.util.Set<?>) active.get(null)).clear();
        }
        // The code the app starts with, until the home tab loads the stored one.
        Currency.currencyCode = "NGN";
    }

    private static void clear(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }
}
