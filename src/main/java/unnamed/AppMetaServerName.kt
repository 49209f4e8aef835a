package unnamed

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties

/**
 * This build's server (product) name, as the about screen names it (AboutViewActivity's serverName): the share
 * screen's "anyone in your <server> organisation" label reads it from the app's [AppMeta].
 */
val AppMeta.currentServerName: String
    get() = AppDelegate.instance.getString(
        when {
            AppProperties.buildType.isDashboard -> R.string.aboutView_dashboards_ServerName
            AppProperties.buildType.isAnalyticsDashboard -> R.string.aboutView_ZA_Dashboards_ServerName
            else -> R.string.aboutView_APlus_Dashboards_ServerName
        }
    )
