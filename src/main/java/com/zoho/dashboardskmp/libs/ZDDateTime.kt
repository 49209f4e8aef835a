package com.zoho.dashboardskmp.libs

import io.ktor.util.date.GMTDate
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlin.math.abs

/**
 * utcTimeInMillis is epoch milliseconds and timeZoneOffset is also in milliseconds, because it is
 * added directly to utcTimeInMillis.
 */
class ZDDateTime(val utcTimeInMillis:Long = 0, val timeZoneOffset: Int = 0) {

    /**
     * For example, 0 with an offset of 19800000 (5h30m) gives 19800000.
     */
    val localizedInMillis:Long = (utcTimeInMillis + timeZoneOffset)

    // To get date value
    val date: LocalDate = Instant.fromEpochMilliseconds(utcTimeInMillis).toLocalDateTime(getTimeZone(timeZoneOffset)).date

    /*
       Compare with other ZDDateTime
       @return 0 if both are same, 1 if current is newer than other, -1 if other is newer than current
     */
    fun compareTo(other: ZDDateTime): Int {
        // This compares wall-clock values, not instants, so the same instant with different
        // offsets compares as unequal.
        return this.localizedInMillis.compareTo(other.localizedInMillis)
    }

    // To check if date is today
    fun isToday():Boolean = Clock.System.now().toLocalDateTime(getTimeZone(timeZoneOffset)).date == this.date

    // To check if date is yesterday
    fun isYesterday():Boolean = Clock.System.now().toLocalDateTime(getTimeZone(timeZoneOffset)).date.minus(DatePeriod(days = 1)) == this.date

    // To check if date is current year
    fun isCurrentYear() : Boolean = Clock.System.now().toLocalDateTime(getTimeZone(timeZoneOffset)).year == this.date.year

    /**
     * The magnitude must stay under 24 hours, because GMTDate keeps only the time of day and drops
     * whole days. Sub-second milliseconds are also lost.
     */
    private fun getTimeZone(offset: Int): FixedOffsetTimeZone {
        // Split the offset magnitude into h/m/s, then apply the sign to each part
        val gmtDate = GMTDate(abs(offset).toLong())
        // UtcOffset needs all parts to share one sign, so -19800000 becomes hours -5 and minutes
        // -30.
        val mul = if(offset >= 0) 1 else -1
        return UtcOffset(hours = gmtDate.hours*mul, minutes = gmtDate.minutes*mul, seconds = gmtDate.seconds*mul).asTimeZone()
    }

}
