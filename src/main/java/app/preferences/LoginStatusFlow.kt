/*
 * Turns each upstream Preferences snapshot into a logged-in flag and forwards one Boolean per
 * snapshot to the collector.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginStatusFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    class Downstream( private val downstream: FlowCollector<Boolean>): FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val result = value[PreferenceManager.loggedInKey]

            // A missing key counts as not logged in, so a store with no login entry emits false.
            downstream.emit(result ?: false)
        }

    }


    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Downstream(collector))

    }

}
