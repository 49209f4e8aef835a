package unnamed

/** The workspace screen's move mode for a folder (moved with its subtree): the tree's ReportRoot (ReportRef's sibling). */
typealias FolderRef = ReportRoot
