package app.ui.dialogs

import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Calendar

class DateUtils {

    companion object {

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

        /**
         * The days left to a due date, 0 when it is today or has passed.
         */
        fun daysLeft(date: String): Long {
            return maxOf(0L, daysUntil(date))
        }

        /**
         * The debt reminder of a user without the plan: reminders by SMS come with the plan, so this
         * opens the features screen, where the plan is taken. The screen is named by its class name,
         * so that these date helpers don't hang on the features screen's code.
         */
        fun sendReminder(context: Context, userName: String, slug: String) {
            val intent = Intent()
            intent.setClassName(context, "com.norrevel.business.activities.ActivityFeatures")
            context.startActivity(intent)
        }
    }
}
