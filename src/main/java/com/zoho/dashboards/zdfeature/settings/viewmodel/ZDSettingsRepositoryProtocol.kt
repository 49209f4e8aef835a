/*
 * Defines the settings store that view models read and write. Each setting is exposed as a Flow
 * for observing and paired with a suspend save function. The two grid domains also have snapshot
 * functions that return their current values without collecting a flow, and saveGridDomains writes
 * both domains in one call.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode
import kotlinx.coroutines.flow.Flow

interface ZDSettingsRepositoryProtocol {
    fun themeFlow(): Flow<ZDSettingsThemeMode>
    fun disablePredictiveTextFlow(): Flow<Boolean>
    fun thirdPartyKeyboardsFlow(): Flow<Boolean>
    fun textCopyEnabledFlow(): Flow<Boolean>
    fun pivotAsWebViewFlow(): Flow<Boolean>
    fun tableAsWebViewFlow(): Flow<Boolean>
    fun zdDomainFlow(): Flow<String>
    fun zaDomainFlow(): Flow<String>
    fun snapshotZdGridDomain(): String
    fun snapshotZaGridDomain(): String

    suspend fun saveThemeMode(mode: ZDSettingsThemeMode)
    suspend fun saveDisablePredictiveText(enabled: Boolean)
    suspend fun saveThirdPartyKeyboards(enabled: Boolean)
    suspend fun saveTextCopyEnabled(enabled: Boolean)
    suspend fun savePivotAsWebView(enabled: Boolean)
    suspend fun saveTableAsWebView(enabled: Boolean)
    suspend fun saveGridDomains(zdDomain: String, zaDomain: String)
    suspend fun clear()
}
