package unnamed

/**
 * How a timeline filter is edited: [uiFormat] says whether it picks a period (TimelineFilter) or a
 * time slice (TimeSlicer).
 */
data class TimelineSpec(val uiFormat: TimelineType)

/** [TimelineSpec], under the name the filter editor sheet uses. */
typealias TimelineFilterSpec = TimelineSpec
