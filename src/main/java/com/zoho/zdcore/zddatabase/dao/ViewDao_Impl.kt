package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** The [ViewDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class ViewDao_Impl(private val database: RoomDatabase) : ViewDao {

    // The user database keeps its views in the dashboards table.
    override suspend fun setFavorite(id: Long, isFavorite: Boolean) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE dashboards SET isFavorite = ? WHERE id = ?").use { statement ->
                statement.bindLong(1, if (isFavorite) 1L else 0L)
                statement.bindLong(2, id)
                statement.step()
            }
        }
    }

    override suspend fun deleteByIds(ids: List<*>) {
        // One placeholder per id; the ids are bound, not written into the SQL.
        val sql = StringBuilder("DELETE FROM dashboards WHERE id IN (")
        androidx.room.util.appendPlaceholders(sql, ids.size)
        sql.append(")")
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, (id as Number).toLong()) }
                statement.step()
            }
        }
    }
}
