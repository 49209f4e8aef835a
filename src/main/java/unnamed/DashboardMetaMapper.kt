/*
 * Maps a DashboardEntity2 to a DashboardMeta; the object implements the function type, so it can
 * be passed directly wherever a mapping function is expected.
 */
package unnamed

object DashboardMetaMapper : (DashboardEntity2) -> DashboardMeta {
    fun toDashboardMeta(entity: DashboardEntity2): DashboardMeta {
        // Arguments are positional and must keep DashboardMeta's constructor order; null strings
        // become "", null lastAccessedTime and zuid become 0L, and every result gets false and
        // null in two fixed slots.
        return DashboardMeta(
            entity.id,
            entity.name,
            entity.description ?: "",
            entity.createdBy ?: "",
            entity.modifiedBy ?: "",
            entity.createdTime,
            entity.modifiedTime,
            entity.isShared,
            entity.isFavorite,
            entity.sharedBy ?: "",
            entity.orgId,
            entity.wid,
            entity.folderId,
            entity.hasAdminPermission,
            entity.lastAccessedTime ?: 0L,
            entity.isGlobalUFEnabled,
            false,
            null,
            entity.zuid ?: 0L,
            entity.isUserPhotoExist,
            entity.lastUpdatedAt,
        )
    }

    override fun invoke(entity: DashboardEntity2): DashboardMeta = toDashboardMeta(entity)
}
