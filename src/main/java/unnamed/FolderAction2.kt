package unnamed

/**
 * The folder operation a [FolderMutation] reports: the workspace screen's [FolderOperation] (Create, MakeDefault,
 * Rename, MoveFolder, MoveViews, Delete), whose ordinals FolderMutation's message choice follows.
 */
typealias FolderAction2 = FolderOperation
