package unnamed

/**
 * Maps stored rows to the list models (as [DashboardMetaMapper] does for dashboards): a stored workspace becomes the
 * workspace item the home and workspace screens list. Null strings become "", null times and ids become 0L; tags are
 * not stored, so the item has none.
 */
object ItemMapper {
    @JvmStatic
    fun toWorkspaceMeta(entity: WorkspaceEntity2): ZDWorkspaceMeta = ZDWorkspaceMeta(
        id = entity.entityId,
        name = entity.name,
        description = entity.description ?: "",
        createdBy = entity.createdBy ?: "",
        modifiedBy = entity.modifiedBy ?: "",
        createdTime = entity.createdTime,
        modifiedTime = entity.modifiedTime,
        isShared = entity.isShared,
        isFavorite = entity.isFavorite,
        isDefault = entity.isDefault,
        sharedBy = entity.sharedBy ?: "",
        orgId = entity.orgId,
        connectorName = entity.connectorName ?: "",
        department = entity.department ?: "",
        defaultView = entity.defaultView ?: "",
        isGallery = entity.isGallery,
        zuid = entity.zuid ?: 0L,
        isUserPhotoExist = entity.isUserPhotoExist,
        lastAccessedTime = entity.lastAccessedTime ?: 0L,
        lastUpdatedAt = entity.lastUpdatedAt,
    )

    /**
     * The home screen's organisation chooser rows for an organisations result: "all organisations" first, then one
     * row per organisation of a loaded result (none while loading or after an error).
     */
    @JvmStatic
    fun mapItems(organizations: ApiResult): List<OrgSelectionItem> = buildList {
        add(OrgSelectionItem.All)
        if (organizations is SuccessResult) {
            (organizations.data as List<*>).forEach { add(OrgSelectionItem.Specific(it as Organization)) }
        }
    }
}
