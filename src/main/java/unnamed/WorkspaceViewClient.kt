package unnamed

/**
 * The workspace, folder, trash and share client AppComponent builds over the app's ApiClient2:
 * [ShareDetailsParser] (same calls: fetchWorkspace, fetchTrashViews, shareViews, ...) under the
 * name its other callers use. Java callers name ShareDetailsParser.
 */
typealias WorkspaceViewClient = ShareDetailsParser
