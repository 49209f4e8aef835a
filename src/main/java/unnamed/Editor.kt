package unnamed

/** The workspace role with roleId 2: the user may edit the workspace. */
data object Editor : WorkspaceUserRole
