package unnamed

/** The default-workspace screen's one-off event after a change was saved: the chosen workspace's name. */
data class WorkspaceSavedEvent(val workspaceName: String)
