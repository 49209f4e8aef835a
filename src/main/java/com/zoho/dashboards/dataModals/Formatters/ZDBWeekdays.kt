package com.zoho.dashboards.dataModals.Formatters

import java.util.Calendar

/**
 * The day a week starts on. [day] is its Calendar.DAY_OF_WEEK number (Sunday 1 to Saturday 7);
 * ZDBDate turns the day into 0 to 6 in getStartday.
 */
enum class ZDBWeekdays(val day: Int) {
    Sunday(Calendar.SUNDAY),
    Monday(Calendar.MONDAY),
    Tuesday(Calendar.TUESDAY),
    Wednesday(Calendar.WEDNESDAY),
    Thursday(Calendar.THURSDAY),
    Friday(Calendar.FRIDAY),
    Saturday(Calendar.SATURDAY)
}
