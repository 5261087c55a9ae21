/*
 * Persists a business account's profile and settings as key–value pairs in the Preferences
 * DataStore reached through appContext.dataStore. Each getter takes one snapshot of the store's
 * data flow and returns the value under its key, or a fallback when that key was never written.
 * Each setter runs one edit transaction that writes a single key. All are suspend functions, so
 * callers run them from a coroutine. The companion holds the keys, and the public ones let other
 * code read those entries from the store directly.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferenceManager(val appContext: Context) {

    /**
     * The key names are the strings saved on disk, so renaming one leaves values stored under the
     * old name unreachable.
     */
    companion object {
        private val slugKey = stringPreferencesKey("slug")
        /**
         * JvmField exposes these keys as plain static fields, so Java code can use them without
         * the Companion accessor. The private keys are reachable only through this class's
         * methods.
         */
        @JvmField val visibilityKey = stringPreferencesKey("visibility")
        @JvmField val accountNumberKey = stringPreferencesKey("account_number")
        @JvmField val accountHolderKey = stringPreferencesKey("account_holder")
        @JvmField val bankNameKey = stringPreferencesKey("bank_name")
        @JvmField val businessLogoKey = stringPreferencesKey("business_logo")
        private val countryKey = stringPreferencesKey("country")
        @JvmField val accountTypeKey = stringPreferencesKey("account_type")
        private val regDateKey = stringPreferencesKey("reg_date")
        private val usernameKey = stringPreferencesKey("username")
        private val businessNameKey = stringPreferencesKey("business_name")
        private val businessAddressKey = stringPreferencesKey("business_address")
        private val emailKey = stringPreferencesKey("email")
        private val contactKey = stringPreferencesKey("contact")
        private val currencyKey = stringPreferencesKey("currency")
        private val firebaseTokenKey = stringPreferencesKey("firebase_token")
        /**
         * These two flags have setters in this class but no getter here.
         */
        @JvmField val loggedInKey = booleanPreferencesKey("logged_in")
        @JvmField val themeKey = booleanPreferencesKey("theme")
        private val subscriptionStatusKey = booleanPreferencesKey("subscription_status")
        private val locationSharedKey = booleanPreferencesKey("location_shared")
    }

    /**
     * map picks the entry out of each emitted Preferences, and first() suspends until the store
     * emits once, then stops collecting. The result is a one-time snapshot, not a live value, and
     * an unset key yields "".
     */
    suspend fun getBusinessAddress(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[businessAddressKey] ?: ""}.first()
    }

    suspend fun getBusinessName(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[businessNameKey] ?: ""}.first()
    }

    suspend fun getContact(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[contactKey] ?: ""}.first()
    }

    /**
     * Unlike the other string getters, this falls back to "USD" rather than "", so it reports that
     * currency until setCurrency stores a value.
     */
    suspend fun getCurrency(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[currencyKey] ?: "USD"}.first()
    }

    suspend fun getEmail(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[emailKey] ?: ""}.first()
    }

    suspend fun getFirebaseToken(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[firebaseTokenKey] ?: ""}.first()
    }

    suspend fun getRegDate(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[regDateKey] ?: ""}.first()
    }

    suspend fun getSlug(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[slugKey] ?: ""}.first()
    }

    /**
     * An unset status reads as false until setSubscriptionStatus writes a value.
     */
    suspend fun getSubscriptionStatus(): Boolean {
        return appContext.dataStore.data
                .map { preferences -> preferences[subscriptionStatusKey] ?: false }.first()
    }

    suspend fun getUserName(): String {
        return appContext.dataStore.data
                .map { preferences -> preferences[usernameKey] ?: ""}.first()
    }

    /**
     * edit applies the lambda to a mutable copy, commits it atomically and suspends until the
     * write is done. Setting a key replaces any earlier value, and an empty string is stored as is
     * rather than removing the key.
     */
    suspend fun setBusinessAddress(address: String) {
        appContext.dataStore.edit { preferences->
            preferences[businessAddressKey] = address
        }
    }

    /**
     * The logo is kept only as a string under the public businessLogoKey, and no getter in this
     * class returns it.
     */
    suspend fun setBusinessLogo(logo: String) {
        appContext.dataStore.edit { preferences->
            preferences[businessLogoKey] = logo
        }
    }

    suspend fun setBusinessName(name: String) {
        appContext.dataStore.edit { preferences->
            preferences[businessNameKey] = name
        }
    }

    suspend fun setContact(contact: String) {
        appContext.dataStore.edit { preferences->
            preferences[contactKey] = contact
        }
    }

    suspend fun setCountry(country: String) {
        appContext.dataStore.edit { preferences->
            preferences[countryKey] = country
        }
    }

    suspend fun setCurrency(currency: String) {
        appContext.dataStore.edit { preferences->
            preferences[currencyKey] = currency
        }
    }

    suspend fun setEmail(email: String) {
        appContext.dataStore.edit { preferences->
            preferences[emailKey] = email
        }
    }

    suspend fun setFirebaseToken(token: String) {
        appContext.dataStore.edit { preferences->
            preferences[firebaseTokenKey] = token
        }
    }

    /**
     * Stores the flag under the public loggedInKey, so other code reads it through that key.
     */
    suspend fun setLogin(logged: Boolean) {
        appContext.dataStore.edit { preferences->
            preferences[loggedInKey] = logged
        }
    }

    suspend fun setRegDate(date: String) {
        appContext.dataStore.edit { preferences->
            preferences[regDateKey] = date
        }
    }

    suspend fun setSlug(slug: String) {
        appContext.dataStore.edit { preferences->
            preferences[slugKey] = slug
        }
    }

    suspend fun setSubscriptionStatus(status: Boolean) {
        appContext.dataStore.edit { preferences->
            preferences[subscriptionStatusKey] = status
        }
    }

    suspend fun setThemeMode(mode: Boolean) {
        appContext.dataStore.edit { preferences->
            preferences[themeKey] = mode
        }
    }

    suspend fun setUserName(name: String) {
        appContext.dataStore.edit { preferences->
            preferences[usernameKey] = name
        }
    }

    /**
     * The code string is stored under visibilityKey as given, with no check of its form.
     */
    suspend fun setVisibility(code: String) {
        appContext.dataStore.edit { preferences->
            preferences[visibilityKey] = code
        }
    }

    /** The context the store belongs to, as callers name it. */
    val context: Context
        get() = appContext

    // Un-prefixed forms of the getters above, as the profile screen calls them.
    suspend fun firebaseToken(): String = getFirebaseToken()

    /**
     * Each alias delegates to its get-prefixed getter, so both forms return the same snapshot and
     * the same fallbacks.
     */
    suspend fun slug(): String = getSlug()

    suspend fun userName(): String = getUserName()

    suspend fun email(): String = getEmail()

    suspend fun contact(): String = getContact()

    suspend fun regDate(): String = getRegDate()

    suspend fun businessAddress(): String = getBusinessAddress()

    suspend fun businessName(): String = getBusinessName()

    /**
     * Writes under the private locationSharedKey, which no method in this class reads back.
     */
    suspend fun setLocationSharedStatus(shared: Boolean) {
        appContext.dataStore.edit { preferences->
            preferences[locationSharedKey] = shared
        }
    }

}
