package unnamed

/**
 * kind picks which call runs. arg must have the type that call expects, or the cast throws.
 */
class SuspendCallLambda(
    val arg: Any?,
    val delayMillis: Long,
    val kind: Int
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0 -> (arg as DashboardReportDao).insertAll(listOf(delayMillis))
            1 -> syncTabsForDashboard(arg as DashboardReportDao, delayMillis)
            2 -> replaceTabsForDashboard(arg as DashboardReportDao, delayMillis)
            // JobAwaiter is the workspace DAO's older copy (the same query holder kinds); its delayThenRun is that DAO's
            // setDefaultWorkspace: clear isDefault on non-gallery rows, then set it on the id unless 0.
            else -> WorkspaceDao_Impl((arg as JobAwaiter).client).setDefaultWorkspace(delayMillis)
        }
    }
}
