/*
 * Home navigation entries, each pairing a string resource with a drawable. Two methods read
 * AppProperties.wlZiaMeta: while its zAsk is enabled, the icon becomes a theme-matched Ask Zia
 * drawable and the AskZia label can take a configured display name.
 */
package com.zoho.dashboards.home.presenter

import android.content.Context

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties

enum class ZDHomeNavOption(val stringId: Int, val iconId: Int) {
    Favourites(
        R.string.dashboardList_favourites_tab_title,
        R.drawable.zd_nav_favourites_icon
    ),
    Workspaces(
        R.string.workspaceListView_favouritesWorkspace_title,
        R.drawable.zd_nav_workspaces_icon
    ),
    Dashboards(
        R.string.workspaceListView_favouritesDashboard_title,
        R.drawable.zd_nav_dashboards_icon
    ),
    AskZia(
        R.string.zdb_share_url_include_config_askzia,
        R.drawable.zd_nav_ask_zia_icon
    ),
    Settings(R.string.settingsView_settings_title, R.drawable.zd_nav_settings_icon),
    MoreOption(R.string.dashboardsCard_moreButton, R.drawable.zd_nav_more_icon);

    /**
     * The enabled check ignores the receiver, so while zAsk is enabled any option gets the white
     * drawable in night mode or the black one otherwise; when disabled it returns the option's own
     * iconId.
     */
    fun getAskZiaIcon(): Int {
        return if (AppProperties.wlZiaMeta?.zAsk?.isEnabled == true) {
            if(AppProperties.isNightMode){
                R.drawable.ask_zia_icon_white
            }else{
                R.drawable.ask_zia_icon_black
            }

        } else {
            iconId
        }
    }

    fun getAskZiaString(context: Context): String {
        // Only AskZia is relabelled; if zAsk is enabled but displayName is null, it falls back to
        // stringId.
        return if (AppProperties.wlZiaMeta?.zAsk?.isEnabled == true && this == AskZia) {
            AppProperties.wlZiaMeta?.zAsk?.displayName
                ?: context.getString(stringId)
        } else {
            context.getString(stringId)
        }
    }
}
