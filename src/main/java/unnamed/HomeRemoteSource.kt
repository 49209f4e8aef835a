package unnamed

/**
 * The home screen's remote source: [ReportRepository] (scope, API client, dashboard repository,
 * app data manager), which the home repository observes.
 */
typealias HomeRemoteSource = ReportRepository
