package unnamed

/** The sort of the move-destination picker's list changed to [query]. */
data class MoveSortChanged(val query: String) : MoveDestinationIntent
