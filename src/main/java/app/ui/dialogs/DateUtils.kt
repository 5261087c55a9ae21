package app.ui.dialogs

import android.content.Context
import android.widget.Toast

/**
 * The screens' message helper: shows short messages over the screen it was made for.
 */
class DateUtils(private val context: Context) {

    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
