package app.preferences;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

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
        kotlin.jvm.functions.Function1<Context, java.util.List<androidx.datastore.core.DataMigration<Preferences>>> produceMigrations = context -> java.util.Collections.emptyList();
        // The supervisor job keeps one failed child from cancelling the whole scope, and the IO
        // dispatcher keeps file work off the main thread.
        CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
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
