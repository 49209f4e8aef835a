/*
 * Parses a trash listing response into TrashDashboardData rows held in trashList. The data object
 * is read either as dashboardList, where every row is a dashboard, or as viewList, where only rows
 * typed "Dashboard" are kept; dashboardList wins when both exist. Rows are appended to whatever
 * trashList already holds, and the whole list is then sorted by deletedTime, newest text first.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.ListDataType
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class TrashDataModel : Serializable {
    var trashList = ArrayList<TrashDashboardData>()

    @Throws(JSONException::class)
    fun parseTrashData(jsonData: JSONObject) {
        // Without a data key nothing is added, but existing rows are still sorted below.
        if(jsonData.has("data")){
            val data = jsonData.getJSONObject("data")
            if(data.has("dashboardList")){
                val dashboardList = data.getJSONArray("dashboardList")
                val size = dashboardList.length()

                for (i in 0 until size) {
                    val dashboardData = dashboardList.getJSONObject(i)
                    val trash = TrashDashboardData()
                    trash.viewType = ListDataType.Dashboard
                    if(dashboardData.has("dashboardId")){
                        // Accepts the ID as a JSON number or numeric string; non-numeric text
                        // throws NumberFormatException rather than JSONException.
                        trash.id = dashboardData.get("dashboardId").toString().toLong()
                    }
                    if(dashboardData.has("dashboardName")){
                        trash.name = dashboardData.getString("dashboardName")
                    }
                    if(dashboardData.has("deletedBy")){
                        trash.deletedBy = dashboardData.getString("deletedBy")
                    }
                    if(dashboardData.has("deletedTime")){
                        trash.deletedTime = dashboardData.getString("deletedTime")
                    }
                    trashList.add(trash)
                }
            } else if(data.has("viewList")) {
                val viewList = data.getJSONArray("viewList")
                val size = viewList.length()

                for (i in 0 until size) {
                    val dashboardData = viewList.getJSONObject(i)
                    val trash = TrashDashboardData()
                    if(dashboardData.has("viewType")){
                        // Any viewType other than exactly "Dashboard" becomes Report; rows lacking
                        // viewType keep the Dashboard default.
                        trash.viewType = if(dashboardData.getString("viewType") == "Dashboard") ListDataType.Dashboard else ListDataType.Report
                    }
                    if(dashboardData.has("viewId")){
                        trash.id = dashboardData.get("viewId").toString().toLong()
                    }
                    if(dashboardData.has("viewName")){
                        trash.name = dashboardData.getString("viewName")
                    }
                    if(dashboardData.has("deletedBy")){
                        trash.deletedBy = dashboardData.getString("deletedBy")
                    }
                    if(dashboardData.has("deletedTime")){
                        trash.deletedTime = dashboardData.getString("deletedTime")
                    }

                    // Report rows are parsed but dropped, so trashList holds dashboards only.
                    if(trash.viewType == ListDataType.Dashboard) {
                        trashList.add(trash)
                    }
                }
            }
        }
        if(trashList.size > 1){
            // Compares deletedTime as plain strings, so the order is lexicographic and "Unknown"
            // defaults sort among real values.
            trashList.sortByDescending { it.deletedTime }
        }
    }
}
