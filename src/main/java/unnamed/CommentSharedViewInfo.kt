/*
 * Serializable shared-view record whose three string fields all default to empty.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CommentSharedViewInfo(val reportId: String = "", val viewType: String = "", val snapshotDFSId: String = "")
