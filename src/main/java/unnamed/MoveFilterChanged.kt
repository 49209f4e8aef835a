package unnamed

/** The filter of the move-destination picker's search changed to [query]. */
data class MoveFilterChanged(val query: String) : MoveDestinationIntent
