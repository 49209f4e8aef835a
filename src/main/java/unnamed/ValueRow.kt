package unnamed

/** One row of a [ValueGroupSet]: the values it holds. */
class ValueRow(@JvmField val values: List<*>)
