package unnamed

/**
 * The signed-in user's standing in a workspace (ShareDetailsParser.fetchWorkspace): the [role], whether the user
 * may create folders there (viewers and commenters always may; other roles when their permissions grant
 * createFolder) and whether Ask Zia is allowed in the workspace.
 */
data class WorkspaceRole(
    val role: WorkspaceUserRole,
    val canCreateFolder: Boolean,
    val askZiaAllowed: Boolean,
)
