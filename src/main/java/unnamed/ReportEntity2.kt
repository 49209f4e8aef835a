package unnamed

/**
 * One row of the reports table, its 21 columns in table order (the queries build it column by column,
 * the insert adapter binds its fields back). did is null for a report stored without a dashboard.
 */
data class ReportEntity2(
    @JvmField val id: Long,
    @JvmField val wid: Long,
    @JvmField val did: Long?,
    @JvmField val folderId: Long,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val createdBy: String?,
    @JvmField val modifiedBy: String?,
    @JvmField val createdTime: Long,
    @JvmField val modifiedTime: Long,
    @JvmField val type: String,
    @JvmField val isFavorite: Boolean,
    @JvmField val isShared: Boolean,
    @JvmField val hasAdminPermission: Boolean,
    @JvmField val sharedBy: String?,
    @JvmField val data: String?,
    @JvmField val lastAccessedTime: Long,
    @JvmField val lastUpdatedAt: Long,
    @JvmField val orgId: Long,
    @JvmField val graphType: String?,
    @JvmField val graphSubType: String?,
)
