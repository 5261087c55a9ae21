/*
 * Emits the stored theme flag as a Boolean for every Preferences snapshot from upstream.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    class Downstream( private val downstream: FlowCollector<Boolean>): FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val result = value[PreferenceManager.themeKey]

            // An unset flag emits false, so a theme that was never saved reads the same as an
            // explicit false.
            downstream.emit(result ?: false)
        }

    }


    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Downstream(collector))

    }

}
