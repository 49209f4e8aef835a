/*
 * Request parameters for fetching insights. ZiaInsightsDataManager builds the URL from the ids,
 * verbosity and isGallery, and builds the POST body from filterJson or drillJson. The Ask Zia
 * route uses objId, verbosity and workspaceId instead.
 */
package com.zoho.dashboards.ZiaInsights

import com.zoho.dashboards.dataModals.DashboardsChartType

import java.io.Serializable

class OldZiaInsightReqData: Serializable {
    var dashBoardId: Long? = null
    var workspaceId: Long? = null
    var reportId: Long? = null
    var configId: Long? = null
    var filterJson: MutableMap<String, Any>? = null
    var drillJson: Map<String, Any>? = null
    var isGallery: Boolean = false
    var chartType: DashboardsChartType = DashboardsChartType.None
    var verbosity: OldZiaInsightVerbosityType = OldZiaInsightVerbosityType.medium
    var objId: String? = null
}
