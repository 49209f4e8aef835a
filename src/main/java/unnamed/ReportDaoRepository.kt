package unnamed

import androidx.room.util.performSuspending

/**
 * The session's reports as stored in the user's database (the reports table, through the database's report
 * DAO): the registrar builds it for [DataScope]; the local-db synchronizer marks favourites and deletes through
 * it, the search and listing code run their queries on [dao]'s database. (The name [ReportRepository] is the home's
 * remote source, another shape.)
 */
class ReportDaoRepository(@JvmField val dao: DashboardReportDao) {
    /** The same DAO, under the name the search handler reads. */
    val database: DashboardReportDao get() = dao

    /** Marks the report [id] as a favourite or not. */
    suspend fun setFavorite(id: Long, isFavorite: Boolean) {
        performSuspending(dao.db, false, true) { connection ->
            connection.prepare("UPDATE reports SET isFavorite = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, if (isFavorite) 1L else 0L)
                statement.bindLong(2, id)
                statement.step()
            }
        }
    }

    /** Deletes the report [reportId] of the workspace [workspaceId]; a report of another workspace stays. */
    suspend fun delete(reportId: Long, workspaceId: Long) {
        performSuspending(dao.db, false, true) { connection ->
            connection.prepare("DELETE FROM reports WHERE id = ? AND wid = ?").use { statement ->
                statement.bindLong(1, reportId)
                statement.bindLong(2, workspaceId)
                statement.step()
            }
        }
    }
}
