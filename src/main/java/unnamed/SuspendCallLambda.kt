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
            else -> (arg as JobAwaiter).delayThenRun(delayMillis)
        }
    }
}
