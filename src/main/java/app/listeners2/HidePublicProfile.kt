/*
 * Stores false as the subscription status through the fragment's preference manager.
 */
package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

// Hide Public Profile
suspend fun hidePublicProfile(fragment: ProfileFragment){
    fragment.preferenceManager.setSubscriptionStatus(false)
}
