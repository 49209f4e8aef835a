package unnamed

import java.time.YearMonth
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime

/**
 * The calendar range a day-level time slicer pick covers ([period] DAY, or HOUR, whose times are kept apart as texts):
 * from [from]'s day at 00:00 to [to]'s day at 23:59. A missing month or day reads as the first on the from side and
 * the last on the to side, as the slicer's field validation reads them.
 */
fun dateRangeOf(period: TimeslicerPeriod, from: DateSelection2, to: DateSelection2): ClosedRange<LocalDateTime> {
    val startDate = LocalDate(from.year, from.month ?: 1, from.day ?: 1)
    val endMonth = to.month ?: 12
    val endDate = LocalDate(to.year, endMonth, to.day ?: YearMonth.of(to.year, endMonth).lengthOfMonth())
    return startDate.atTime(0, 0)..endDate.atTime(23, 59)
}
