package unnamed

/**
 * How a timeline filter is edited and sent: [uiFormat] says whether it picks a period (TimelineFilter) or a
 * time slice (TimeSlicer); a request names its column ([columnId], [label]).
 */
data class TimelineSpec(
    val uiFormat: TimelineType,
    @JvmField val columnId: String = "",
    @JvmField val label: String = "",
) : FilterSpec {
    override val title: String
        get() = label
}

/** [TimelineSpec], under the name the filter editor sheet uses. */
typealias TimelineFilterSpec = TimelineSpec
