/*
 * Request parameters for insights: report, dashboard, workspace and config ids, chart type, filter
 * and drill maps, and verbosity.
 */
package com.zoho.dashboards.ZiaInsights

import com.zoho.dashboards.dataModals.DashboardsChartType

import java.io.Serializable

class ZiaInsightReqData : Serializable {
    var reportId : Long? = null
    var dashBoardId : Long? = null
    var chartType: DashboardsChartType = DashboardsChartType.None
    /**
     * The filter map is mutable while the drill map is read-only, so only filters can be edited in
     * place.
     */
    var filterJson : MutableMap<String,Any>? = null
    var drillJson : Map<String,Any>? = null
    var isGallery : Boolean = false
    var verbosity : ZiaInsightVerbosityType = ZiaInsightVerbosityType.medium
    var objId : String? = null
    var configId : Long? = null
    var workspaceId : Long? = null
}
