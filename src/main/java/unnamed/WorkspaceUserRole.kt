package unnamed

/**
 * The signed-in user's role in a workspace, from the workspace's userRoleInfo.roleId (ShareDetailsParser): 0
 * Viewer, 1 Commenter, 2 Editor, 3 Contributor, 4 RestrictedCommenter, any other id OtherRole. (UserRole is the
 * organization's role enum, another thing.)
 */
sealed interface WorkspaceUserRole
