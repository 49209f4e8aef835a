/*
 * Holds one view entry from a listing payload, with a default for every field, encoded through
 * ZDViewListItemSerializer, and turns it into the dashboard or report list item the home lists
 * show. Both conversions take isShared from the caller, map workspaceId to wid and
 * lastModifiedTime and lastModifiedBy to the modified fields, and read folderId as a number, 0
 * when it is not one.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(with = ZDViewListItemSerializer::class)
data class ViewListItem(
    val viewName: String = "",
    val viewId: Long = 0L,
    val folderId: String = "",
    val description: String = "",
    val lastModifiedTime: Long = 0,
    val createdBy: String = "",
    val lastModifiedBy: String = "",
    val sharedBy: String = "",
    val viewType: String = "",
    val graphType: String = "",
    val graphSubType: String = "",
    val type: String = "",
    val createdTime: Long = 0L,
    val isFavorite: Boolean = false,
    val workspaceId: Long = 0L,
    val hasAdminPermission: Boolean = false,
    val orgId: Long = 0L
) {

    /**
     * The dashboard view carries no type fields, and its folder id is the payload's folderId read as
     * a number (0 when it is not one).
     */
    fun toViewModel(isShared: Boolean) = DashboardMeta(
        id = viewId,
        name = viewName,
        description = description,
        createdBy = createdBy,
        modifiedBy = lastModifiedBy,
        createdTime = createdTime,
        modifiedTime = lastModifiedTime,
        isShared = isShared,
        isFavorite = isFavorite,
        sharedBy = sharedBy,
        orgId = orgId,
        wid = workspaceId,
        folderId = folderId.toLongOrNull() ?: 0L,
        hasAdminPermission = hasAdminPermission
    )
    /**
     * A blank type (empty or only spaces) falls back to viewType, so type "" with viewType "chart"
     * gives "chart"; report fields not passed here, such as did, take ReportItemMeta's defaults.
     */
    fun toDetailModel(isShared: Boolean) = ReportItemMeta(
        id = viewId,
        name = viewName,
        description = description,
        createdBy = createdBy,
        modifiedBy = lastModifiedBy,
        createdTime = createdTime,
        modifiedTime = lastModifiedTime,
        isShared = isShared,
        isFavorite = isFavorite,
        sharedBy = sharedBy,
        orgId = orgId,
        wid = workspaceId,
        folderId = folderId.toLongOrNull() ?: 0L,
        hasAdminPermission = hasAdminPermission,
        type = type.ifBlank { viewType },
        graphType = graphType,
        graphSubType = graphSubType
    )

    /**
     * Prints under the name ZDViewListItem rather than the class name, listing all 17 fields.
     */
    override fun toString(): String =
        "ZDViewListItem(viewName=$viewName, viewId=$viewId, folderId=$folderId, description=$description" +
            ", lastModifiedTime=$lastModifiedTime, createdBy=$createdBy, lastModifiedBy=$lastModifiedBy" +
            ", sharedBy=$sharedBy, viewType=$viewType, graphType=$graphType, graphSubType=$graphSubType" +
            ", type=$type, createdTime=$createdTime, isFavorite=$isFavorite, workspaceId=$workspaceId" +
            ", hasAdminPermission=$hasAdminPermission, orgId=$orgId)"

    /**
     * The empty companion lets the serialization plugin's serializer() be called as
     * ViewListItem.serializer().
     */
    companion object

}
