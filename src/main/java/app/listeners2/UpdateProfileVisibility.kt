package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

suspend fun updateProfileVisibility(fragment: ProfileFragment, se: String) {
    // Passes se unchanged to the fragment's preference manager as the visibility.
    fragment.preferenceManager.setVisibility(se)
}
