/*
 * Exposes the program's API tracking ids as Long values, each read from an Android string resource
 * through a computed getter. getValue is the single source for every property, and it returns "0"
 * when AppDelegate.instance or its application context is null, so every id reads as 0 until the
 * application is available. Nothing is cached: each property access looks the resource up again
 * and parses it with toLong. A resource text that is not a plain integer, for example "12a", makes
 * that access throw NumberFormatException.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.R

object APITrackingConstants {

    // Tracking ids come from string resources; "0" when no application context is available
    private fun getValue(id: Int):String{
        // The safe calls cover both a missing AppDelegate instance and a missing context, but
        // getString itself still throws Resources.NotFoundException if the id does not exist.
        return AppDelegate.instance?.applicationContext?.getString(id) ?: "0"
    }

    /**
     * The property and resource names differ here (APP_CONFIG_UPDATE reads UPDATE_APP_CONFIG), so
     * search for both when renaming or tracing an id.
     */
    val APP_CONFIG_UPDATE:Long get() = getValue(R.string.UPDATE_APP_CONFIG).toLong()
    val GET_APP_CONFIG:Long get() = getValue(R.string.GET_APP_CONFIG).toLong()
    val GET_FAVOURITES:Long get() = getValue(R.string.GET_FAVOURITES).toLong()
    val GET_WORKSPACES:Long get() = getValue(R.string.GET_WORKSPACES).toLong()
    val GET_DASHBOARDS:Long get() = getValue(R.string.GET_DASHBOARDS).toLong()
    val MARK_FAVOURITE_WORKSPACE:Long get() = getValue(R.string.MARK_FAVOURITE_WORKSPACE).toLong()
    val MARK_FAVOURITE_DASHBOARD:Long get() = getValue(R.string.MARK_FAVOURITE_DASHBOARD).toLong()
    val DEFAULT_WORKSPACE:Long get() = getValue(R.string.DEFAULT_WORKSPACE).toLong()
    val DELETE_WORKSPACE:Long get() = getValue(R.string.DELETE_WORKSPACE).toLong()
    val DELETE_DASHBOARD:Long get() = getValue(R.string.DELETE_DASHBOARD).toLong()
    val GET_WORKSPACE_VIEW:Long get() = getValue(R.string.GET_WORKSPACE_VIEW).toLong()
    val GET_DASHBOARD_VIEW:Long get() = getValue(R.string.GET_DASHBOARD_VIEW).toLong()
    val UPDATE_DASHBOARD_LAYOUT:Long get() = getValue(R.string.UPDATE_DASHBOARD_LAYOUT).toLong()
    val GET_REPORT_WORKSPACE:Long get() = getValue(R.string.GET_REPORT_WORKSPACE).toLong()
    val GET_TABLE_WORKSPACE:Long get() = getValue(R.string.GET_TABLE_WORKSPACE).toLong()
    val WORKSPACE_CHANGE_CHART:Long get() = getValue(R.string.WORKSPACE_CHANGE_CHART).toLong()
    val GET_REPORT_DASHBOARD:Long get() = getValue(R.string.GET_REPORT_DASHBOARD).toLong()
    val GET_TABLE_DASHBOARD:Long get() = getValue(R.string.GET_TABLE_DASHBOARD).toLong()
    val DASHBOARD_CHANGE_CHART:Long get() = getValue(R.string.DASHBOARD_CHANGE_CHART).toLong()
    val GET_FILTERSMETA_WORKSPACE:Long get() = getValue(R.string.GET_FILTERSMETA_WORKSPACE).toLong()
    val GET_FILTERSMETA_DASHBOARD:Long get() = getValue(R.string.GET_FILTERSMETA_DASHBOARD).toLong()
    val GET_FILTER_LISTVALUES_WORKSPACE:Long get() = getValue(R.string.GET_FILTER_LISTVALUES_WORKSPACE).toLong()
    val GET_FILTER_LISTVALUES_DASHBOARD:Long get() = getValue(R.string.GET_FILTER_LISTVALUES_DASHBOARD).toLong()
    val GET_FILTER_SEARCH_DATA_WORKSPACE:Long get() = getValue(R.string.GET_FILTER_SEARCH_DATA_WORKSPACE).toLong()
    val GET_FILTER_SEARCH_DATA_DASHBOARD:Long get() = getValue(R.string.GET_FILTER_SEARCH_DATA_DASHBOARD).toLong()
    val UPDATE_FILTER_DEFAULT_VALUES:Long get() = getValue(R.string.UPDATE_FILTER_DEFAULT_VALUES).toLong()
    /**
     * The property name GET_TRASHLIST has no underscore before LIST, while the resource it reads,
     * R.string.GET_TRASH_LIST, does.
     */
    val GET_TRASHLIST:Long get() = getValue(R.string.GET_TRASH_LIST).toLong()
    val TRASH_RECOVER:Long get() = getValue(R.string.TRASH_RECOVER).toLong()
    val TRASH_MULTI_RECOVER:Long get() = getValue(R.string.TRASH_MULTI_RECOVER).toLong()
    val CUSTOM_DRILL_COLUMNS_WORKSPACE:Long get() = getValue(R.string.CUSTOM_DRILL_COLUMNS_WORKSPACE).toLong()
    val CUSTOM_DRILL_COLUMNS_DASHBOARD:Long get() = getValue(R.string.CUSTOM_DRILL_COLUMNS_DASHBOARD).toLong()
    val LOAD_DFS_FILE_SPATIAL:Long get() = getValue(R.string.LOAD_DFS_FILE_SPATIAL).toLong()
    val REPORT_DELETE:Long get() = getValue(R.string.REPORT_DELETE).toLong()
    val CONTACTS_PROFILE_PHOTO:Long get() = getValue(R.string.CONTACTS_PROFILE_PHOTO).toLong()
    val STATIC_FILES_MAP:Long get() = getValue(R.string.STATIC_FILES_MAP).toLong()
    val GET_USER_DETAILS:Long get() = getValue(R.string.GET_USER_DETAILS).toLong()
    val GET_WORKSPACE_VIEW_TRASH_LIST:Long get() = getValue(R.string.GET_WORKSPACE_VIEW_TRASH_LIST).toLong()
    val DASHBOARD_ACCESS:Long get() = getValue(R.string.DASHBOARD_ACCESS).toLong()


}
