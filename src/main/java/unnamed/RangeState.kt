package unnamed

/**
 * The value of a date-range filter: the chosen bounds as epoch seconds. A null bound is not set; a range
 * with neither bound set applies no filter.
 */
data class RangeState(
    @JvmField val min: Double? = null,
    @JvmField val max: Double? = null,
) : FilterState2()
