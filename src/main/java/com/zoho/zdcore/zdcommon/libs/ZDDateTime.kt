/*
 * Holds a UTC instant with a millisecond offset and answers calendar questions in that fixed
 * offset. date and localizedInMillis are fixed at construction; isToday, isYesterday and
 * isCurrentYear compare them with the current clock in the same offset.
 */
package com.zoho.zdcore.zdcommon.libs

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

public class ZDDateTime(public val utcTimeInMillis: Long= 0, public val timeZoneOffset: Int= 0) {


    /**
     * The offset is in milliseconds, e.g. utc 0 with offset 3,600,000 gives 3,600,000, which is
     * 01:00 on the same day.
     */
    public val localizedInMillis: Long = timeZoneOffset + utcTimeInMillis

    public val date: LocalDate = Instant.fromEpochMilliseconds(utcTimeInMillis).toLocalDateTime(getTimeZone(timeZoneOffset)).date

    /**
     * This compares wall-clock time rather than instants, so differing offsets can reorder two
     * values.
     */
    public operator fun compareTo(other: ZDDateTime): Int {
        return localizedInMillis.compareTo(other.localizedInMillis)
    }

    public fun isToday(): Boolean {
        return Clock.System.now().toLocalDateTime(getTimeZone(timeZoneOffset)).date == date
    }

    public fun isYesterday(): Boolean {
        return (Clock.System.now().toLocalDateTime(getTimeZone(timeZoneOffset)).date).minus(DatePeriod(days = 1)) == date
    }

    public fun isCurrentYear(): Boolean {
        return Clock.System.now().toLocalDateTime(getTimeZone(timeZoneOffset)).year == date.year
    }

    private fun getTimeZone(offset: Int): FixedOffsetTimeZone {
        // Integer division truncates milliseconds to whole seconds, e.g. 1500 becomes 1.
        return UtcOffset(seconds = offset/1000).asTimeZone()
    }
}
