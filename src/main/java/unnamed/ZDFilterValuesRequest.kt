/*
 * Identifies a filter by its parent view ID, label and column ID.
 */
package unnamed

data class ZDFilterValuesRequest(
    val parentViewId: String,
    val filterLabel: String,
    val columnId: String
)
