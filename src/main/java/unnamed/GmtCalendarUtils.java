/*
 * Splits an epoch-millisecond instant into GMT calendar fields and packs them into a GmtDateTime,
 * with week day and month turned into enum entries; a null timestamp leaves the calendar at the
 * current time.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public abstract class GmtCalendarUtils {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    public static final GmtDateTime toDateTime(Long timestamp) {
        Calendar calendarInstance = Calendar.getInstance(GMT, Locale.ROOT);
        if (timestamp != null) {
            calendarInstance.setTimeInMillis(timestamp.longValue());
        }
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET; the GMT zone has neither, so
        // totalOffset is 0 and the last GmtDateTime argument is the instant's own millis.
        int zoneOffset = calendarInstance.get(15);
        int totalOffset = calendarInstance.get(16) + zoneOffset;
        int second = calendarInstance.get(13);
        int minute = calendarInstance.get(12);
        int hour = calendarInstance.get(11);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so adding 5 mod 7 maps Monday 2 to 0
        // and Sunday 1 to 6; the index counts from Monday.
        int dayIndex = (calendarInstance.get(7) + 5) % 7;
        WeekDay.Companion.getClass();
        WeekDay day = (WeekDay) WeekDay.getEntries().get(dayIndex);
        int dayOfMonth = calendarInstance.get(5);
        int dayOfYear = calendarInstance.get(6);
        int monthIndex = calendarInstance.get(2);
        CalendarMonth.Companion.getClass();
        CalendarMonth month = (CalendarMonth) CalendarMonth.getEntries().get(monthIndex);
        int year = calendarInstance.get(1);
        return new GmtDateTime(second, minute, hour, day, dayOfMonth, dayOfYear, month, year, calendarInstance.getTimeInMillis() + totalOffset);
    }
}
