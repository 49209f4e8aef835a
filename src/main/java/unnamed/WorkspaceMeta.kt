package unnamed

/** A workspace as the home and workspace lists show it: the [ZDWorkspaceMeta] item. */
typealias WorkspaceMeta = ZDWorkspaceMeta
