/*
 * Records a newly set-up business account on the device by writing each argument into the
 * activity's preferenceManager, after first marking the user as logged in; nothing is returned or
 * read back.
 */
package app.listeners

import com.norrevel.business.activities.BusinessSetupActivity

suspend fun BusinessSetupActivity.createAccountRequest(
    slug: String,
    country: String,
    registerDate: String,
    visibilityStatus: String,
    businessAddress: String,
    businessName: String,
    email: String,
    firebaseToken: String,
    concatNumber: String,
    userName: String,
    currencyCode: String
) {
    /**
     * Saving data to preferenceManager
     */
    preferenceManager.setLogin(true)
    preferenceManager.setSlug(slug)
    preferenceManager.setCountry(country)
    preferenceManager.setRegDate(registerDate)
    // Only this account-creation path stores a visibility status; the two login paths leave it
    // untouched.
    preferenceManager.setVisibility(visibilityStatus)
    preferenceManager.setBusinessAddress(businessAddress)
    preferenceManager.setBusinessName(businessName)
    preferenceManager.setEmail(email)
    preferenceManager.setFirebaseToken(firebaseToken)
    preferenceManager.setContact(concatNumber)
    preferenceManager.setUserName(userName)
    preferenceManager.setCurrency(currencyCode)
}
