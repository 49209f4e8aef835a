/*
 * Requests a report's underlying records with a POST whose URL carries a URL-encoded CONFIG JSON
 * and whose body holds filters plus optional drill and vud details. The response text and error
 * are handed straight to the caller's callback.
 */
package com.zoho.zdcore.Report

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.common.datamodals.ZDExportViewMeta
import com.zoho.zdcore.zdcommon.NetworkHandler
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdcommon.libs.ZDUtils
import com.zoho.zdcore.zdcommon.libs.toJsonElement

import io.ktor.http.HttpMethod

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class UnderlyingDataAPI(private val zdkmpService: ZDKMPService) {

    private val networkHandler = NetworkHandler(zdkmpService)
    fun getUnderlyingData(
        zdViewMeta: ZDExportViewMeta,
        drillMap: MutableMap<String, Any>?,
        startIndex: Int? = null,
        filterJson: MutableMap<String, Any>?,
        isWidget: Boolean = false,
        widgetConfigMsg: String = "",
        onComplete: (String?, ZDErrorType) -> Unit,
    ) {
        // A dashboardId of "0" means the report is addressed through its workspace rather than a
        // dashboard.
        val url = if (zdViewMeta.dashboardId == "0") {
            zdkmpService.getHostName() + "/workspace/" + zdViewMeta.workspaceId + "/reports/" + zdViewMeta.reportId + "/getUnderlyingData"
        } else {
            zdkmpService.getHostName() + "/dashboards/" + zdViewMeta.dashboardId + "/reports/" + zdViewMeta.reportId + "/getUnderlyingData"
        }

        val config = buildJsonObject {
            if (zdViewMeta.configId != "0") {
                put("DASHCONFIGID", zdViewMeta.configId)
            }

            startIndex?.let { put("RECORDSTART", it) }
            if (isWidget) {
                put("vudCriteria", widgetConfigMsg)
            }
        }

        val urlWithConfig = "$url?CONFIG=${ZDUtils.encodeURL(config.toString())}"

        // Reuses the caller's filterJson map itself, so the keys added below also appear in that
        // map; null starts an empty map.
        val jsonInfoMap = filterJson?.let { it } ?: mutableMapOf()

        if (!drillMap.isNullOrEmpty() && !isWidget) {
            // Strips every backslash from the drill path, so a\b becomes ab, and writes it back
            // into the caller's drillMap; widgets never send drill_info.
            val path = (drillMap["path"] as? String)?.replace("\\", "")

            if (path != null) {
                drillMap["path"] = path
            }

            jsonInfoMap["drill_info"] = drillMap
        }

        if (zdViewMeta.vud_info.isNotEmpty()) {
            jsonInfoMap["vud_zd_info"] = zdViewMeta.vud_info
        }

        val jsonBody = jsonInfoMap.toJsonElement().jsonObject.toString()

        // The handler's middle callback argument is not passed on.
        networkHandler.request(
            urlWithConfig,
            HttpMethod.Post,
            requestBody = jsonBody,
            onComplete = { inString, cacheError, error ->
                onComplete(inString?.toString(), error)
            }
        )
    }
}
