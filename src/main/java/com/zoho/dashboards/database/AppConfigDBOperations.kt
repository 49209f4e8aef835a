package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.AppConfigModal

/**
 * The app-config part of the dashboard database contract: the stored config read at once or through a
 * callback (a default config when none is stored), and the current config written back.
 */
interface AppConfigDBOperations {

    fun getAppConfig(): AppConfigModal

    fun retriveAppConfigFromDB(completionBlock: (appConfig: AppConfigModal) -> Unit)

    fun updateAppConfig(completionBlock: () -> Unit)
}
