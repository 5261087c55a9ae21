/*
 * When invoked, writes the profile fragment's current visibility, account type and business logo
 * into preferences, one suspending write after another in that order, each going through the
 * fragment's preference manager or its DataStore.
 */
package app.listeners2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetAccountTypeAction
import app.preferences.dataStore
import com.norrevel.business.fragments.ProfileFragment

class RefreshProfileCoroutine(private val fragment: ProfileFragment) {
    suspend operator fun invoke() {
        fragment.preferenceManager.setVisibility(fragment.isProfilePublic)
        fragment.preferenceManager.context.dataStore.edit(SetAccountTypeAction(fragment.accountType, null) as suspend (MutablePreferences) -> Unit)
        fragment.preferenceManager.setBusinessLogo(fragment.businessLogo)
    }
}
