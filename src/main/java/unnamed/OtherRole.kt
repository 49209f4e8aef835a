package unnamed

/** The workspace role for any roleId other than 0 to 4, or none. */
data object OtherRole : WorkspaceUserRole
