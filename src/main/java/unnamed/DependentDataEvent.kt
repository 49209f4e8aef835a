package unnamed

/**
 * The server refused a trash action because other views depend on the item; the screen asks the
 * user before acting on the dependents too.
 */
sealed class DependentDataEvent

/** Restoring [itemId] also needs the data it depends on. */
data class DependentDataPresent(val itemId: String) : DependentDataEvent()

/** Deleting [itemId] also deletes the views that depend on it. */
data class DependentDelete(val itemId: String) : DependentDataEvent()
