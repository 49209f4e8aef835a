/*
 * Turns a trash item's deleted-time string into a localized relative label such as "yesterday" or
 * "5 minutes ago". parseTrashDeletedTimeMs accepts epoch numbers or a few date patterns.
 * formatTrashRelativeTime subtracts that from now and hands the elapsed time to
 * formatElapsedAsRelative, which picks a day, hour, minute or second bucket. Input that does not
 * parse, or a time in the future, comes back unchanged. The composables load the templates from
 * resources and remember the result per input. trashSubtitleTimeSlotSamples fills the same
 * templates with a sample count so a column can be measured.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.home.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Order matters here. parse(String) need not consume the whole input, so the date-only pattern
 * would accept a full timestamp and drop its time; that is why it comes last.
 */
private val DELETED_TIME_PATTERNS = listOf(
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd"
)

/** Placeholder count substituted into relative-time templates for layout slot measurement. */
const val TRASH_TIME_SLOT_SAMPLE_COUNT = 99

internal fun parseTrashDeletedTimeMs(deletedTime: String): Long? {
    val trimmed = deletedTime.trim()
    if (trimmed.isEmpty()) return null
    // Zero and negative numbers are kept as milliseconds. For example, 86400 becomes 86_400_000.
    trimmed.toLongOrNull()?.let { numeric ->
        // Values below 10^12 are treated as epoch seconds.
        return if (numeric in 1..999_999_999_999L) numeric * 1000L else numeric
    }
    for (pattern in DELETED_TIME_PATTERNS) {
        // Each attempt builds its own formatter, because SimpleDateFormat is not thread-safe.
        // Locale.US keeps digits and fields fixed, and non-lenient parsing rejects out-of-range
        // fields such as month 13.
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.let { format ->
            try {
                format.parse(trimmed)?.let { return it.time }
            } catch (_: ParseException) {
                // Try next pattern.
            }
        }
    }
    return null
}

/**
 * Days come from whole 24-hour periods, not calendar days, so any gap from 24h up to just under
 * 48h reads as yesterday. Below one day the largest nonzero unit wins: 90_000 ms gives 0 hours and
 * then 1 minute, so minuteAgo is used. Anything under 1000 ms falls through to justNow.
 */
private fun formatElapsedAsRelative(elapsedMs: Long, strings: ZDTrashRelativeTimeStrings): String {
    val days = elapsedMs / 86_400_000L
    if (days == 1L) return strings.yesterday
    if (days >= 2L) return String.format(strings.daysAgo, days)
    return listOf(
        3_600_000L to (strings.hourAgo to strings.hoursAgo),
        60_000L to (strings.minuteAgo to strings.minutesAgo),
        1_000L to (strings.secondAgo to strings.secondsAgo)
    ).firstNotNullOfOrNull { (unitMs, labels) ->
        val units = elapsedMs / unitMs
        if (units > 0) formatUnit(units, labels.first, labels.second) else null
    } ?: strings.justNow
}

/**
 * The singular template is still formatted with the count, using the default locale.
 */
private fun formatUnit(count: Long, singular: String, plural: String): String {
    val template = if (count == 1L) singular else plural
    return String.format(template, count)
}

/** Relative time using pre-localized [strings]. */
fun formatTrashRelativeTime(
    deletedTime: String,
    strings: ZDTrashRelativeTimeStrings,
    nowMs: Long = System.currentTimeMillis()
): String {
    // A value that does not parse, or a negative elapsed time (deleted after nowMs), returns the
    // raw string rather than a label.
    val deletedMs = parseTrashDeletedTimeMs(deletedTime) ?: return deletedTime
    val elapsedMs = nowMs - deletedMs
    if (elapsedMs < 0L) return deletedTime
    return formatElapsedAsRelative(elapsedMs, strings)
}

/** Localized relative strings for the current composition locale. */
@Composable
fun rememberTrashRelativeTimeStrings(): ZDTrashRelativeTimeStrings = ZDTrashRelativeTimeStrings(
    yesterday = stringResource(R.string.zd_trash_time_yesterday),
    daysAgo = stringResource(R.string.zd_trash_time_days_ago),
    hourAgo = stringResource(R.string.zd_trash_time_hour_ago),
    hoursAgo = stringResource(R.string.zd_trash_time_hours_ago),
    minuteAgo = stringResource(R.string.zd_trash_time_minute_ago),
    minutesAgo = stringResource(R.string.zd_trash_time_minutes_ago),
    secondAgo = stringResource(R.string.zd_trash_time_second_ago),
    secondsAgo = stringResource(R.string.zd_trash_time_seconds_ago),
    justNow = stringResource(R.string.zd_trash_time_just_now),
)

/**
 * Locale-aware sample strings for measuring the subtitle time-column width in the same language
 * as [formatTrashRelativeTime].
 */
internal fun trashSubtitleTimeSlotSamples(
    strings: ZDTrashRelativeTimeStrings,
    sampleCount: Int = TRASH_TIME_SLOT_SAMPLE_COUNT,
): List<String> {
    // Only the plural templates are sampled, with 99, so the measured width covers two-digit
    // counts. The singular templates are left out.
    val unitSamples = listOf(
        strings.daysAgo,
        strings.hoursAgo,
        strings.minutesAgo,
        strings.secondsAgo
    ).map { String.format(it, sampleCount) }
    return unitSamples + listOf(
        strings.yesterday,
        strings.justNow,
    )
}

/** Localized relative-time remembered for the current composition locale. */
@Composable
fun rememberTrashRelativeTime(
    deletedTime: String,
    strings: ZDTrashRelativeTimeStrings
): String = remember(deletedTime, strings) {
    // nowMs is read only when deletedTime or strings change, so the label stays the same across
    // recompositions with the same keys.
    formatTrashRelativeTime(deletedTime, strings)
}
