/*
 * Serializable record of one trashed view; every field falls back to an empty string when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TrashItemsDataModel(
    val viewId: String = "",
    val viewName: String = "",
    val viewType: String = "",
    val deletedTime: String = "",
    val deletedBy: String = "",
)
