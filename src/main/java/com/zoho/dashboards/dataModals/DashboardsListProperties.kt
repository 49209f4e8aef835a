/*
 * Holds a list of dashboards, built from server JSON or from stored database entities, and splits
 * it into favorite, own and shared lists. After parseData, only dashboards is filled, and prepare
 * must be called to fill the three sub-lists. prepare appends without clearing those lists, so
 * each call adds every dashboard to them again. The entity constructor parses and splits in a
 * single pass.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.annotations.SerializedName
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.database.DashboardEntity
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class DashboardsListProperties : Serializable {
    var isGallery = false

    @SerializedName("list")
    var dashboards = ArrayList<DashboardProperties>()
    var favoritesDashboards = ArrayList<DashboardProperties>()
    var myDashboards = ArrayList<DashboardProperties>()
    var sharedDashboards = ArrayList<DashboardProperties>()

    var searchResultsData: SearchResultObject = SearchResultObject()

    var count = 0
    var retrievedFromTrash: Boolean = false

    /**
     * Replaces dashboards with entries from "myDashboards" followed by "sharedDashboards", so own
     * dashboards come first. A missing array is skipped, not treated as an error.
     */
    fun parseData(jsonObject: JSONObject) {
        dashboards = ArrayList<DashboardProperties>()

        val myDashboardListArray = jsonObject.optJSONArray("myDashboards")
        if (myDashboardListArray != null) {
            for (i in 0..<myDashboardListArray.length()) {
                val dashboardProperties = DashboardProperties()
                val `object` = myDashboardListArray.getJSONObject(i)

                dashboardProperties.parseDashboardData(`object`)
                dashboardProperties.isShared = false
                dashboards.add(dashboardProperties)
            }
        }

        val sharedDashboardListArray = jsonObject.optJSONArray("sharedDashboards")
        if (sharedDashboardListArray != null) {
            for (i in 0..<sharedDashboardListArray.length()) {
                val dashboardProperties = DashboardProperties()
                val `object` = sharedDashboardListArray.getJSONObject(i)

                dashboardProperties.parseDashboardData(`object`)
                // An entry in the shared array counts as shared only if someone else created it.
                // For example, createdBy "Me" gives isShared false, so prepare puts that entry in
                // myDashboards.
                dashboardProperties.isShared =
                    !(dashboardProperties.createdBy == SessionHelperFunctions.email || dashboardProperties.createdBy == "Me")

                // If sharedBy is empty, the creator is used as the sharer.
                if (dashboardProperties.sharedBy == "") {
                    dashboardProperties.sharedBy = dashboardProperties.createdBy
                }
                dashboards.add(dashboardProperties)
            }
        }
    }

    /**
     * Unlike the object form, this keeps isShared as parsed and fills sharedBy only for shared
     * entries. It also copies this list's isGallery onto every item, so set isGallery before
     * calling.
     */
    fun parseData(jsonObjectArray: JSONArray) {
        dashboards = ArrayList<DashboardProperties>()

        val len = jsonObjectArray.length()
        for (i in 0..<len) {
            val dashboardProperties = DashboardProperties()
            val `object` = jsonObjectArray.getJSONObject(i)

            dashboardProperties.parseDashboardData(`object`)
            if (dashboardProperties.isShared && dashboardProperties.sharedBy == "") {
                dashboardProperties.sharedBy = dashboardProperties.createdBy
            }
            dashboardProperties.isGallery = isGallery
            dashboards.add(dashboardProperties)
        }
    }

    /**
     * Each dashboard goes into exactly one of sharedDashboards or myDashboards. A favorite is also
     * added to favoritesDashboards.
     */
    fun prepare() {
        for (dbObject in dashboards) {
            if (dbObject.isFavorite) {
                favoritesDashboards.add(dbObject)
            }

            if (dbObject.isShared) {
                sharedDashboards.add(dbObject)
            } else {
                myDashboards.add(dbObject)
            }
        }
    }

    /**
     * Stamps every report with the id of its owning dashboard. A null report list just leaves
     * nothing to stamp.
     */
    fun prepareDashboardReports() {
        for (dbObject in dashboards) {
            var reportslist = dbObject.reports
            if (reportslist == null) {
                reportslist = ArrayList()
            }
            for (report in reportslist) {
                report.dbid = dbObject.id
            }
        }
    }

    /**
     * Returns the name of the first dashboard with a matching id. With no match, it falls back to
     * the localized default-workspace string, or to "None" when there is no AppDelegate instance.
     */
    fun getDashboardNameForId(id: String): String {
        for (dbp in dashboards) {
            if (id == dbp.id) {
                return dbp.name
            }
        }
        return AppDelegate.getInstance()?.getString(R.string.settingsView_defaultWorkspace_value) ?: "None"
    }

    /**
     * Fills all four lists at once with the same split that prepare applies.
     */
    constructor(dashboardEntityList: List<DashboardEntity>) {
        dashboards = ArrayList<DashboardProperties>()
        favoritesDashboards = ArrayList<DashboardProperties>()
        myDashboards = ArrayList<DashboardProperties>()
        sharedDashboards = ArrayList<DashboardProperties>()
        searchResultsData = SearchResultObject()
        for (entity in dashboardEntityList) {
            val dashboardProperties = DashboardProperties(entity)
            dashboards.add(dashboardProperties)
            if (dashboardProperties.isShared) {
                sharedDashboards.add(dashboardProperties)
            } else {
                myDashboards.add(dashboardProperties)
            }
            if (dashboardProperties.isFavorite) {
                favoritesDashboards.add(dashboardProperties)
            }
        }
    }

    /**
     * Empty list, to be filled by parseData and then prepare.
     */
    constructor()
}
