/*
 * Formats each day picked in a CalendarView as year-month-day text with a two-digit month and day,
 * and stores it in the static SalesFragment.todayDate.
 */
package app.listeners2;

import android.widget.CalendarView;

import com.norrevel.business.fragments.SalesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SalesDateChangeListener implements android.widget.CalendarView.OnDateChangeListener {

    /**
     * Keeps no state, so one shared instance serves every calendar.
     */
    public static final SalesDateChangeListener INSTANCE = new SalesDateChangeListener();

    @Override
    public final void onSelectedDayChange(CalendarView calendarView, int year, int month, int day) {
        Object monthText;
        Intrinsics.checkNotNullParameter(calendarView, "$noName_0");
        // CalendarView months are zero-based
        int monthOfYear = month + 1;
        // For example, month index 8 becomes 9, which is padded to "09". Day 3 becomes "03", while
        // 12 stays 12.
        if (monthOfYear < 10) {
            monthText = Intrinsics.stringPlus("0", Integer.valueOf(monthOfYear));
        } else {
            monthText = monthOfYear;
        }
        Object dayText = day >= 10 ? day : Intrinsics.stringPlus("0", day);
        StringBuilder sb = new StringBuilder();
        // The year is appended as given, with no padding.
        sb.append(year);
        sb.append('-');
        sb.append(monthText);
        sb.append('-');
        sb.append(dayText);
        SalesFragment.todayDate = sb.toString();
    }
}
