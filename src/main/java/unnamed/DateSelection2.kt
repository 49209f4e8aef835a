package unnamed

/**
 * One end of a time slicer range: its year, and the period, month and day within it where the
 * slicer's granularity has them.
 */
data class DateSelection2(
    val year: Int,
    val period: Int = 0,
    val month: Int? = null,
    val day: Int? = null,
)
