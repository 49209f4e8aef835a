package unnamed

/** One row of an item's info: which detail ([key]) and its value (epoch millis for the date keys). */
data class InfoRow(val key: DisplayKey, val value: Any)
