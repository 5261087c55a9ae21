package com.norrevel.business;

import androidx.datastore.core.SingleProcessDataStore;
import androidx.lifecycle.ViewModelProvider;

import com.norrevel.business.db.Database;

import java.lang.reflect.Field;

import app.currency.Currency;
import app.network.RequestManager;
import app.preferences.DataStoreKt;

/**
 * Robolectric gives each test a new Application but keeps the app's singletons: the database, the
 * view-model factory's Application, the request queue, the settings' DataStore and the currency. Each test class
 * drops them after each test, so the next one starts as a fresh install.
 */
public final class AppReset {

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
