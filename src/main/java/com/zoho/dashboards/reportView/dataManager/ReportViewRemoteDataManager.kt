/*
 * Fetches the columns a report can be drilled into and builds them into a list of drill tables on
 * the report. retrieveDrillColumnInfoData posts the current drill state and starts API tracking.
 * The static handler ends that tracking and parses the "base" reply into tables and their columns.
 * It then orders the tables and stores the result on the report's chart data before calling back.
 * A missing body or "base" still counts as success and stores an empty list.
 */
package com.zoho.dashboards.reportView.dataManager

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.HTTPMethod
import com.zoho.dashboards.common.NetworkHandler
import com.zoho.dashboards.common.ZDApiTracker
import com.zoho.dashboards.dataModals.DrillColumnInfo
import com.zoho.dashboards.dataModals.DynamicDrillInfo
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.TimeDrillInfos
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import com.zoho.zdcommon.APITrackingConstants as AppticsKey
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * isGallery picks the host used for every request URL.
 */
class ReportViewRemoteDataManager(val isGallery: Boolean) : ReportViewRemoteDataManagerProtocol {

    private  val networkManager = NetworkHandler()

    override fun retrieveDrillColumnInfoData(
        report: ReportProperties,
        returnBlock: (Boolean, ErrorType) -> Unit
    ) {
        val url: String
        val drill_info = mutableMapOf<String, Any>()
        // The click type comes from shared DrillEventsHandler state, so it must be set before this
        // call to send LABELCLICK.
        var drillType = "CHARTCLICK"
        if (DrillEventsHandler.xSelection){
            drillType = "LABELCLICK"
        }
        // A dbid of "0" means the report is reached through its workspace; any other dbid means
        // through its dashboard.
        if (report.dbid != "0"){
            url = AppProperties.getHostName(isGallery) + "/dashboards/" + report.dbid + "/getDynamicDrillCols?DASHCONFIGID=" + report.configId + "&CLICKTYPE=$drillType"
        }else{
            url = AppProperties.getHostName(isGallery) + "/workspace/" + report.wid + "/reports/" + report.id + "/getDynamicDrillCols?DASHCONFIGID=" + report.configId + "&CLICKTYPE=$drillType"
        }

        val drillJson = report?.reportData?.chartData?.drillJson
        if (drillJson != null){
            // The cast keeps the chart data's own map, so writing "path" also changes the report's
            // stored drillJson; if the cast fails, an empty map is sent instead.
            var mutableDrillInfo = report?.reportData?.chartData?.drillJson as? MutableMap<String, Any>
            var drillPath = ""
             mutableDrillInfo?.let {
                 drillPath = report?.reportData?.chartData?.drillPath?: ""
                it["path"] = drillPath
            }
            drill_info["drill_info"] = mutableDrillInfo ?: emptyMap<String, Any>()
        }

        // The body is the URL-encoded JSON text; with no drillJson it encodes just "{}".
        val drillinfoParams = URLEncoder.encode(JSONObject(drill_info).toString(), "utf-8")

        val postData = drillinfoParams.toByteArray()
        // The tracking key follows the same dashboard or workspace split as the URL.
        var appticsKey = AppticsKey.CUSTOM_DRILL_COLUMNS_DASHBOARD
        if (report.dbid == "0"){
            appticsKey = AppticsKey.CUSTOM_DRILL_COLUMNS_WORKSPACE
        }
        val numberKey = AppDelegate.zdFeatureImpl.getAppticsStringValue(appticsKey)
        val method = HTTPMethod.POST
        // The returned track ID is passed through to the response handler, which closes the
        // tracking.
        val trackID = ZDApiTracker.startTrackApi(numberKey, method.toString())
        networkManager.sendRequestWith(
            url = url,
            method = method,
            body = postData,
            orgId = report.orgId,
            returnBlock = { json, payload, type ->
                handleDrillColumnInfoResult(trackID, report, returnBlock, json, payload, type)
            }
        )
    }


    companion object {
        /**
         * integer is the track ID, properties the report to update, and function the caller's
         * callback.
         */
        private fun handleDrillColumnInfoResult(
            integer: Int?,
            properties: ReportProperties,
            function: (Boolean, ErrorType) -> Unit,
            json: JSONObject?,
            payload: Any?,
            type: ErrorType
        ) {
            // Tracking ends before the error check, so failed calls are recorded too.
            ZDApiTracker.endTrackApi(integer, type.code)
            if (type == ErrorType.None) {
                var dynamicDrillInfos = ArrayList<DynamicDrillInfo>()
                if (json != null) {
                    if (json!!.has("base")) {
                        val baseJson: JSONObject = json!!.getJSONObject("base")
                        if (baseJson.has("tableDet")) {
                            val tableDetJSON: JSONObject = baseJson.getJSONObject("tableDet")
                            // Each key in tableDet is one table; the list follows the order of
                            // those keys, and objId later links the table to its columns.
                            val iterator = tableDetJSON.keys()
                            while (iterator.hasNext()) {
                                val id: String = iterator.next()
                                val tableInfoJson = tableDetJSON.getJSONObject(id)
                                val info = DynamicDrillInfo().apply {
                                    if(tableInfoJson.has("displayName")){
                                        this.tableTitle = tableInfoJson.getString("displayName")
                                    }
                                    if(tableInfoJson.has("objId")){
                                        this.tableId = tableInfoJson.getString("objId")
                                    }
                                }
                                dynamicDrillInfos.add(info)
                            }
                        }
                        if(baseJson.has("colDet")) {
                            val colDetJSON = baseJson.getJSONObject("colDet")
                            for (info in dynamicDrillInfos){
                                // A table with no entry under its objId keeps its default
                                // drillInfos.
                                if (colDetJSON.has(info.tableId)){
                                    val columnJson = colDetJSON.getJSONObject(info.tableId)
                                    val iterator = columnJson.keys()
                                    val drillColumnList: ArrayList<DrillColumnInfo> = ArrayList()
                                    while (iterator.hasNext()) {
                                        val id: String = iterator.next()
                                        val infoColumn :JSONObject = columnJson.getJSONObject(id)
                                        val drillInfo = DrillColumnInfo().apply {
                                            if(infoColumn.has("DISP_NAME")){
                                                this.displayName = infoColumn.getString("DISP_NAME")
                                            }
                                            if(infoColumn.has("ADDONTYPE")){
                                                this.type = infoColumn.getString("ADDONTYPE")
                                            }
                                            if(infoColumn.has("OPERATION")){
                                                this.operation =infoColumn.getString("OPERATION")
                                            }
                                            if(infoColumn.has("COLUMN_ID")){
                                                this.columnId =infoColumn.getString("COLUMN_ID")
                                            }
                                            if(infoColumn.has("PARENT_OBJ_ID")){
                                                // A column's tableId is taken from PARENT_OBJ_ID and
                                                // may differ from the table it is listed under.
                                                this.tableId =infoColumn.getString("PARENT_OBJ_ID")
                                            }
                                            // Time drill options are read only when
                                            // otheropspresent is true and OPERATIONS exists.
                                            if(infoColumn.has("otheropspresent")){
                                                val otheropspresent :Boolean = infoColumn.getBoolean("otheropspresent")
                                                if (otheropspresent && infoColumn.has("OPERATIONS")){
                                                    val trillOp = infoColumn.getJSONObject("OPERATIONS")
                                                    val timeDrillInfo = TimeDrillInfos()
                                                    if (trillOp.has("ABS")){
                                                        val absArray = trillOp.getJSONArray("ABS")
                                                        for (i in 0 until absArray.length()) {
                                                            (absArray.get(i) as? String)?.let {
                                                                timeDrillInfo.absDrill.add(it)
                                                            }?: run {
                                                                // Each ABS entry is either a string or an array
                                                                // whose first item is kept. Any other kind makes
                                                                // getJSONArray throw, and an empty array adds
                                                                // nothing.
                                                                val arr = absArray.getJSONArray(i)
                                                                if (arr != null && arr.length() > 0){
                                                                    timeDrillInfo.absDrill.add(arr.get(0).toString())
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (trillOp.has("REL")){
                                                        val relArray = trillOp.getJSONArray("REL")
                                                        for (i in 0 until relArray.length()) {
                                                            (relArray.get(i) as? String)?.let {
                                                                timeDrillInfo.relDrill.add(it)
                                                            }?: run {
                                                                val arr = relArray.getJSONArray(i)
                                                                if (arr != null && arr.length() > 0){
                                                                    timeDrillInfo.relDrill.add(arr.get(0).toString())
                                                                }
                                                            }
                                                        }
                                                    }
                                                    this.operations = timeDrillInfo
                                                }
                                            }
                                            // Every column keeps its table's title for display.
                                            this.tableTitle = info.tableTitle
                                        }
                                        drillColumnList.add(drillInfo)
                                    }

//                  Sort in Ascending order
                                    if (drillColumnList.size > 1) {
                                        // Columns within a table are listed alphabetically by
                                        // display name.
                                        drillColumnList.sortBy { it.displayName }
                                    }
                                    info.drillInfos = drillColumnList
                                }
                            }
                        }
                        if(baseJson.has("involvedTableObjIds")) {
                            val tableIds: JSONArray = baseJson.getJSONArray("involvedTableObjIds")
                            if (tableIds != null) {
                                val involvedTableIds = ArrayList<String>()
                                for (i in 0 until tableIds.length()) {
                                    (tableIds.get(i) as? String)?.let {
                                        involvedTableIds.add(it)
                                    }
                                }
//                      Order drill infos by the involved table relation
                                involvedTableIds.reverse()
                                // Tables named in involvedTableObjIds are moved here in their
                                // listed order. Walking the reversed IDs and inserting at the
                                // front rebuilds that order: [A,B,C] becomes [C,B,A], giving [C],
                                // then [B,C], then [A,B,C].
                                val sortedDrillInfo = ArrayList<DynamicDrillInfo>()
                                val removableIndex = ArrayList<Int>()
                                for (involvedTableId in involvedTableIds){
                                    dynamicDrillInfos?.let { drills ->
                                        for ((i, drill) in drills.withIndex()){
                                            if(drill.tableId == involvedTableId){
                                                if (sortedDrillInfo.isEmpty())
                                                    sortedDrillInfo.add(drill)
                                                else
                                                    sortedDrillInfo.add(0, drill)
                                                removableIndex.add(i)
                                            }
                                        }
                                    }
                                }
//                          Remove from actual ArrayList
                                removableIndex.sort()
                                // Indexes are removed from highest to lowest so earlier removals
                                // do not shift the ones still to go.
                                removableIndex.reverse()
                                for (index in removableIndex){
                                    dynamicDrillInfos.removeAt(index)
                                }
                                // Tables not named in the relation are sorted by title and placed
                                // after the related ones.
                                if (dynamicDrillInfos.size >1 ){
                                    dynamicDrillInfos?.sortBy { it.tableTitle }
                                }
                                sortedDrillInfo.addAll(dynamicDrillInfos)
                                dynamicDrillInfos = sortedDrillInfo
                            }
                        }
                    }
                }
                //        Remove Drill Info which has no column drill info
                var iterator = dynamicDrillInfos.iterator()
                // Drops tables that end up with no drillable columns, whether or not the reply had
                // a "base".
                while (iterator.hasNext()){
                    var drillInfo = iterator.next()
                    if(drillInfo.drillInfos.isEmpty()){
                        iterator.remove()
                    }
                }
                // The result replaces the report's dynamic drill list before the callback fires.
                properties?.reportData?.chartData?.dynamicDrillInfo = dynamicDrillInfos
                function(true, ErrorType.None)
            } else {
                // On a network or server error the stored drill list is left unchanged.
                function(false, type)
            }
        }

    }
}
