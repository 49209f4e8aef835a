/*
 * Sends a PDF export request for a whole dashboard or a single report and streams the response
 * into a ZDDownloadFile through a NetworkHandler. The endpoint and CONFIG query come from the view
 * meta. Any drill details are merged into the filter map to form the POST body, and completion is
 * handed to the file's progress listener.
 */
package com.zoho.zdcore.dashboards

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.common.datamodals.ZDExportViewMeta
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
import com.zoho.zdcore.zdcommon.libs.ZDUtils
import com.zoho.zdcore.zdcommon.libs.toJsonElement

import io.ktor.http.HttpMethod

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ExportApi(private val zdkmpService: ZDKMPService) {
    private val networkHandler = NetworkHandler(zdkmpService = zdkmpService)

    fun exportView(
        exportViewMeta:ZDExportViewMeta,
        filterJson: MutableMap<String, Any?>?,
        drillMap: Map<String, Any?>?,
        zdDownloadFile:ZDDownloadFile
    ) {
        val hostName = zdkmpService.getHostName()

        // isDashboard is checked first. Otherwise a dashboardId of "0" picks the workspace path,
        // so workspace W and report R give /workspace/W/reports/R/export.
        val endpoint = when {
            exportViewMeta.isDashboard -> {
                "/dashboards/${exportViewMeta.dashboardId}/export"
            }
            exportViewMeta.dashboardId == "0" -> {
                "/workspace/${exportViewMeta.workspaceId}/reports/${exportViewMeta.reportId}/export"
            }
            else -> {
                "/dashboards/${exportViewMeta.dashboardId}/reports/${exportViewMeta.reportId}/export"
            }
        }

        val configJson = buildJsonObject {
            put("responseFormat", "PDF")
            // Default user filters apply only when no filter map is passed; an empty map still
            // counts as passed.
            put("applyDefaultUF", filterJson == null)
        }

        var endPointWithConfig = "$hostName$endpoint?CONFIG=${ZDUtils.encodeURL(configJson.toString())}"
        // DASHCONFIGID is added only for report exports whose configId is not "0".
        if(!exportViewMeta.isDashboard && exportViewMeta.configId != "0"){
            endPointWithConfig += "&DASHCONFIGID=${exportViewMeta.configId}"
        }

        // When filterJson is given, drill_info is written into the caller's own map.
        val dataMap =  filterJson ?: mutableMapOf()
        drillMap?.let { drillMap ->
            if (drillMap.isNotEmpty()) {
                val map = drillMap.toMutableMap()
                // Backslashes are stripped only from a String path; a path of any other type is
                // kept unchanged.
                var pathStr = (map["path"] as? String)?.replace("\\", "")
                pathStr?.let {
                    map["path"] = it
                }
                dataMap["drill_info"] = map
            }
        }
        val jsonElement = dataMap.toJsonElement()
        // A non-null viewConfig replaces the built body entirely, so the filters and drill info
        // are not sent.
        val dataString =  exportViewMeta.viewConfig ?: jsonElement.jsonObject.toString()
        networkHandler.downloadFile(url = endPointWithConfig,
            method = HttpMethod.Post,
            requestBody = dataString, zdDownloadFile = zdDownloadFile,
            onComplete = {
                zdDownloadFile.progressListener?.onDownloadComplete(zdDownloadFile,it)
            })
    }
}
