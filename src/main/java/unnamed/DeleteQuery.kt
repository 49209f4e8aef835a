package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A write block of the dashboard DAO's deletes (deleteByDashboardIds, and syncDashboardTabs' trims of
 * tab rows and report data): prepares [sql] (one placeholder per value), binds [ids] in list order
 * (bind indexes start at 1; a String as text, anything else as a Long) and runs it. [variant] is the
 * DAO's variant; every variant runs the same statement.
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
                if (id is String) statement.bindText(index, id) else statement.bindLong(index, id as Long)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
