/*
 * Stores true as the subscription status through the fragment's preference manager.
 */
package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

suspend fun showProfilePublic(fragment: ProfileFragment) {
        fragment.preferenceManager.setSubscriptionStatus(true)
}
