package unnamed

/**
 * The value of a timeline filter: the chosen period options ([periodIds], e.g. "this_week"), or a
 * custom date range ([customRange]), or, for time slicers, the chosen [selectedSlicer]. Nothing
 * chosen is the default.
 */
data class TimelineState(
    val periodIds: List<String> = emptyList(),
    val customRange: RangeState? = null,
    val selectedSlicer: TimelineSlicer? = null,
) : FilterState2()
