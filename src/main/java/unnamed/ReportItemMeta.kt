/*
 * A serializable description of a report item that implements ItemRef, adding workspace, folder,
 * chart type, configuration and update-time fields.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Only id and name have no default, so serialized input that lacks any other property still
 * decodes using that property's default.
 */
@Serializable
data class ReportItemMeta(
    override val id: Long,
    override val name: String,
    override val description: String = "",
    override val createdBy: String = "",
    override val modifiedBy: String = "",
    override val createdTime: Long = 0,
    override val modifiedTime: Long = 0,
    override val isShared: Boolean = false,
    override val isFavorite: Boolean = false,
    override val sharedBy: String = "",
    override val orgId: Long = 0,
    val wid: Long = 0,
    val did: Long = 0,
    val folderId: Long = 0,
    val hasAdminPermission: Boolean = false,
    val type: String = "",
    val graphType: String = "",
    val graphSubType: String = "",
    val configId: Long = 0,
    override val lastAccessedTime: Long = 0,
    val lastUpdatedAt: Long = 0,
    override val tags: List<String> = emptyList()
) : ItemRef {
    /**
     * Delegates to ItemRef's own display-name implementation.
     */
    override val getDisplayName: String
        get() = super.getDisplayName

    override fun toString(): String {
        // The output lists all 22 constructor properties in declaration order, under the label
        // ZDReportItemMeta.
        return "ZDReportItemMeta(id=$id, name=$name, description=$description, createdBy=$createdBy, modifiedBy=$modifiedBy, createdTime=${createdTime}, modifiedTime=$modifiedTime, isShared=$isShared, isFavorite=$isFavorite, sharedBy=$sharedBy, orgId=$orgId, wid=$wid, did=$did, folderId=$folderId, hasAdminPermission=$hasAdminPermission, type=$type, graphType=$graphType, graphSubType=$graphSubType, configId=$configId, lastAccessedTime=$lastAccessedTime, lastUpdatedAt=$lastUpdatedAt, tags=$tags)"
    }
}
