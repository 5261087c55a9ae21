package app.ui.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.norrevel.business.R
import com.norrevel.business.activities.ActivityFeatures
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and device helpers shared by the screens that talk to the server; an instance shows a
 * screen's short messages.
 */
class DateUtils(private val context: Context) {

    fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Hides the soft keyboard from the view that has the focus in [activity]. */
    fun hideKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    companion object {

        /** The day of [millis] as the app stores dates, e.g. "2024-03-01". */
        fun formatDate(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))

        /**
         * Whole days from the stored day [date] to today: 0 for today, 1 for yesterday, negative
         * for a later day. A day that can't be read is Long.MAX_VALUE days ago.
         */
        fun daysSince(date: String?): Long {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val day = date?.let { format.parse(it, ParsePosition(0)) } ?: return Long.MAX_VALUE
            val today = format.parse(formatDate(System.currentTimeMillis()))!!
            // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
            return Math.round((today.time - day.time) / (24 * 60 * 60 * 1000.0))
        }

        /** The maker and model, e.g. "Samsung SM-A125F"; the model alone when it already names the maker. */
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER ?: ""
            val model = Build.MODEL ?: ""
            val name = if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
            return name.trim().replaceFirstChar { it.uppercase(Locale.getDefault()) }
        }

        /** The app's version name from its package info, or "" when the package declares none. */
        fun getAppVersion(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        /** The first IPv4 address of an interface that is up and not the loopback, or "" when there is none. */
        fun getIpAddress(context: Context): String {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses.toList()) {
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        return address.hostAddress ?: ""
                    }
                }
            }
            return ""
        }

        /**
         * The plan purchase entry of the features screen, for the user [userId] with the Firebase
         * [token]. No payment service can be had here, so it answers unpaid: the stored plan is left
         * as it is and the user is told.
         */
        fun launch(activity: Activity, userId: String?, token: String?) {
            Toast.makeText(activity, activity.getString(R.string.purchase_unavailable), Toast.LENGTH_LONG).show()
        }

        /**
         * Whole days from today to a "yyyy-MM-dd" date (the due date picker writes "2024-3-5",
         * which reads the same); negative once the date has passed.
         */
        fun daysUntil(date: String): Long {
            val due = SimpleDateFormat("yyyy-MM-dd").parse(date)!!.time
            val today = Calendar.getInstance()
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MILLISECOND, 0)
            // Rounded, so a day that a clock change makes 23 or 25 hours long still counts as one.
            return Math.round((due - today.timeInMillis) / 86_400_000.0)
        }

        /** The days left to a due date, 0 when it is today or has passed. */
        fun daysLeft(date: String): Long {
            return maxOf(0L, daysUntil(date))
        }

        /**
         * The debt reminder of a user without the plan: reminders by SMS come with the plan, so this
         * opens the features screen, where the plan is taken.
         */
        fun sendReminder(context: Context, userName: String, slug: String) {
            context.startActivity(Intent(context, ActivityFeatures::class.java))
        }
    }
}
