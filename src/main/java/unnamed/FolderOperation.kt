package unnamed

/** An operation on a workspace's folders that the workspace screen runs and reports. */
enum class FolderOperation {
    Create,
    MakeDefault,
    Rename,
    MoveFolder,
    MoveViews,
    Delete,
}
