package unnamed

/**
 * The view a share sheet acts on: the report (or dashboard) id with its workspace and org, the
 * title shown, and what kind of view it is.
 */
data class ShareViewMeta(
    val reportId: Long,
    val workspaceId: Long,
    val orgId: Long,
    val title: String,
    val resourceType: ShareResourceType,
) {
    /** The id of the shared view. */
    val viewId: Long
        get() = reportId
}
