/*
 * Immutable value holding a parsed date range: millisecond bounds, period, text values, slicer
 * selections and optional times.
 */
package unnamed

internal data class ZDParsedResult(
    val fromMillis: Long,
    val toMillis: Long,
    val period: TimeslicerPeriod,
    val fromValue: String,
    val toValue: String,
    val fromTimeSlicerValue: DateSelection2,
    val toTimeSlicerValue: DateSelection2,
    val fromTime: String?,
    val toTime: String?,
    val fromDayTimeSlicerValue: DateSelection2?,
    val toDayTimeSlicerValue: DateSelection2?,
)
