/*
 * Saves only the given user name through the Login screen's preferenceManager.
 */
package app.listeners

import com.norrevel.business.activities.Login

suspend fun Login.loginFirebaseAuth(userName: String) {
    /**
     * Saving username to preferenceManager
     */
    preferenceManager.setUserName(userName)
}
