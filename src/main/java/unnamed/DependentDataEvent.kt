package unnamed

/**
 * The server refused a trash action because other views depend on the item; the screen asks the
 * user before acting on the dependents too.
 */
sealed class DependentDataEvent

/** Restoring [itemId] also needs the data it depends on. */
data class DependentDataPresent(val itemId: String) : DependentDataEvent()

/** Deleting the view also deletes the views that depend on it: [DependentDataPresentDelete], under the name the trash screen uses. */
typealias DependentDelete = DependentDataPresentDelete
