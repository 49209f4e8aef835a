/*
 * Pairs a server display name with its domain held as Compose state, and builds the default
 * two-entry list from domains read from AppPreferencesHelper.
 */
package com.zoho.dashboards.settingView.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.zoho.dashboards.common.AppPreferencesHelper

data class LocalConfigData(val serverName: String, var domainUrl: MutableState<String>) {
    companion object {
        /**
         * Each call reads the preferences again and creates new state holders, so edits made to an
         * earlier list are not seen in a new one.
         */
        fun getLocalConfigList(): List<LocalConfigData> {
            return listOf(
                LocalConfigData(
                    "Acme Boards", mutableStateOf(AppPreferencesHelper.zDDomain)
                ), LocalConfigData(
                    "Acme Stats", mutableStateOf(AppPreferencesHelper.zADomain)
                )
            )
        }
    }
}
