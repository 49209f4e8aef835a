package unnamed

/** The messages about setting or removing the default workspace (the workspace's name is the argument). */
sealed interface DefaultWorkspaceKey : BaseMarker

object DefaultWorkspaceSet : DefaultWorkspaceKey

object DefaultWorkspaceRemoved : DefaultWorkspaceKey

object DefaultWorkspaceSetFailed : DefaultWorkspaceKey

object DefaultWorkspaceRemoveFailed : DefaultWorkspaceKey
