/*
 * Turns an epoch timestamp into a localized relative label such as "Today at 14:05", a weekday, or
 * a month and day with an optional year. The public overload reads the three words from Android
 * string resources into RelativeTimeStrings and delegates to the internal overload, which takes
 * the words directly. That overload normalizes the input to milliseconds and builds two Calendars
 * in the given zone and locale. It then returns the first matching case: today, yesterday, within
 * a week, same year, otherwise the full date.
 */
package com.zoho.dashboards.zdcore.time

import android.content.Context
import com.zoho.dashboards.zdcore.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Human-friendly relative timestamps: today / yesterday / weekday / month-day /
 * month-day-year, each with the localized `at` and an `HH:mm` time.
 *
 * [Epoch seconds *and* milliseconds: values under 10^12 are treated as Unix seconds.]
 *
 * Formatters are built per call.
 */
object ZDRelativeTimeFormatter {

    /**
     * Inputs below this are taken as seconds, so 1_700_000_000 becomes 1_700_000_000_000 ms.
     */
    private const val SecondsToMillisThreshold = 1_000_000_000_000L
    private const val SecondMillis = 1_000L
    private const val MinuteMillis = 60L * SecondMillis
    private const val HourMillis = 60L * MinuteMillis
    private const val DayMillis = 24L * HourMillis
    private const val WeekMillis = 7L * DayMillis

    /**
     * @param nowMillis current time. Default: [System.currentTimeMillis].
     * @param locale Default: [Locale.getDefault].
     * @param timeZone Default: [TimeZone.getDefault].
     */
    fun format(
        context: Context,
        time: Long,
        nowMillis: Long = System.currentTimeMillis(),
        locale: Locale = Locale.getDefault(),
        timeZone: TimeZone = TimeZone.getDefault(),
    ): String = format(
        strings = RelativeTimeStrings(
            at = context.getString(R.string.zd_relative_time_at),
            today = context.getString(R.string.zd_relative_time_today),
            yesterday = context.getString(R.string.zd_relative_time_yesterday),
        ),
        time = time,
        nowMillis = nowMillis,
        locale = locale,
        timeZone = timeZone,
    )

    /**
     * Same output as [format] but takes the localized words from [strings].
     */
    internal fun format(
        strings: RelativeTimeStrings,
        time: Long,
        nowMillis: Long,
        locale: Locale,
        timeZone: TimeZone,
    ): String {
        val targetEpochMillis = normalizeEpoch(time)
        val now = Calendar.getInstance(timeZone, locale).apply { timeInMillis = nowMillis }
        val target = Calendar.getInstance(timeZone, locale).apply { timeInMillis = targetEpochMillis }
        // Positive when the target lies in the past relative to nowMillis.
        val diffMillis = nowMillis - targetEpochMillis
        // The at-word sits inside quotes so SimpleDateFormat emits it as literal text rather than
        // pattern letters.
        val dayOfWeekFormat = formatter("EEEE '${strings.at}' HH:mm", locale, timeZone)
        val timeOnlyFormat = formatter("HH:mm", locale, timeZone)
        val monthDayFormat = formatter("MMMM d' ${strings.at}' HH:mm", locale, timeZone)
        val monthDayYearFormat = formatter("MMMM d, yyyy' ${strings.at}' HH:mm", locale, timeZone)

        return when {
            // DATE is only the day of the month, so the 24-hour window stops the same day number
            // in another month from matching. For example, with now at 10:00 on the 5th and the
            // target at 23:00 on the 4th, the difference is 11 hours but the dates differ, so this
            // falls through to the yesterday check.
            diffMillis > -DayMillis && diffMillis < DayMillis && now.get(Calendar.DATE) == target.get(Calendar.DATE) ->
                "${strings.today} ${strings.at} ${timeOnlyFormat.format(target.time)}"

            // isYesterday compares only DAY_OF_YEAR, and the 48-hour bound stops the same day in
            // an earlier year from matching.
            diffMillis < 2 * DayMillis && isYesterday(now, target) ->
                "${strings.yesterday} ${strings.at} ${timeOnlyFormat.format(target.time)}"

            // Renders as the weekday name, for example "Monday at 09:30".
            diffMillis < WeekMillis -> dayOfWeekFormat.format(target.time)

            // Same calendar year, so the year is omitted.
            now.get(Calendar.YEAR) == target.get(Calendar.YEAR) -> monthDayFormat.format(target.time)

            else -> monthDayYearFormat.format(target.time)
        }
    }

    private fun isYesterday(now: Calendar, target: Calendar): Boolean {
        // Works on a clone so the caller's Calendar is not shifted. add rolls over month and year,
        // so January 1 becomes December 31 of the previous year.
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DATE, -1) }
        return yesterday.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    }

    private fun normalizeEpoch(time: Long): Long = if (time < SecondsToMillisThreshold) {
        time * SecondMillis
    } else {
        time
    }

    /**
     * Built fresh for each call, so no formatter instance is shared between calls.
     */
    private fun formatter(pattern: String, locale: Locale, timeZone: TimeZone): DateFormat = SimpleDateFormat(pattern, locale).apply {
        this.timeZone = timeZone
    }
}
