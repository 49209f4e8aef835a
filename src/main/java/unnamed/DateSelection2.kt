package unnamed

/**
 * One end of a time slicer range: its number within the slicer's granularity (the year, quarter,
 * month, week or day), its year, the month and day where the granularity has them, and its label.
 */
data class DateSelection2(
    val period: Int,
    val year: Int,
    val month: Int? = null,
    val day: Int? = null,
    val label: String,
)
