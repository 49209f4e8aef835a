/*
 * Serializable shared-view notification entry in which every field has a default;
 * isSpecialViewType is true for viewType 7 or 9.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDNotificationShareViewModal(
		val workspaceId: Long = 0L,
		val viewId: String = "",
		val displayName: String = "",
		val description: String = "",
		val viewType: Int = 0,
		val sharedTime: Long = 0L,
		val id: String = ""
) {
	val isSpecialViewType: Boolean
		get() = viewType == 7 || viewType == 9
}
