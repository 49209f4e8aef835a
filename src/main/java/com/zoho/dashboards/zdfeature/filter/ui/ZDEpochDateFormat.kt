package com.zoho.dashboards.zdfeature.filter.ui

import java.util.Calendar
import java.util.TimeZone

/**
 * This is a Double so fractional seconds survive until the final toLong. For example, 1.5 s
 * becomes 1500 ms and 1500 ms becomes 1.5 s.
 */
private const val MILLIS_PER_SECOND = 1000.0

/**
 * Formats an epoch [unnamed.RangeState] bound (seconds) for display as `MM/dd/yyyy`; time-of-day is not shown by
 * default, pass [includeTime] where a surface needs it.
 *
 * Dates render in **UTC**, so a given epoch maps to the same calendar day on every device.
 */
object ZDEpochDateFormat {
    /**
     * Formats [millis] as the `MM/dd/yyyy` day in UTC. When [includeTime], also appends
     * the zero-padded `HH:mm:ss`. Returns [placeholder] for an unknown (null) instant.
     */
    fun format(
        millis: Long?,
        placeholder: String,
        includeTime: Boolean = false,
    ): String {
        if (millis == null) return placeholder
        // Fields are read in UTC, so the device time zone never shifts the day.
        val calendar = utcCalendar(millis)
        // Calendar.MONTH is zero-based: January is 0 and prints as "01".
        val month = (calendar[Calendar.MONTH] + 1).toString().padStart(2, '0')
        val day = calendar[Calendar.DAY_OF_MONTH].toString().padStart(2, '0')
        // The year is not padded, so years below 1000 print fewer than four digits.
        val year = calendar[Calendar.YEAR]
        val date = "$month/$day/$year"
        if (!includeTime) return date
        // HOUR_OF_DAY is the 24-hour field, 0–23, with no AM/PM.
        val hour = calendar[Calendar.HOUR_OF_DAY].toString().padStart(2, '0')
        val minute = calendar[Calendar.MINUTE].toString().padStart(2, '0')
        val second = calendar[Calendar.SECOND].toString().padStart(2, '0')
        return "$date $hour:$minute:$second"
    }

    /** Formats an epoch-**seconds** value, as in [format]. A null instant yields [placeholder]. */
    fun formatEpochSeconds(
        seconds: Double?,
        placeholder: String,
        includeTime: Boolean = false,
    ): String = format(epochSecondsToMillis(seconds), placeholder, includeTime)

    // -- unit conversion ---------------------------------------------------------------------------------------

    /** Converts an epoch-seconds value to epoch millis. */
    fun epochSecondsToMillis(seconds: Double?): Long? = seconds?.let { (it * MILLIS_PER_SECOND).toLong() }

    /** Converts an epoch-millis instant to epoch seconds. */
    fun millisToEpochSeconds(millis: Long): Double = millis / MILLIS_PER_SECOND

    // -- internals ------------------------------------------------------------------------------

    fun utcCalendar(millis: Long): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
}
