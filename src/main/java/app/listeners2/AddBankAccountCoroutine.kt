/*
 * Reads the account number, holder name and bank name from three text inputs when invoked, then
 * writes all three in one DataStore edit, reached through the profile fragment's preference
 * manager and its context.
 */
package app.listeners2

import androidx.appcompat.widget.AppCompatEditText
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetAccountDetailsAction
import app.preferences.dataStore
import com.norrevel.business.fragments.ProfileFragment

class AddBankAccountCoroutine(private val fragment: ProfileFragment,
                              private val accountNumberInput: AppCompatEditText,
                              private val holderNameInput: AppCompatEditText,
                              private val bankNameInput: AppCompatEditText) {
    suspend operator fun invoke() {
        val preferenceManager = fragment.preferenceManager
        // The inputs are read at call time, not at construction, so the values stored are whatever
        // the fields hold when the coroutine runs.
        val accountNumber = accountNumberInput.text.toString()
        val holderName = holderNameInput.text.toString()
        val bankName = bankNameInput.text.toString()
        // The action is cast to the suspending transform type that edit accepts, so the three
        // values commit together in one edit.
        preferenceManager.context.dataStore.edit(SetAccountDetailsAction(accountNumber, holderName, bankName, null) as suspend (MutablePreferences) -> Unit)
    }
}
