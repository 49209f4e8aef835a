/*
 * Room entity for the app_config table, keeping app settings as one row of boolean flags plus a
 * default dashboard id.
 */
package com.zoho.dashboards.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "app_config")
data class AppConfigEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        var passcodeLock: Boolean = false,
        var sendDiagnosticData: Boolean = false,
        var sendCrash: Boolean = false,
        var sendStats: Boolean = false,
        var sendAsAnon: Boolean = false,
        var spotlightSearch: Boolean = false,
        var pushNotification: Boolean = false,
        var screenshot: Boolean = false,
        var useWithSiri: Boolean = false,
        var defaultDashboard: Long = -1,
        var nightMode: Boolean = false,
        var offline: Boolean = false,
        var showDashWebView: Boolean = false,
        var isDashWebViewEnabled: Boolean = false
)
