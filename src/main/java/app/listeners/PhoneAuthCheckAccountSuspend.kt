/*
 * Marks the phone-authenticated user as logged in and saves the passed account fields through
 * preferenceManager; country, registration date and visibility are not written on this path.
 */
package app.listeners

import com.norrevel.business.activities.PhoneAuthActivity

suspend fun PhoneAuthActivity.phoneAuthCheckAccount(
    slug: String,
    businessAddress: String,
    businessName: String,
    email: String,
    firebaseToken: String,
    concatNumber: String,
    currencyCode: String,
    userName: String
) {
    /**
     * Saving data to preferenceManager
     */
    preferenceManager.setLogin(true)
    preferenceManager.setSlug(slug)
    preferenceManager.setBusinessAddress(businessAddress)
    preferenceManager.setBusinessName(businessName)
    preferenceManager.setEmail(email)
    preferenceManager.setFirebaseToken(firebaseToken)
    // The concatNumber argument goes into the contact preference.
    preferenceManager.setContact(concatNumber)
    preferenceManager.setCurrency(currencyCode)
    preferenceManager.setUserName(userName)
}
