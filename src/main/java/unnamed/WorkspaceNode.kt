package unnamed

/**
 * An entry of the workspace screen's folder-hierarchy dropdown (ZDFolderHierarchyDropdown): the workspace itself or one
 * of its folders, with the id a selection hands back and the name the row shows.
 */
sealed class WorkspaceNode(val id: Long, val name: String) {
    class Workspace(id: Long, name: String) : WorkspaceNode(id, name)

    class Folder(id: Long, name: String) : WorkspaceNode(id, name)
}
