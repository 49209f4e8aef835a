package unnamed

/** The workspace role with roleId 1: the user may view and comment. */
data object Commenter : WorkspaceUserRole
