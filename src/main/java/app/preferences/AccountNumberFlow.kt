/*
 * Exposes the stored account number as a String flow, reading one key from each upstream
 * Preferences snapshot and emitting an empty string when that key is unset.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountNumberFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    class Downstream( private val downstream: FlowCollector<String>): FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val result = value[PreferenceManager.accountNumberKey]

            downstream.emit(result ?: "")
        }

    }


    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect call gets a fresh Downstream around its own collector.
        upstream.collect(Downstream(collector))

    }

}
