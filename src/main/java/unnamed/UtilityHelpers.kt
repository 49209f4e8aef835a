@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.view.KeyEvent
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.key.Key
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.viewbinding.ViewBindings
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Small helpers shared by the view bindings, the models and the chart axes: view lookup by id,
 * null-safe equality, text splitting, and the calendar arithmetic of time axes.
 */
object UtilityHelpers {

    /** The view with [id] in [rootView]'s tree ([rootView] itself included), or null. */
    @JvmStatic
    fun <T : View> findDescendantView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup as [findDescendantView], for callers that cast the result themselves. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)

    /** True when both are null or [first] equals [second]. */
    @JvmStatic
    fun equalsNullable(first: Any?, second: Any?): Boolean = if (first == null) second == null else first == second

    /** Tags become spaces and whitespace runs collapse, so "<b>5%</b>rate" gives "5% rate". */
    @JvmStatic
    fun stripHtml(html: String): String {
        val withoutTags = Regex("<[^>]*>").replace(html, " ")
        return Regex("\\s+").replace(withoutTags, " ").trim()
    }

    /**
     * Splits [text] into words, each keeping the whitespace that follows it, so joining the parts
     * with "" gives the text back. Blank text gives no words.
     */
    @JvmStatic
    fun splitWords(text: String): List<String> {
        if (text.isBlank()) {
            return emptyList()
        }
        return text.split(Regex("(?<=\\s)(?=\\S)")).filter { it.isNotEmpty() }
    }

    /**
     * Adds a screen for [route] to a navigation graph; [content] draws it, given the screen's
     * animation scope and back-stack entry.
     */
    @JvmStatic
    fun addDestinationRoute(
        builder: NavGraphBuilder,
        route: String,
        content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit,
    ) {
        builder.composable(route) { entry -> content(this, entry) }
    }

    /** Changes [store]'s preferences in one atomic read-modify-write and returns the result. */
    suspend fun edit(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)

    /** Compose's changed-flags spreading (updateChangedFlags). */
    @JvmStatic
    fun spreadBits(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** The Compose key code (the native key code in the high 32 bits) of an Android key event. */
    @JvmStatic
    fun keyEventToKey(keyEvent: KeyEvent): Long = Key(keyEvent.keyCode).keyCode

    /**
     * A round step (1, 2 or 5 times a power of ten) that splits [range] into about [tickCount]
     * intervals. An empty range or no ticks gives a step of 1.
     */
    @JvmStatic
    fun niceStep(axis: ChartAxis2, range: Double, tickCount: Number): Double {
        val count = tickCount.toDouble()
        if (range <= 0.0 || range.isNaN() || range.isInfinite() || count <= 0.0) {
            return 1.0
        }
        val rough = range / count
        val magnitude = 10.0.pow(floor(log10(rough)))
        val residual = rough / magnitude
        val nice = when {
            residual <= 1.0 -> 1.0
            residual <= 2.0 -> 2.0
            residual <= 5.0 -> 5.0
            else -> 10.0
        }
        return nice * magnitude
    }

    /** The nominal length of one [granularity] unit in milliseconds (a year is 365.2425 days). */
    @JvmStatic
    fun getUnitDuration(granularity: DateGrouping): Double {
        val day = 86_400_000.0
        val year = 365.2425 * day
        return when (granularity) {
            DateGrouping.YEAR -> year
            DateGrouping.QUARTER -> year / 4
            DateGrouping.MONTH -> year / 12
            DateGrouping.WEEK -> 7 * day
            DateGrouping.DAY, DateGrouping.DATE -> day
            DateGrouping.HOUR -> 3_600_000.0
            DateGrouping.MINUTE -> 60_000.0
            DateGrouping.SECOND, DateGrouping.DATETIME -> 1_000.0
        }
    }

    /** How many [granularity] units [spanMs] milliseconds cover, rounded up. */
    @JvmStatic
    fun ceilUnitCount(spanMs: Double, granularity: DateGrouping): Double = ceil(abs(spanMs) / getUnitDuration(granularity))

    /** The largest calendar unit that fits in the span between [start] and [end] (epoch milliseconds). */
    @JvmStatic
    fun getLargestUnit(start: Double, end: Double): DateGrouping {
        val span = abs(end - start)
        return listOf(
            DateGrouping.YEAR, DateGrouping.QUARTER, DateGrouping.MONTH, DateGrouping.WEEK,
            DateGrouping.DAY, DateGrouping.HOUR, DateGrouping.MINUTE
        ).firstOrNull { span >= getUnitDuration(it) } ?: DateGrouping.SECOND
    }

    /** The start, in [timeZone], of the [granularity] unit that holds [epochMs]. */
    @JvmStatic
    fun floorToUnit(epochMs: Long, granularity: DateGrouping, timeZone: SerializableZoneId): Long {
        val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(epochMs), timeZone.zoneId)
        val day = time.truncatedTo(ChronoUnit.DAYS)
        val floored = when (granularity) {
            DateGrouping.YEAR -> day.withDayOfYear(1)
            DateGrouping.QUARTER -> day.withDayOfMonth(1).withMonth((time.monthValue - 1) / 3 * 3 + 1)
            DateGrouping.MONTH -> day.withDayOfMonth(1)
            DateGrouping.WEEK -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
            DateGrouping.DAY, DateGrouping.DATE -> day
            DateGrouping.HOUR -> time.truncatedTo(ChronoUnit.HOURS)
            DateGrouping.MINUTE -> time.truncatedTo(ChronoUnit.MINUTES)
            DateGrouping.SECOND, DateGrouping.DATETIME -> time.truncatedTo(ChronoUnit.SECONDS)
        }
        return floored.toInstant().toEpochMilli()
    }

    /** The first [granularity] unit boundary in [timeZone] at or after [epochMs]. */
    @JvmStatic
    fun ceilToUnit(epochMs: Long, granularity: DateGrouping, timeZone: SerializableZoneId): Long {
        val floored = floorToUnit(epochMs, granularity, timeZone)
        if (floored == epochMs) {
            return epochMs
        }
        val start = ZonedDateTime.ofInstant(Instant.ofEpochMilli(floored), timeZone.zoneId)
        val next = when (granularity) {
            DateGrouping.YEAR -> start.plusYears(1)
            DateGrouping.QUARTER -> start.plusMonths(3)
            DateGrouping.MONTH -> start.plusMonths(1)
            DateGrouping.WEEK -> start.plusWeeks(1)
            DateGrouping.DAY, DateGrouping.DATE -> start.plusDays(1)
            DateGrouping.HOUR -> start.plusHours(1)
            DateGrouping.MINUTE -> start.plusMinutes(1)
            DateGrouping.SECOND, DateGrouping.DATETIME -> start.plusSeconds(1)
        }
        return next.toInstant().toEpochMilli()
    }
}
