package com.norrevel.business;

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
        // The code the app starts with, until the home tab loads the stored one.
        Currency.currencyCode = "NGN";
    }

    private static void clear(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }
}
