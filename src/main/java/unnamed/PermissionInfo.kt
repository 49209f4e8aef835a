package unnamed

/**
 * The permission a permission request returns for a workspace: whether the signed-in user has access
 * ([hasAccess]; the folder operations need it when the org check does not already allow them).
 */
data class PermissionInfo(val hasAccess: Boolean = false)
