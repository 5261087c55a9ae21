package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The one DataStore of the file "data" as a Context property: a second instance of one file
 * throws, so it hands on to DataStoreKt's delegate.
 */
val Context.dataStore: DataStore<Preferences>
    get() = DataStoreKt.getDataStore(this)
