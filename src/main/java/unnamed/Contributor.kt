package unnamed

/** The workspace role with roleId 3: the user may contribute to the workspace. */
data object Contributor : WorkspaceUserRole
