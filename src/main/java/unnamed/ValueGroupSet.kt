package unnamed

/** A group of value rows ([PatternParser.formatLabel] finds a value's row and shows its fourth element). */
class ValueGroupSet(@JvmField val rows: List<*>?)
