package unnamed

/** The time slicer picked in a timeline filter, by its option [id] (e.g. "ten_mins"). */
data class TimelineSlicer(val id: String)
