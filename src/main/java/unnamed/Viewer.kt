package unnamed

/** The workspace role with roleId 0: the user may view the workspace. */
data object Viewer : WorkspaceUserRole
