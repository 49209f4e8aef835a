package com.zoho.zdcore.modals

import kotlinx.serialization.Serializable

class ZDViewMeta {

    /**
     * Every property has a default, so decoding tolerates any missing key: numbers read as 0, text
     * as empty, layout as 1.
     */
    @Serializable
    data class DashboardReport(
        val modifiedTime : Long = 0,
        val graphType: String = "",
        val graphSubType: String = "",
        val hasModifyPermission: Boolean = false,
        val type: String? = null,
        val title: String? = null,
        val viewId: Long = 0,
        val viewName : String = "",
        val createdBy: String = "",
        val configId: Long = 0,
        val layout:Int = 1,
        val createdTime: Long = 0,
        val modifiedBy: String = "",
        val databaseId : Long = 0,
        val multiSeries : Boolean = false,
        val description : String = "",
    ) : SerializableModal() {

        /**
         * The report-view answer's sixteen fields (NetworkHelperFunctions.getReportData). Those this model holds are
         * kept: name as title and viewName, viewType as type, chartType as graphType; the others have no field here.
         */
        constructor(
            orgId: String, viewId: Long, databaseId: Long, isOpenView: Boolean, viewType: String, chartType: String,
            originTableName: String, originChartType: String, name: String, configId: Long, respTf: Boolean,
            refreshInterval: Int, preText: String, fiscalyear: Int, isFuture: Boolean, overrideuf: Boolean
        ) : this(
            graphType = chartType, type = viewType, title = name, viewId = viewId, viewName = name,
            configId = configId, databaseId = databaseId
        )
    }

}
