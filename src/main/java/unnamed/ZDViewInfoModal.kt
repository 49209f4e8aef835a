/*
 * Serializable view record of seven string fields naming a view, its type, workspace, org and
 * parent, each with a default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDViewInfoModal(
    val viewId: String = "",
    val viewName: String = "",
    val viewDesc: String = "",
    val viewType: String = "",
    val workspaceId: String = "",
    val orgId: String = "",
    val parentViewId: String = ""
)
