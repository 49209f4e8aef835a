package unnamed

/**
 * Flat record of one dashboard. Nullable fields may be absent, and toString prints them as null.
 */
data class DashboardEntity2(
    val id: Long,
    val wid: Long,
    val orgId: Long,
    val folderId: Long,
    val name: String,
    val description: String?,
    val createdBy: String?,
    val modifiedBy: String?,
    val isShared: Boolean,
    val isFavorite: Boolean,
    val hasAdminPermission: Boolean,
    val createdTime: Long,
    val modifiedTime: Long,
    val lastAccessedTime: Long?,
    val zuid: Long?,
    val isUserPhotoExist: Boolean,
    val sharedBy: String?,
    val lastUpdatedAt: Long,
    val isGlobalUFEnabled: Boolean,
) {
    /**
     * The label reads ZDDashboardEntity rather than the class name, so log output keeps that
     * prefix. Fields follow declaration order.
     */
    override fun toString(): String =
        "ZDDashboardEntity(id=$id, wid=$wid, orgId=$orgId, folderId=$folderId, name=$name, " +
            "description=$description, createdBy=$createdBy, modifiedBy=$modifiedBy, isShared=$isShared, " +
            "isFavorite=$isFavorite, hasAdminPermission=$hasAdminPermission, createdTime=$createdTime, " +
            "modifiedTime=$modifiedTime, lastAccessedTime=$lastAccessedTime, zuid=$zuid, " +
            "isUserPhotoExist=$isUserPhotoExist, sharedBy=$sharedBy, lastUpdatedAt=$lastUpdatedAt, " +
            "isGlobalUFEnabled=$isGlobalUFEnabled)"
}
