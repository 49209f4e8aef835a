/*
 * Holds one report's display data: chart type, chart data, view settings, widget data, HTML card
 * text and optional table or pivot models. Setting viewData also stores the same map in chartData,
 * so both refer to one map until either is replaced.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.DashboardUtils
import org.json.JSONObject
import unnamed.PivotTableData
import unnamed.TableModal

class ReportDataModal {

    var chartType: DashboardsChartType = DashboardsChartType.None
    var isFromBubblePie = false
    var chartData: DashboardChartData = DashboardChartData()
    var viewData: MutableMap<String, Any> = linkedMapOf()
        get() = field
        set(value) {
            chartData.viewData = value
            field = value
        }
    var widgetData: WidgetData = WidgetData()

    var zdTableModal: TableModal? = null

    var zdPivotModal: PivotTableData?=null

    val geoData: GeoDataModal?
        get() = chartData.geoData

    fun copy(): ReportDataModal {
        val obj = ReportDataModal()
        // chartData must be set before viewData: the viewData setter then writes the shared map
        // into the new chartData, not the one about to be replaced.
        obj.chartData = chartData.copy()
        // The view map is shared by reference, not duplicated, and so are the table and pivot
        // models below.
        obj.viewData = viewData
        obj.chartType = chartType
        obj.isFromBubblePie = isFromBubblePie
        obj.htmlCardContent = htmlCardContent
        obj.widgetData = widgetData.copy()
        obj.zdTableModal = zdTableModal
        obj.zdPivotModal = zdPivotModal
        return obj
    }

    var htmlCardContent: String = ""

    fun initializeViewData(jsonString: String, type : DashboardsChartType){
        // Table types keep their current viewData; any other type has it replaced by the map
        // parsed from the JSON, and malformed JSON makes JSONObject throw.
        if ( type.isTable()) return
        val viewDataMap = DashboardUtils.toMap(JSONObject(jsonString)).toMutableMap()
        viewData = viewDataMap
    }


}
