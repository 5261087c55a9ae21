package app.ui.dialogs

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Days as the app stores them: "yyyy-MM-dd" in the device's time zone.
 */
class DateUtils {
    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000.0

        /** The day of the given time, e.g. "2021-06-14". */
        fun formatDate(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time)

        /**
         * Whole days from the given day to today: 0 for today, 1 for yesterday, negative for a
         * later day. A day that can't be read is Long.MAX_VALUE days ago.
         */
        fun daysSince(date: String?): Long {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val day = date?.let { format.parse(it, ParsePosition(0)) } ?: return Long.MAX_VALUE
            val today = format.parse(formatDate(System.currentTimeMillis()))!!
            // Rounded, so a day of 23 or 25 hours (daylight saving) still counts as one.
            return Math.round((today.time - day.time) / DAY_MILLIS)
        }
    }
}
