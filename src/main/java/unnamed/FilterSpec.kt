package unnamed

/**
 * How a filter is edited and sent: each filter kind's spec (slider, timeline, date range, list ...) is one. The
 * editor sheet and the request builder tell the kinds apart by their type.
 */
interface FilterSpec {
    /** The filter's name, shown in the editor sheet's header. */
    val title: String
}
