/*
 * Wraps another Preferences DataStore, passing reads straight through and, after each update,
 * casting the transform's result to MutablePreferences and setting its frozen flag before
 * returning it to the delegate.
 */
package app.datastore.preferences

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class PreferenceDataStore(private val delegate: DataStore<Preferences>):DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData {
            val updated = transform(it) as MutablePreferences
            updated.frozen.set(true)
            updated
        }
    }
}
