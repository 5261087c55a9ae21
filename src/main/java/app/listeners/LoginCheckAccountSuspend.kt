/*
 * Restores a returning account's details on the Login screen: the login flag is set to true, then
 * each passed field is saved through preferenceManager in the order listed, without a visibility
 * value.
 */
package app.listeners

import com.norrevel.business.activities.Login

suspend fun Login.loginCheckAccount(
    slug: String,
    country: String,
    registerDate: String,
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
    preferenceManager.setBusinessAddress(businessAddress)
    preferenceManager.setBusinessName(businessName)
    preferenceManager.setEmail(email)
    preferenceManager.setFirebaseToken(firebaseToken)
    // The concatNumber argument is stored as the contact.
    preferenceManager.setContact(concatNumber)
    preferenceManager.setUserName(userName)
    preferenceManager.setCurrency(currencyCode)
}
