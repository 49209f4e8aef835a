package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * The write block of syncDashboardTabs that keeps only the tabs just written: prepares [sql] ("DELETE FROM
 * dashboard_tab_layouts WHERE parentDashboardId = ? AND tabId NOT IN (...)", one placeholder per tab id), binds the
 * parent [dashboardId] at 1 and the [tabIds] from 2 in list order, and runs it. [variant] is the DAO variant's code
 * (1 or 2); both run the same statement.
 */
class DeleteTabsTask(
    @JvmField val variant: Int,
    @JvmField val dashboardId: Long,
    @JvmField val sql: String,
    @JvmField val tabIds: List<String>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, dashboardId)
            var index = 2
            for (tabId in tabIds) {
                statement.bindText(index, tabId)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
