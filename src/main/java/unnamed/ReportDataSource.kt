package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * The data side of one report screen: fetches the report (workspace or dashboard path) and the
 * columns a dynamic drill can use, through [runner]. [exportDirectory] is where the screen's
 * exports are written.
 */
class ReportDataSource(
    private val scope: CoroutineScope,
    private val runner: ReportRequestRunner,
    val exportDirectory: File,
) {
    /** Starts a load on the screen's scope, cancelling the previous load still running. */
    fun launchLatest(block: suspend () -> Unit) = runner.launchLatest { _, _ -> block() }

    /**
     * Fetches the report; a success carries a [ReportInput]. The target's filters, when the screen
     * gives them ([filtersApplied]), replace the server's default user filters.
     */
    suspend fun fetchReport(target: ReportTarget, drillInfo: String?, filtersApplied: Boolean): ApiResult =
        runner.run { api, config ->
            val applyDefault = config.applyDefaultUserFilter && !filtersApplied
            val dashboardId = target.dashboardId
            if (dashboardId != null && dashboardId != 0L) {
                api.getDashboardReport(
                    reportId = target.reportId,
                    dashboardId = dashboardId,
                    dashConfigId = target.dashConfigId,
                    orgId = target.orgId,
                    dcParams = target.filters ?: config.dcParams,
                    appliedVmFilters = filtersApplied,
                    appliedDefaultUfFilter = applyDefault,
                    drillInfo = drillInfo,
                )
            } else {
                api.getWorkspaceReport(
                    reportId = target.reportId,
                    workspaceId = target.workspaceId,
                    orgId = target.orgId,
                    dcParams = target.filters ?: config.dcParams,
                    appliedVmFilters = filtersApplied,
                    appliedDefaultUfFilter = applyDefault,
                    drillInfo = drillInfo,
                )
            }
        }

    /**
     * Fetches the tables and columns offered by "drill down by" for a chart click ([isLabelClick]
     * false) or a label click, and reads them into groups. A failure is returned as it came.
     */
    suspend fun fetchDynamicDrillColumns(
        target: ReportTarget,
        isLabelClick: Boolean,
        drillInfo: String?,
    ): ApiResult {
        val result = runner.run { api, _ ->
            api.getDynamicDrillCols(
                workspaceId = target.workspaceId,
                dashboardId = target.dashboardId,
                reportId = target.reportId,
                dashConfigId = target.dashConfigId,
                orgId = target.orgId,
                isLabelClick = isLabelClick,
                drillInfo = drillInfo,
            )
        }
        val json = (result as? ApiSuccess)?.value as? JsonObject ?: return result
        return ApiSuccess(parseDrillColumns(json))
    }

    /**
     * base.tableDet holds one entry per table (displayName, objId); base.colDet holds, per objId,
     * that table's columns. A table absent from colDet gets no columns.
     */
    private fun parseDrillColumns(json: JsonObject): List<DrillColumnGroup> {
        val base = ChartJsonParser.getObject(json, "base") ?: return emptyList()
        val tables = ChartJsonParser.getObject(base, "tableDet") ?: return emptyList()
        val columns = ChartJsonParser.getObject(base, "colDet")
        return tables.keys.mapNotNull { key ->
            val table = ChartJsonParser.getObject(tables, key) ?: return@mapNotNull null
            val tableId = ChartJsonParser.getString(table, "objId") ?: ""
            val tableColumns = ChartJsonParser.getObject(columns, tableId)
            DrillColumnGroup(
                key = tableId,
                label = ChartJsonParser.getString(table, "displayName") ?: "",
                columns = tableColumns?.keys.orEmpty().mapNotNull { id ->
                    ChartJsonParser.getObject(tableColumns, id)?.let(ChartJsonParser::parseDrillColumn)
                },
            )
        }
    }
}
