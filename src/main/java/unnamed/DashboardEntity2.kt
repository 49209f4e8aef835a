/*
 * Immutable record of one dashboard: its ids, name, sharing and permission flags, and time values.
 * Each property is a @JvmField, so Java sees a plain field. description, createdBy, modifiedBy,
 * lastAccessedTime, zuid and sharedBy may be null.
 */
package unnamed

data class DashboardEntity2(
    @JvmField val id: Long,
    @JvmField val wid: Long,
    @JvmField val orgId: Long,
    @JvmField val folderId: Long,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val createdBy: String?,
    @JvmField val modifiedBy: String?,
    @JvmField val isShared: Boolean,
    @JvmField val isFavorite: Boolean,
    @JvmField val hasAdminPermission: Boolean,
    @JvmField val createdTime: Long,
    @JvmField val modifiedTime: Long,
    @JvmField val lastAccessedTime: Long?,
    @JvmField val zuid: Long?,
    @JvmField val isUserPhotoExist: Boolean,
    @JvmField val sharedBy: String?,
    @JvmField val lastUpdatedAt: Long,
    @JvmField val isGlobalUFEnabled: Boolean,
) {
    /**
     * Replaces the data-class toString and lists every property in declaration order under a label
     * that differs from the class name.
     */
    override fun toString(): String =
        "ZDDashboardEntity(id=$id, wid=$wid, orgId=$orgId, folderId=$folderId, name=$name, " +
            "description=$description, createdBy=$createdBy, modifiedBy=$modifiedBy, isShared=$isShared, " +
            "isFavorite=$isFavorite, hasAdminPermission=$hasAdminPermission, createdTime=$createdTime, " +
            "modifiedTime=$modifiedTime, lastAccessedTime=$lastAccessedTime, zuid=$zuid, " +
            "isUserPhotoExist=$isUserPhotoExist, sharedBy=$sharedBy, lastUpdatedAt=$lastUpdatedAt, " +
            "isGlobalUFEnabled=$isGlobalUFEnabled)"
}
