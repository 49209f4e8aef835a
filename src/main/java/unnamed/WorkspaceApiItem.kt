/*
 * Holds one workspace entry for serialization, with every field defaulted so missing keys decode
 * to empty strings, zeros and false. It converts into a ZDWorkspaceMeta.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class WorkspaceApiItem(
    val workspaceName: String = "",
    val workspaceDesc: String = "",
    val workspaceId: Long = 0,
    val createdBy: String = "",
    val modifiedBy: String = "",
    val isShared: Boolean = false,
    val isFavorite: Boolean = false,
    val createdTime: Long = 0,
    val modifiedTime: Long = 0,
    val zuid: Long = 0,
    val isUserPhotoExist: Boolean = false,
    val sharedBy: String = "",
    val connectorName: String = "",
    val department: String = "",
    val orgId: Long = 0,
    val defaultView: String = "",
    val isDefault: Boolean = false
) {

    // The trailing parameters of Workspace keep their defaults
    fun toWorkspace(isShared: Boolean = this.isShared): ZDWorkspaceMeta {
        // Arguments are positional, so their order must match ZDWorkspaceMeta's parameters. The
        // false between defaultView and zuid is fixed, and isShared can be overridden by the
        // caller while every other value comes from this item.
        return ZDWorkspaceMeta(
            workspaceId,
            workspaceName,
            workspaceDesc,
            createdBy,
            modifiedBy,
            createdTime,
            modifiedTime,
            isShared,
            isFavorite,
            isDefault,
            sharedBy,
            orgId,
            connectorName,
            department,
            defaultView,
            false,
            zuid,
            isUserPhotoExist
        )
    }

    /**
     * Replaces the generated data-class toString and labels the output with a name that differs
     * from this class's name; equals, hashCode and copy stay generated.
     */
    override fun toString(): String {
        return "ZDWorkspaceApiItem(workspaceName=$workspaceName, workspaceDesc=$workspaceDesc, workspaceId=$workspaceId, createdBy=$createdBy, modifiedBy=$modifiedBy, isShared=$isShared, isFavorite=$isFavorite, createdTime=$createdTime, modifiedTime=$modifiedTime, zuid=$zuid, isUserPhotoExist=$isUserPhotoExist, sharedBy=$sharedBy, connectorName=$connectorName, department=$department, orgId=$orgId, defaultView=$defaultView, isDefault=$isDefault)"
    }
}
