package com.zoho.dashboards.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.ui.theme.getChipHighlightedColor
import com.zoho.dashboards.ui.theme.getFilterDisabledColor
import com.zoho.dashboards.ui.theme.getTextColor
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.IsoFields
import java.util.Date
import java.util.Locale
import unnamed.DateSelection2
import unnamed.TimeslicerPeriod

/**
 * The time slicer's picker: the granularity ([TimeslicerPeriod] tabs), the first and last unit of the range (stepped
 * back and forth by one unit; for HOUR also the hours), and the slicer's relative periods ((label, criteria) pairs)
 * when it has any. The range starts from [initialRange]/[initialRangeEnd] (epoch millis), else [fromPeriod]/[toPeriod],
 * else today. Done hands the pick to [onDoneButtonCallback]: the granularity, both ends, the range in epoch millis
 * (start of the first unit to the end of the last), the criteria (a relative one as chosen, else the absolute
 * "B <from>-<to>," form the dashboard's timeline criteria use), the hour texts (HOUR only) and the relative label;
 * Cancel runs [onDateTimeSelected]; Reset hands [onResetLauncher] the function that puts the picker back to its start.
 */
@Composable
fun FullDateTimePicker(
    fromPeriod: Long?,
    toPeriod: Long?,
    onDateTimeSelected: () -> Unit,
    relativePeriodOptions: List<Pair<String, String>>,
    selectedRelativeCriteria: String?,
    selectedRelativeLabel: String?,
    initialRange: Long?,
    initialRangeEnd: Long?,
    initialPeriod: TimeslicerPeriod?,
    onDoneButtonCallback: (TimeslicerPeriod, DateSelection2, DateSelection2, Pair<Long, Long>, String, String?, String?, String?) -> Unit,
    onResetLauncher: (() -> Unit) -> Unit,
) {
    val zone = ZoneId.systemDefault()
    val startFrom = dateOf(initialRange, zone) ?: dateOf(fromPeriod, zone) ?: LocalDate.now(zone)
    val startTo = dateOf(initialRangeEnd, zone) ?: dateOf(toPeriod, zone) ?: startFrom
    val startFromHour = (initialRange ?: fromPeriod)?.let { Instant.ofEpochMilli(it).atZone(zone).hour } ?: 0
    val startToHour = (initialRangeEnd ?: toPeriod)?.let { Instant.ofEpochMilli(it).atZone(zone).hour } ?: 23
    val startRelative = selectedRelativeCriteria?.let { (selectedRelativeLabel ?: it) to it }
    var period by remember { mutableStateOf(initialPeriod ?: TimeslicerPeriod.DAY) }
    var from by remember { mutableStateOf(startFrom) }
    var to by remember { mutableStateOf(startTo) }
    var fromHour by remember { mutableStateOf(startFromHour) }
    var toHour by remember { mutableStateOf(startToHour) }
    var relative by remember { mutableStateOf(startRelative) }
    val reset = {
        period = initialPeriod ?: TimeslicerPeriod.DAY
        from = startFrom
        to = startTo
        fromHour = startFromHour
        toHour = startToHour
        relative = startRelative
    }
    val textColor = getTextColor()
    val rangeStart = unitStart(from, period).atStartOfDay(zone).toInstant().toEpochMilli() +
        (if (period == TimeslicerPeriod.HOUR) fromHour * HOUR_MILLIS else 0L)
    val rangeEnd = if (period == TimeslicerPeriod.HOUR) {
        to.atStartOfDay(zone).toInstant().toEpochMilli() + (toHour + 1) * HOUR_MILLIS - 1
    } else {
        unitEnd(to, period).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1
    }

    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            TimeslicerPeriod.values().forEach { option ->
                TextButton(onClick = { period = option; relative = null }) {
                    Text(
                        text = stringResource(periodLabel(option)),
                        color = textColor,
                        fontWeight = if (option == period) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
        UnitStepper(selection(from, period).label, textColor,
            { from = step(from, period, -1); relative = null }, { from = step(from, period, 1); relative = null })
        UnitGrid(period, from, textColor, { !unitStart(it, period).isAfter(to) }) { from = it; relative = null }
        if (period == TimeslicerPeriod.HOUR) {
            UnitStepper(hourText(fromHour, 0), textColor,
                { fromHour = (fromHour + 23) % 24; relative = null }, { fromHour = (fromHour + 1) % 24; relative = null })
        }
        Text(text = "\u2013", color = textColor, modifier = Modifier.padding(top = 8.dp))
        UnitStepper(selection(to, period).label, textColor,
            { to = step(to, period, -1); relative = null }, { to = step(to, period, 1); relative = null })
        UnitGrid(period, to, textColor, { !unitEnd(it, period).isBefore(from) }) { to = it; relative = null }
        if (period == TimeslicerPeriod.HOUR) {
            UnitStepper(hourText(toHour, 59), textColor,
                { toHour = (toHour + 23) % 24; relative = null }, { toHour = (toHour + 1) % 24; relative = null })
        }
        relativePeriodOptions.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { relative = option },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = relative?.second == option.second, onClick = { relative = option })
                Text(text = option.first, color = textColor)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { onResetLauncher(reset) }) {
                Text(text = stringResource(R.string.filterView_reset_message), color = textColor)
            }
            TextButton(onClick = onDateTimeSelected) {
                Text(text = stringResource(R.string.filterView_cancelButton_text), color = textColor)
            }
            TextButton(
                enabled = relative != null || rangeStart <= rangeEnd,
                onClick = {
                    val isHour = period == TimeslicerPeriod.HOUR
                    val criteria = relative?.second ?: run {
                        val format = SimpleDateFormat(if (isHour) "d MMM yyyy HH:mm:ss" else "d MMM yyyy ", Locale.ENGLISH)
                        "B ${format.format(Date(rangeStart))}-${format.format(Date(rangeEnd))},"
                    }
                    onDoneButtonCallback(
                        period,
                        selection(from, period),
                        selection(to, period),
                        rangeStart to rangeEnd,
                        criteria,
                        if (isHour) hourText(fromHour, 0) else null,
                        if (isHour) hourText(toHour, 59) else null,
                        relative?.first
                    )
                }
            ) {
                Text(text = stringResource(R.string.common_done), color = textColor)
            }
        }
    }
}

@Composable
private fun UnitStepper(label: String, textColor: Color, onPrevious: () -> Unit, onNext: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween) {
        TextButton(onClick = onPrevious) { Text(text = "\u2039", color = textColor) }
        Text(text = label, color = textColor)
        TextButton(onClick = onNext) { Text(text = "\u203A", color = textColor) }
    }
}

/**
 * For YEAR and WEEK, the units around [date] as a grid (the years from four before to seven after it; the weeks of its
 * week-based year); a unit [isEnabled] refuses (it would put the range's ends the wrong way round) is greyed and
 * can't be picked. Other granularities have only the stepper.
 */
@Composable
private fun UnitGrid(period: TimeslicerPeriod, date: LocalDate, textColor: Color, isEnabled: (LocalDate) -> Boolean, onPick: (LocalDate) -> Unit) {
    val context = LocalContext.current
    when (period) {
        TimeslicerPeriod.YEAR -> {
            val years = (date.year - 4..date.year + 7).toList()
            val yearDate = { year: Int -> date.withYear(year) }
            LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxWidth().height(210.dp)) {
                items(years.size, itemContent = YearGridItem(years, date.year, { isEnabled(yearDate(it)) },
                    getChipHighlightedColor(), { onPick(yearDate(it.toInt())) }, null, textColor, getFilterDisabledColor()))
            }
        }
        TimeslicerPeriod.WEEK -> {
            val weekYear = date.get(IsoFields.WEEK_BASED_YEAR)
            val weekCount = LocalDate.of(weekYear, 6, 1).range(IsoFields.WEEK_OF_WEEK_BASED_YEAR).maximum.toInt()
            val weeks = (1..weekCount).toList()
            val weekDate = { week: Int -> date.with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week.toLong()).with(DayOfWeek.MONDAY) }
            LazyVerticalGrid(columns = GridCells.Fixed(7), modifier = Modifier.fillMaxWidth().height(200.dp)) {
                items(weeks.size, itemContent = WeekGridItem(weeks, date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR),
                    { isEnabled(weekDate(it)) }, getChipHighlightedColor(), { onPick(weekDate(it)) }, context,
                    textColor, getFilterDisabledColor()))
            }
        }
        else -> {}
    }
}

private const val HOUR_MILLIS = 3_600_000L

private fun dateOf(millis: Long?, zone: ZoneId): LocalDate? =
    millis?.let { Instant.ofEpochMilli(it).atZone(zone).toLocalDate() }

private fun periodLabel(period: TimeslicerPeriod): Int = when (period) {
    TimeslicerPeriod.YEAR -> R.string.timeslicer_period_year
    TimeslicerPeriod.QUARTER -> R.string.timeslicer_period_quarter
    TimeslicerPeriod.MONTH -> R.string.timeslicer_period_month
    TimeslicerPeriod.WEEK -> R.string.timeslicer_period_week
    TimeslicerPeriod.DAY -> R.string.timeslicer_period_day
    TimeslicerPeriod.HOUR -> R.string.timeslicer_period_hour
}

private fun hourText(hour: Int, minute: Int): String = String.format(Locale.ROOT, "%02d:%02d", hour, minute)

/** [date] moved by [units] of [period] (a quarter is three months; DAY and HOUR move by days). */
private fun step(date: LocalDate, period: TimeslicerPeriod, units: Long): LocalDate = when (period) {
    TimeslicerPeriod.YEAR -> date.plusYears(units)
    TimeslicerPeriod.QUARTER -> date.plusMonths(3 * units)
    TimeslicerPeriod.MONTH -> date.plusMonths(units)
    TimeslicerPeriod.WEEK -> date.plusWeeks(units)
    TimeslicerPeriod.DAY, TimeslicerPeriod.HOUR -> date.plusDays(units)
}

/** The first day of the [period] unit [date] falls in (weeks start on Monday, as ISO weeks do). */
private fun unitStart(date: LocalDate, period: TimeslicerPeriod): LocalDate = when (period) {
    TimeslicerPeriod.YEAR -> date.withDayOfYear(1)
    TimeslicerPeriod.QUARTER -> date.withMonth((date.monthValue - 1) / 3 * 3 + 1).withDayOfMonth(1)
    TimeslicerPeriod.MONTH -> date.withDayOfMonth(1)
    TimeslicerPeriod.WEEK -> date.with(DayOfWeek.MONDAY)
    TimeslicerPeriod.DAY, TimeslicerPeriod.HOUR -> date
}

/** The last day of the [period] unit [date] falls in. */
private fun unitEnd(date: LocalDate, period: TimeslicerPeriod): LocalDate = when (period) {
    TimeslicerPeriod.YEAR -> date.withDayOfYear(date.lengthOfYear())
    TimeslicerPeriod.QUARTER -> unitStart(date, period).plusMonths(3).minusDays(1)
    TimeslicerPeriod.MONTH -> date.withDayOfMonth(date.lengthOfMonth())
    TimeslicerPeriod.WEEK -> date.with(DayOfWeek.SUNDAY)
    TimeslicerPeriod.DAY, TimeslicerPeriod.HOUR -> date
}

/**
 * One end of the range as the slicer keeps it: its number within the granularity (the year, quarter, month, ISO week
 * or day of the month), its year (the week-based year for weeks), month and day where the granularity has them, and
 * its label ("2024", "Q1 2024", "Mar 2024", "W5 2024", "5 Mar 2024").
 */
private fun selection(date: LocalDate, period: TimeslicerPeriod): DateSelection2 {
    val month = date.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
    return when (period) {
        TimeslicerPeriod.YEAR -> DateSelection2(date.year, date.year, label = "${date.year}")
        TimeslicerPeriod.QUARTER -> {
            val quarter = (date.monthValue - 1) / 3 + 1
            DateSelection2(quarter, date.year, label = "Q$quarter ${date.year}")
        }
        TimeslicerPeriod.MONTH -> DateSelection2(date.monthValue, date.year, date.monthValue, label = "$month ${date.year}")
        TimeslicerPeriod.WEEK -> {
            val week = date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
            val year = date.get(IsoFields.WEEK_BASED_YEAR)
            DateSelection2(week, year, label = "W$week $year")
        }
        TimeslicerPeriod.DAY, TimeslicerPeriod.HOUR ->
            DateSelection2(date.dayOfMonth, date.year, date.monthValue, date.dayOfMonth, "${date.dayOfMonth} $month ${date.year}")
    }
}
