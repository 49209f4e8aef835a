package unnamed

/** The text searched for in the move-destination picker changed to [query]. */
data class MoveQueryChanged(val query: String) : MoveDestinationIntent
