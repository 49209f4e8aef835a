/*
 * Builds the underlying-data URL and request body for one report view and posts them through an
 * EncryptedApiClient. The outcome is delivered only through the callback. The URL carries a CONFIG
 * JSON object, while slicer filters, drill info and zd info go into the POST body.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Fetches a report's underlying data rows from the getUnderlyingData endpoint.
 */
class UnderlyingDataRequester(hostProvider: AppConfig) {
    private val hostProvider: AppConfig = hostProvider
    private val client = EncryptedApiClient(hostProvider, false)

    fun fetchUnderlyingData(
        viewMeta: ZDReportMeta,
        drillInfo: LinkedHashMap<String, Any>,
        totalRows: Int?,
        slicerFilters: LinkedHashMap<String, Any>?,
        isEnumerable: Boolean,
        zdInfo: String,
        vudCriteria: String?,
        callback: (String?, ZDErrorType) -> Unit
    ) {
        val dId = viewMeta.dashboardId
        val rId = viewMeta.reportId
        val configId = viewMeta.configId
        // A configId of "0" selects the workspace URL built from workspaceId; any other value
        // selects the dashboards URL built from configId.
        val isDefaultDashboard = configId == "0"
        val url = if (isDefaultDashboard) {
            hostProvider.getHostName(false) + "/workspace/" +
                    viewMeta.workspaceId + "/reports/" + rId + "/getUnderlyingData"
        } else {
            hostProvider.getHostName(false) + "/dashboards/" + configId +
                    "/reports/" + rId + "/getUnderlyingData"
        }
        val config = LinkedHashMap<String, JsonElement>()
        // DASHCONFIGID is added only when dashboardId is not "0", and RECORDSTART only when
        // totalRows is non-null.
        if (dId != "0") StringUtils.putString(dId, "DASHCONFIGID", config)
        totalRows?.let { config["RECORDSTART"] = JsonPrimitive(it) }
        vudCriteria?.let {
            StringUtils.putString(it, "vudCriteria", config)
        }

        val urlWithParams = "$url?CONFIG=${JsonObject(config)}"

        // A non-null slicerFilters map is used as the body itself, so the entries added below also
        // appear in the caller's map.
        val underLyingBody: MutableMap<String, Any> = if (slicerFilters == null) kotlin.collections.LinkedHashMap<String, Any>() else slicerFilters

        // Drill info is sent only when it is non-empty, the view is not enumerable and no
        // vudCriteria is given. The backslashes are stripped from its path in the caller's map.
        if (drillInfo.isNotEmpty() && !isEnumerable && vudCriteria == null) {
            val path = drillInfo["path"] as? String
            path?.replace("\\", "")?.let { drillInfo["path"] = it }
            underLyingBody["drill_info"] = drillInfo
        }

        if (zdInfo.isNotEmpty() && vudCriteria == null) {
            underLyingBody["vud_zd_info"] = zdInfo
        }

        val stringUnderlyingBody =
            ElementMapper.toJsonElement(underLyingBody).toString()

        // The callback receives the body only for an InsightsSuccess payload, otherwise null,
        // along with the payload's kind in both cases.
        client.sendRequest(
            remoteUrl = urlWithParams,
            orgId = viewMeta.orgId,
            httpMethod = HttpMethod.POST,
            bodyParams = stringUnderlyingBody.toByteArray(),
            responseBlock = { payload -> callback((payload as? InsightsSuccess)?.body, payload.kind) }
        )
    }
}
