package unnamed

/**
 * What is being moved to another folder: a folder with its subtree (ReportRoot), a dashboard
 * (DashboardState) or a report (Report). The folder picker offers targets by this kind.
 */
sealed class ReportBase
