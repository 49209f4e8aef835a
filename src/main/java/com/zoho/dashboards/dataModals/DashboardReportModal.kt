/*
 * Holds the metadata of one saved view and converts it into the app's dashboard or report model.
 * Gson fills the fields, and the JSON key "isViewAdmin" maps to hasAdminPermission. toDashboards
 * builds a DashboardProperties from the fields and toReports builds a ReportProperties. Each call
 * creates a new object and leaves this one unchanged.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.annotations.SerializedName
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.zdcore.modals.ZDViewMeta
import java.io.Serializable

/**
 * Every field has a default, so a key missing from the JSON keeps values such as "0" for the ids
 * and false for the flags.
 */
class DashboardReportModal : Serializable {
    @SerializedName("isViewAdmin")
    var hasAdminPermission = false
    var viewName = "My Workspace"
    var viewId = "0"
    var folderId = "0"
    var description = ""
    var createdBy = ""
    var lastModifiedBy = ""
    var sharedBy = ""
    var viewType = ""
    var workspaceId = "0"
    var createdTime: Long = 0
    var lastModifiedTime: Long = 0
    var isFavourite = false
    /**
     * Copies the fields across one to one and then derives two values: who shared the dashboard,
     * and whether it is shared at all.
     */
    fun toDashboards(): DashboardProperties {
        val dashboardProperty = DashboardProperties()
        dashboardProperty.name = viewName
        dashboardProperty.description = description
        dashboardProperty.id = viewId
        dashboardProperty.wid = workspaceId
        dashboardProperty.folderId = folderId
        dashboardProperty.createdBy = createdBy
        dashboardProperty.modifiedBy = lastModifiedBy
        dashboardProperty.isFavorite = isFavourite
        dashboardProperty.createdTime = createdTime
        dashboardProperty.modifiedTime = lastModifiedTime
        dashboardProperty.hasAdminPermission = hasAdminPermission
        // An empty sharedBy means the creator is reported as the sharer.
        dashboardProperty.sharedBy = if (sharedBy == "") createdBy else sharedBy
        dashboardProperty.isShared =
            dashboardProperty.createdBy != SessionHelperFunctions.email && dashboardProperty.createdBy != "Me"
        return dashboardProperty
    }

    /**
     * viewId and workspaceId are parsed with toLong, so a non-numeric id throws
     * NumberFormatException, while the default "0" parses to 0.
     */
    fun toReports(): ReportProperties {
        val reportProperty = ReportProperties()
        reportProperty.zdViewMeta = ZDViewMeta.DashboardReport(
            modifiedTime = lastModifiedTime,
            hasModifyPermission = hasAdminPermission,
            type = viewType,
            viewId = viewId.toLong(),
            viewName = viewName,
            createdBy = createdBy,
            modifiedBy = lastModifiedBy,
            databaseId = workspaceId.toLong(),
            description = description
        )
        reportProperty.folderId = folderId
        reportProperty.isFavourite = this.isFavourite
        // When sharedBy is empty this falls back to the creator stored in zdViewMeta, or to "" if
        // zdViewMeta is null.
        reportProperty.sharedBy = if (sharedBy == "") reportProperty.zdViewMeta?.createdBy ?: "" else sharedBy
        // Only Pivot, Table and QueryTable view types get a table chart type; any other string,
        // including "", maps to None.
        reportProperty.metaChartType = when (viewType) {
            "Pivot" -> DashboardsChartType.Pivot
            "Table", "QueryTable" -> DashboardsChartType.Table
            else -> DashboardsChartType.None
        }
        return reportProperty
    }
}
