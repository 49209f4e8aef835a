package unnamed

/**
 * Sets [item]'s favourite state to [isFavourite] without a log entry (unlike [ToggleFavourite],
 * which the user's tap sends); the handler stores it the same way.
 */
data class UpdateFavourite(val item: ItemRef, val isFavourite: Boolean) : UiAction()
