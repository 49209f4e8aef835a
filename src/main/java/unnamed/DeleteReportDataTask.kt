package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * The write block of syncDashboardTabs that trims one dashboard's report data to its current reports: prepares [sql]
 * ("DELETE FROM dashboard_report_data WHERE dashboardId = ? AND configId NOT IN (...)", one placeholder per config id),
 * binds [dashboardId] at 1 and the [configIds] from 2 in list order, and runs it. [variant] is the DAO's variant (0 or
 * 1); both run the same statement.
 */
class DeleteReportDataTask(
    @JvmField val sql: String,
    @JvmField val dashboardId: Long,
    @JvmField val configIds: List<Long>,
    @JvmField val variant: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, dashboardId)
            var index = 2
            for (configId in configIds) {
                statement.bindLong(index, configId)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
