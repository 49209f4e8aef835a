package unnamed

/**
 * One stop of a colour scale: its colour packed as 0xRRGGBB, and its weight (the stop's percentage as a
 * fraction, 50 -> 0.5), as SeriesData.convertColorStops builds it and its lookup reads it.
 */
data class ColorItem(
    val argb: Int,
    val weight: Double
)
