package unnamed

/** The workspace screen's folder-hierarchy entries under the name its top bar types them by (the dropdown's WorkspaceNode). */
typealias FolderHierarchyItem = WorkspaceNode
