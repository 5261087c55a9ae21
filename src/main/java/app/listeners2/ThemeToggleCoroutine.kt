package app.listeners2

import com.norrevel.business.fragments.ProfileFragment

class ThemeToggleCoroutine(private val fragment : ProfileFragment) {

    suspend operator fun invoke () : Unit {

        // Stores the inverse of isDarkMode: dark mode saves false, light saves true.
        when (fragment.isDarkMode) {
            true -> {  fragment.preferenceManager.setThemeMode(false) }
            false -> { fragment.preferenceManager.setThemeMode(true) }
        }

        // Recreate only after saving, so the rebuilt activity reads the new value.
        fragment.requireActivity().recreate()
    }

}
