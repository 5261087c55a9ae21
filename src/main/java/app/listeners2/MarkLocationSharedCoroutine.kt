/*
 * Marks in preferences, through the profile fragment's manager, that the location was shared.
 */
package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

class MarkLocationSharedCoroutine(private val fragment: ProfileFragment) {
    suspend operator fun invoke() {
        fragment.preferenceManager.setLocationSharedStatus(true)
    }
}
