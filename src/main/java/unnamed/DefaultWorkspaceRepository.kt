package unnamed

/**
 * The default-workspace settings' repository: [ReportRepository] (scope, client, store, app data manager, as the home
 * builds it as [HomeRemoteSource]), which takes the [SetDefaultWorkspace] change (the decompiled settings interactor
 * submits it to that class), writes the new default and reports the outcome on its eventFlow.
 */
typealias DefaultWorkspaceRepository = ReportRepository
