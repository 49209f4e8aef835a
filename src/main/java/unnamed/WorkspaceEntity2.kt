package unnamed

/**
 * One row of the `workspaces` table: a workspace of an organisation as last synced. [entityId] is
 * the `id` column. The nullable fields are the table's nullable columns.
 */
data class WorkspaceEntity2(
    @JvmField val entityId: Long,
    @JvmField val orgId: Long,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val createdBy: String?,
    @JvmField val modifiedBy: String?,
    @JvmField val isShared: Boolean,
    @JvmField val isFavorite: Boolean,
    @JvmField val createdTime: Long,
    @JvmField val modifiedTime: Long,
    @JvmField val lastAccessedTime: Long?,
    @JvmField val zuid: Long?,
    @JvmField val isUserPhotoExist: Boolean,
    @JvmField val sharedBy: String?,
    @JvmField val lastUpdatedAt: Long,
    @JvmField val department: String?,
    @JvmField val connectorName: String?,
    @JvmField val defaultView: String?,
    @JvmField val isGallery: Boolean,
    @JvmField val isDefault: Boolean,
)
