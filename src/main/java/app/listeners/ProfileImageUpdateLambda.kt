package app.listeners

import com.norrevel.business.activities.ActivityUpdateProfileImage

/**
 * Stores the uploaded logo's URL as the business logo.
 */
suspend fun profileImageUpdate(activity: ActivityUpdateProfileImage, url: String) {
    activity.preferenceManager.setBusinessLogo(url)
}
