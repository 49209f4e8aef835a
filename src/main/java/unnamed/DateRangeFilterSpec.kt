package unnamed

/**
 * How a date-range filter is edited and sent. The editor picks its From and To dates from the filter's own range
 * state; a request names the column ([columnId], [label] in table [tableId]), its [operator] and whether the dates
 * carry their time ([includeTime]).
 */
data class DateRangeSpec(
    @JvmField val columnId: String,
    @JvmField val label: String,
    @JvmField val tableId: String,
    @JvmField val operator: String,
    @JvmField val includeTime: Boolean,
) : FilterSpec {
    override val title: String
        get() = label
}

/** [DateRangeSpec], under the name the filter editor sheet uses. */
typealias DateRangeFilterSpec = DateRangeSpec
