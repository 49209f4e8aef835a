/*
 * Builds the gallery's workspace list, either from a JSON response or from stored workspace
 * entities. On the JSON path, Gson maps each workspace object, and its viewList is then split into
 * dashboards and reports by viewType. On the entity path, each entity is wrapped and marked as
 * gallery.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zoho.dashboards.database.WorkspaceEntity
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GalleryParserModal : Serializable {

    @SerializedName("data")
    var workspaces: ArrayList<WorkSpaceProperties>? = null

    constructor()

    @Throws(JSONException::class)
    constructor(responseString: String?) {
        val gson = Gson()
        // A null response leaves workspaces unset
        if (responseString != null) {
            // Malformed JSON throws JSONException to the caller, and a missing or non-array "data"
            // key leaves an empty list.
            val obj = JSONObject(responseString)
            val dataList = obj.optJSONArray("data") ?: JSONArray()
            workspaces = ArrayList()
            for (i in 0 until dataList.length()) {
                // Items that are not objects are skipped.
                val jsonOb = dataList.optJSONObject(i)

                jsonOb?.let { data ->
                    val workspaceProp = gson.fromJson(data.toString(), WorkSpaceProperties::class.java)
                    val viewList = data.optJSONArray("viewList") ?: JSONArray()

                    val dashboards = ArrayList<DashboardProperties>()
                    val reports = ArrayList<ReportProperties>()

                    for (j in 0 until viewList.length()) {
                        val dashboardReportModal = gson.fromJson(viewList.get(j).toString(), DashboardReportModal::class.java)
                        // Only the exact string "Dashboard" counts as a dashboard, and any other
                        // or missing viewType becomes a report.
                        if (dashboardReportModal.viewType == "Dashboard") {
                            dashboards.add(dashboardReportModal.toDashboards())
                        } else {
                            reports.add(dashboardReportModal.toReports())
                        }
                    }
                    // The split lists replace whatever Gson set for these fields.
                    workspaceProp.dashboards = dashboards
                    workspaceProp.reports = reports
                    workspaces?.add(workspaceProp)
                }
            }
        }
    }

    constructor(workspaceEntityList: List<WorkspaceEntity>) {
        // An empty entity list gives an empty, non-null list.
        workspaces = ArrayList()
        workspaceEntityList.forEach { workspaceEntity ->
            val workSpaceProperties = WorkSpaceProperties(workspaceEntity)
            workSpaceProperties.isGallery = true
            workspaces?.add(workSpaceProperties)
        }
    }
}
