package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A write block of [syncDashboardTabs] (the dashboard DAO's cases of the shared task table): kinds 16 and 17
 * upsert the dashboard's dashboard_detail_cache row ([value] a [DashboardDetailCache]) through the DAO's
 * primary adapter; kinds 15 and 18 upsert its dashboard_tab_layouts rows ([value] the list of
 * [ZDDashboardTabLayoutEntity]) through the secondary adapter. The two kinds of each pair are the DAO's
 * two variants and do the same.
 */
class DashboardSqlTask(
    @JvmField val kind: Int,
    @JvmField val dao: DashboardReportDao,
    @JvmField val value: Any?,
) : (SQLiteConnection) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            16, 17 -> dao.primaryAdapter.upsert(connection, value as Any)
            else -> dao.secondaryAdapter.upsert(connection, value as Iterable<Any>)
        }
    }
}
