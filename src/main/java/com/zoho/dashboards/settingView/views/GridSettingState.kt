/*
 * Holds the grid settings screen state as Compose-observable ViewModel fields: the editable domain
 * entries and an edit-mode flag. loadDefault fills the entries. validateAndUpdateUrl checks them,
 * then either saves changed domains and restarts the app or shows an error snackbar.
 */
package com.zoho.dashboards.settingView.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.common.ZDAppUtil
import unnamed.isValidLocalUrl

class GridSettingState : ViewModel() {
    var localConfigData by mutableStateOf(emptyList<LocalConfigData>())

    var isEditMode by mutableStateOf(false)




    fun loadDefault() {
        localConfigData = LocalConfigData.getLocalConfigList()
    }

    fun validateAndUpdateUrl() {
        // The list must hold at least two entries, with index 0 for the ZD domain and index 1 for
        // the ZA domain. loadDefault must run first, or the indexing throws.
        val zdUrl = localConfigData[0].domainUrl.value
        val zaUrl = localConfigData[1].domainUrl.value
        if(zaUrl.isValidLocalUrl() && zdUrl.isValidLocalUrl()) {
            // If both values are unchanged, it only leaves edit mode, with no save or restart.
            if(zaUrl == AppPreferencesHelper.zADomain && zdUrl == AppPreferencesHelper.zDDomain) {
                isEditMode = false
                return
            }
                AppPreferencesHelper.setGridDetailsShown(false)
                AppPreferencesHelper.zADomain = zaUrl
                AppPreferencesHelper.zDDomain = zdUrl
                AppDelegate.currentActivity?.let {
                    ZDAppUtil.restartApp(it)
                }
        } else {
            AppDelegate.instance?.let { context ->
                SimpleCustomSnackbar.make(context.getString(R.string.zd_grid_error_message), false)?.show()
            }
        }

    }

}
