package app.listeners2

import androidx.datastore.preferences.core.edit
import app.preferences.dataStore
import com.google.firebase.auth.FirebaseAuth
import com.norrevel.business.fragments.ProfileFragment
import kotlinx.coroutines.runBlocking

/**
 * Logout: signs out, clears the stored profile and login flag, and starts the app over from its
 * launcher screen in a new task.
 */
class LogoutRunnable(private val fragment: ProfileFragment) : Runnable {

    override fun run() {
        FirebaseAuth.getInstance().signOut()
        runBlocking { fragment.preferenceManager.context.dataStore.edit { it.clear() } }
        val context = fragment.requireContext()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
