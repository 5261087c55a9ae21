/*
 * Invoking it stores false as the fragment's subscription status through the fragment's preference
 * manager.
 */
package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

class RefreshProfileContinuation ( private val fragment : ProfileFragment) {

    suspend operator fun invoke () : Unit {
        fragment.preferenceManager.setSubscriptionStatus(false)
    }

}
