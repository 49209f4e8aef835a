package unnamed

/**
 * The workspace sync's models as the rows it stores (SlotHolder.syncWorkspace): the inverses of the tree's row-to-model
 * mappers (ItemMapper.toWorkspaceMeta, DashboardMetaMapper.toDashboardMeta, toReportItemMeta), field by field.
 */
object EntityMapper {
    fun toWorkspace(meta: ZDWorkspaceMeta): WorkspaceEntity2 = WorkspaceEntity2(
        meta.id, meta.orgId, meta.name, meta.description, meta.createdBy, meta.modifiedBy, meta.isShared,
        meta.isFavorite, meta.createdTime, meta.modifiedTime, meta.lastAccessedTime, meta.zuid, meta.isUserPhotoExist,
        meta.sharedBy, meta.lastUpdatedAt, meta.department, meta.connectorName, meta.defaultView, meta.isGallery,
        meta.isDefault,
    )

    fun toDashboard(meta: DashboardMeta): DashboardEntity2 = DashboardEntity2(
        meta.id, meta.wid, meta.orgId, meta.folderId, meta.name, meta.description, meta.createdBy, meta.modifiedBy,
        meta.isShared, meta.isFavorite, meta.hasAdminPermission, meta.createdTime, meta.modifiedTime,
        meta.lastAccessedTime, meta.zuid, meta.isUserPhotoExist, meta.sharedBy, meta.lastUpdatedAt,
        meta.isGlobalUFEnabled,
    )

    /** A report's dashboard id of 0 (none) is stored as null. */
    fun toView(meta: ReportItemMeta): ReportEntity2 = ReportEntity2(
        meta.id, meta.wid, meta.did.takeIf { it != 0L }, meta.folderId, meta.name, meta.description, meta.createdBy,
        meta.modifiedBy, meta.createdTime, meta.modifiedTime, meta.type, meta.isFavorite, meta.isShared,
        meta.hasAdminPermission, meta.sharedBy, null, meta.lastAccessedTime, meta.lastUpdatedAt, meta.orgId,
        meta.graphType, meta.graphSubType,
    )
}
