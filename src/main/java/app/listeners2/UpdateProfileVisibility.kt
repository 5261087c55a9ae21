package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

suspend fun updateProfileVisibility(fragment: ProfileFragment, visibility: String) {
    // Passes visibility unchanged to the fragment's preference manager.
    fragment.preferenceManager.setVisibility(visibility)
}
