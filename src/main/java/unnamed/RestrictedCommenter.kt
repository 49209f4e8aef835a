package unnamed

/** The workspace role with roleId 4: the user may comment with restrictions. */
data object RestrictedCommenter : WorkspaceUserRole
