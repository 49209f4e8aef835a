/*
 * Serializable value pairing a view id and a folder id, both defaulting to "0" when omitted.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceViewData
constructor(
        val viewId: String = "0",
        val folderId: String = "0") {

    override fun toString(): String = "ZDWorkspaceViewDataModals(viewId=$viewId, folderId=$folderId)"

    companion object
}
