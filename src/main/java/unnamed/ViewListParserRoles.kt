package unnamed

import com.zoho.zdcore.modals.ZDViewMeta
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

// The report-answer role of the R8-merged ViewListParser (S2: Kotlin roles as file extensions; the object itself is
// the sign-in SDK's stand-in, stubs/java/unnamed/ViewListParser.kt). It reads the answer of AnalyticsReportsApi's
// getDashboardReport / getWorkspaceReport: {"data": {"viewList": [view], "errorMessage": ...}} (ZDReportResponseMeta's
// DataMeta). Only the first view is read: its meta keys are those of ZDViewMeta.DashboardReport (the response's
// ReportMeta) plus "orgId", and its data sits under "chartdata", "viewData" or "data", the first one present (the
// order NetworkHelperFunctions reads them in).

/** The answer's first view, or null when it has no view list or the list is empty. */
private fun firstView(data: JsonObject?): JsonObject? =
    (data?.get("viewList") as? JsonArray)?.firstOrNull() as? JsonObject

private fun answerData(json: String): JsonObject? =
    AuthDefaults.json.parseToJsonElement(json).jsonObject["data"] as? JsonObject

/**
 * The prepared report of the answer's first view, by its type (resolveDataType of the view's type, graph type and
 * graph subtype); null when the answer has no view. Chart types are built by ChartJsonParser.buildChart; a type no
 * branch knows comes back as [UnknownPayload].
 */
fun ViewListParser.parseViewList(json: String): ReportPayload? {
    val data = answerData(json)
    val view = firstView(data) ?: return null
    // Its ids are the answer's alone: the caller puts parseMeta's meta on the payload.
    val meta = reportMeta(view, workspaceId = 0L, dashboardId = 0L)
    val element = view["chartdata"] ?: view["viewData"] ?: view["data"]
    val raw = RawPayload(element?.toString() ?: "")
    val root = element as? JsonObject ?: JsonObject(emptyMap())
    val type = meta.chartType
    return when {
        type == ZDError -> ErrorResponse(raw, meta, (data?.get("errorMessage") as? JsonPrimitive)?.contentOrNull ?: "")
        ChartJsonParser.isNoData(root) -> EmptyPayload(meta, raw)
        type == ReportModelDefault -> Table2(meta, raw, ZDCommonTable.initializeTable(raw.payload))
        type == ZDPivot -> Pivot(meta, raw, ZDPivotModal.fromJson(raw.payload))
        type == ZDWidget -> ChartJsonParser.buildWidget(
            meta, raw, root, DataManagerHolder.reportDataManager ?: DataManagerHolder.reportDataManager(),
        )
        type is ReportHeaderTemplate -> UnknownPayload(meta, raw, "Unsupported report type: ${meta.details.type} ${meta.details.graphType}")
        else -> ChartJsonParser.buildChart(meta, raw, root)
    }
}

/**
 * The report's meta from the answer's first view; null when the answer has no view. A [workspaceId] of 0 means the
 * report was fetched through its dashboard ([dashboardId]), otherwise through its workspace.
 */
fun ViewListParser.parseMeta(json: String, workspaceId: Long, dashboardId: Long): ErrorMeta? =
    firstView(answerData(json))?.let { reportMeta(it, workspaceId, dashboardId) }

private fun reportMeta(view: JsonObject, workspaceId: Long, dashboardId: Long): ErrorMeta {
    val report = AuthDefaults.json.decodeFromJsonElement(ZDViewMeta.DashboardReport.serializer(), view)
    val orgId = (view["orgId"] as? JsonPrimitive)?.longOrNull ?: 0L
    val type = report.type ?: ""
    val ref = if (workspaceId == 0L) {
        DashboardRef(report.viewId, orgId, dashboardId, report.configId)
    } else {
        WorkspaceIds(report.viewId, orgId, workspaceId, 0L)
    }
    val details = ReportItemMeta(
        id = report.viewId,
        name = report.viewName,
        description = report.description,
        createdBy = report.createdBy,
        modifiedBy = report.modifiedBy,
        createdTime = report.createdTime,
        modifiedTime = report.modifiedTime,
        orgId = orgId,
        wid = workspaceId,
        did = dashboardId,
        type = type,
        graphType = report.graphType,
        graphSubType = report.graphSubType,
        configId = report.configId,
    )
    // As TextStateFactory.create fills them: the type string also goes to labels; the other slots keep defaults.
    return ErrorMeta(
        ref,
        details,
        resolveDataType(type, report.graphType, report.graphSubType),
        layout = report.layout,
        labels = type,
    )
}
