package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The [WorkspaceDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class WorkspaceDao_Impl(private val database: RoomDatabase) : WorkspaceDao {

    // Kind 6 of the query holder is "SELECT * FROM workspaces WHERE id = ?".
    override suspend fun findById(id: Long): WorkspaceEntity2? =
        performSuspending(database, true, false, ZDWorkspaceReportQuery(id, 6)) as WorkspaceEntity2?

    override fun observeAll(): Flow<List<WorkspaceEntity2>> =
        createFlow(database, false, arrayOf("workspaces")) { connection ->
            connection.prepare("SELECT * FROM workspaces WHERE isGallery = 0").use { statement ->
                val columns = WORKSPACE_COLUMNS.map { getColumnIndexOrThrow(statement, it) }
                val workspaces = ArrayList<WorkspaceEntity2>()
                while (statement.step()) workspaces.add(readWorkspace(statement, columns))
                workspaces
            }
        }

    // Kind 5 of the query holder is "SELECT * FROM workspaces WHERE orgId = ? AND isGallery = 0".
    @Suppress("UNCHECKED_CAST")
    override fun observeByOrg(orgId: Long): Flow<List<WorkspaceEntity2>> =
        createFlow(database, false, arrayOf("workspaces"), ZDWorkspaceReportQuery(orgId, 5))
            .map { it as List<WorkspaceEntity2> }

    override suspend fun setFavorite(id: Long, isFavorite: Boolean) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE workspaces SET isFavorite = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, if (isFavorite) 1L else 0L)
                statement.bindLong(2, id)
                statement.step()
            }
        }
    }

    // The clear is the tree's "UPDATE workspaces SET isDefault = 0 WHERE isGallery = 0"; kind 7 of
    // the query holder is "UPDATE workspaces SET isDefault = 1 WHERE id = ?". Both run in one write transaction.
    override suspend fun setDefaultWorkspace(id: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE workspaces SET isDefault = 0 WHERE isGallery = 0").use { it.step() }
            if (id != 0L) ZDWorkspaceReportQuery(id, 7).invoke(connection)
        }
    }

    override suspend fun findAllIds(): List<Long> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT id FROM workspaces").use { statement ->
                val ids = ArrayList<Long>()
                while (statement.step()) ids.add(statement.getLong(0))
                ids
            }
        }

    override suspend fun deleteById(id: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM workspaces WHERE id = ?").use { statement ->
                statement.bindLong(1, id)
                statement.step()
            }
        }
    }

    // The workspaces row (insert kind 11 / update kind 8) and the dashboards rows (2 / 0) are upserted by id; reports
    // use INSERT OR REPLACE (kind 15).
    override suspend fun saveWorkspace(workspace: WorkspaceEntity2, dashboards: List<*>, views: List<*>) {
        performSuspending(database, false, true) { connection ->
            EntityUpsertAdapter<Any>(DatabaseInsertAdapter(11), EntityUpdateAdapter(8)).upsert(connection, workspace)
            EntityUpsertAdapter<Any>(DatabaseInsertAdapter(2), EntityUpdateAdapter(0)).upsert(connection, dashboards)
            DatabaseInsertAdapter(15).insert(connection, views)
        }
    }

    private fun readWorkspace(statement: SQLiteStatement, columns: List<Int>): WorkspaceEntity2 {
        fun text(i: Int): String? = if (statement.isNull(columns[i])) null else statement.getText(columns[i])
        fun long(i: Int): Long? = if (statement.isNull(columns[i])) null else statement.getLong(columns[i])
        fun flag(i: Int): Boolean = statement.getLong(columns[i]).toInt() != 0
        return WorkspaceEntity2(
            statement.getLong(columns[0]), statement.getLong(columns[1]), statement.getText(columns[2]),
            text(3), text(4), text(5), flag(6), flag(7), statement.getLong(columns[8]), statement.getLong(columns[9]),
            long(10), long(11), flag(12), text(13), statement.getLong(columns[14]), text(15), text(16), text(17),
            flag(18), flag(19),
        )
    }

    private companion object {
        /** The workspaces table's columns, in the order of [WorkspaceEntity2]'s constructor. */
        val WORKSPACE_COLUMNS = listOf(
            "id", "orgId", "name", "description", "createdBy", "modifiedBy", "isShared", "isFavorite",
            "createdTime", "modifiedTime", "lastAccessedTime", "zuid", "isUserPhotoExist", "sharedBy",
            "lastUpdatedAt", "department", "connectorName", "defaultView", "isGallery", "isDefault",
        )
    }
}
