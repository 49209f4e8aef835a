package unnamed

/** A workspace in the workspace screen's state and actions: the [ZDWorkspaceMeta] item. */
typealias WorkspaceItem = ZDWorkspaceMeta
