package unnamed

/**
 * The calendar date and time the chart's time axis aligns its ticks on: kotlinx-datetime's LocalDateTime
 * (year, month number, day of month, hour, minute, second, nanosecond), as NetworkUtils converts it.
 */
typealias CalendarDateTime = kotlinx.datetime.LocalDateTime
