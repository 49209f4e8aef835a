package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * The write block of DashboardReportDao.deleteByDashboardIds: prepares [sql] (one placeholder per
 * id), binds the dashboard ids in list order (bind indexes start at 1) and runs it. [variant] is the
 * DAO's variant (0 or 1); both run the same statement.
 */
class DeleteQuery(
    @JvmField val variant: Int,
    @JvmField val sql: String,
    @JvmField val ids: List<*>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            var index = 1
            for (id in ids) {
                statement.bindLong(index, id as Long)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
