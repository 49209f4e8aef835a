package unnamed

/** A filter placed in a filter scope: the [scope] (a [ValueKey]) that lists it, the filter's [key] and its [position] there. */
data class FilterBinding(val scope: ValueKey, val key: ZDDashboardFilterDefinitionKey, val position: Int) {
    /** A binding known by its id alone: it stands in the global scope of that id. */
    constructor(id: FilterBindingId, key: ZDDashboardFilterDefinitionKey, position: Int) : this(GlobalKey(id.id), key, position)
}

/** The id of a [FilterBinding]. */
data class FilterBindingId(val id: Long)
