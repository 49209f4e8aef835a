package com.zoho.zdcore.zddatabase.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.zoho.dashboards.database.AppConfigEntity

/** The [SettingsDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class SettingsDao_Impl(val database: RoomDatabase) : SettingsDao {

    // Only the first row is read; flags are stored as integers, any nonzero value reads as true.
    override suspend fun getSettings(id: Long): AppConfigEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM app_config WHERE id = ?").use { statement ->
                statement.bindLong(1, id)
                val columns = SETTINGS_COLUMNS.map { getColumnIndexOrThrow(statement, it) }
                fun flag(i: Int): Boolean = statement.getLong(columns[i]).toInt() != 0
                if (statement.step()) {
                    AppConfigEntity(
                        statement.getLong(columns[0]), flag(1), flag(2), flag(3), flag(4), flag(5), flag(6), flag(7),
                        flag(8), flag(9), statement.getLong(columns[10]), flag(11), flag(12), flag(13), flag(14)
                    )
                } else {
                    null
                }
            }
        }

    private companion object {
        /** The app_config columns in AppConfigEntity's constructor order, looked up by name. */
        val SETTINGS_COLUMNS = listOf(
            "id", "passcodeLock", "sendDiagnosticData", "sendCrash", "sendStats", "sendAsAnon", "spotlightSearch",
            "pushNotification", "screenshot", "useWithSiri", "defaultDashboard", "nightMode", "offline",
            "showDashWebView", "isDashWebViewEnabled"
        )
    }
}
