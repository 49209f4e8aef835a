package unnamed

/** A bullet widget's range value paired with the marker colour (hex text) drawn for that range. */
data class WeightedColor(val value: Double, val color: String)
