package unnamed

import androidx.room.util.performSuspending
import com.zoho.dashboards.database.AppConfigEntity
import com.zoho.zdcore.zddatabase.dao.SettingsDao_Impl

/**
 * The app data manager's reads of the app settings' local side ([SettingsLocalSource], the session's settings
 * repository that [PatternParser]'s settings kind (23) writes the server's app config into): the stored config row
 * (the row [PatternParser.loadSettings] reads, id 0; null while none is stored) and the "app configuration cache"
 * clear of sign-out.
 */
suspend fun SettingsLocalSource.getCachedConfig(): AppConfigEntity? = dao.getSettings(0L)

/** Deletes the stored app config rows (the app data manager's "app configuration cache"). */
suspend fun SettingsLocalSource.clearCache() {
    performSuspending((dao as SettingsDao_Impl).database, false, true) { connection ->
        connection.prepare("DELETE FROM app_config").use { statement -> statement.step() }
    }
}
