package app.preferences;

import android.content.Context;

import c.m.a.DataStore;
import c.m.b.PreferenceDataStoreSingletonDelegate;
import app.datastore.preferences.Preferences;
import h.o.c.Intrinsics;
import h.o.c.PackageReference;
import h.o.c.PropertyReference1Impl;
import h.p.ReadOnlyProperty;
import h.s.KProperty;

import i.a.CoroutineScope;
import i.a.Dispatchers;
import i.a.SupervisorJobImpl;

public final class DataStoreKt {
    // Property references used when reading the delegated dataStore property
    public static final KProperty<Object>[] delegatedProperties;

    // Define a property delegate using Preferences DataStore
    public static final ReadOnlyProperty dataStore;

    static {
        KProperty[] properties = new KProperty[1];
        PackageReference owner = new PackageReference(DataStoreKt.class, "app_release");
        // Must name the dataStore property, since getDataStore passes delegatedProperties[0] to
        // the delegate.
        properties[0] = new PropertyReference1Impl(owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        delegatedProperties = properties;

        // Default migrations producer and a scope on the IO dispatcher with a supervisor job
        c.m.b.a produceMigrations = c.m.b.a.h_3;
        // The supervisor job keeps one failed child from cancelling the whole scope, and the IO
        // dispatcher keeps file work off the main thread.
        CoroutineScope scope = d.k.a.a.a(Dispatchers.getIO().plus(new SupervisorJobImpl(null)));
        // A single delegate serves the file named "data". All access should go through it, since
        // DataStore permits one active instance per file.
        dataStore = new PreferenceDataStoreSingletonDelegate("data", null, produceMigrations, scope);
    }

    // Provide a function to access the DataStore object
    public static final DataStore<Preferences> getDataStore(Context context) {
        // "<this>" is the receiver name Kotlin gives extension functions.
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (DataStore<Preferences>) dataStore.getValue(context, delegatedProperties[0]);
    }
}
