/*
 * Derives the account type from each upstream Preferences snapshot and emits one String per
 * snapshot.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountTypeFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    class Downstream( private val downstream: FlowCollector<String>): FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val result = value[PreferenceManager.accountTypeKey]

            // With no stored type, collectors receive "Business", so an unset account reads as a
            // business one.
            downstream.emit(result ?: "Business")
        }

    }


    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Downstream(collector))

    }

}
