package unnamed

import com.zoho.zdcore.zddatabase.dao.SettingsDao

/**
 * The app settings' local side: the session's settings repository over the settings DAO (the registrar's
 * `DaoRepository(database.settingsDao())`, DataScope.settingsRepository), as [PatternParser]'s settings kind names it.
 */
typealias SettingsLocalSource = DaoRepository<SettingsDao>
