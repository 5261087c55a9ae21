package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The one DataStore of the file "data", under the names the callers use: a second instance of
 * one file throws, so all of them hand on to DataStoreKt's delegate.
 */
fun appDataStore(context: Context): DataStore<Preferences> = DataStoreKt.getDataStore(context)

@JvmName("contextAppDataStore")
fun Context.appDataStore(): DataStore<Preferences> = DataStoreKt.getDataStore(this)

val Context.dataStore: DataStore<Preferences>
    get() = DataStoreKt.getDataStore(this)
