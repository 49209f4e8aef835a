/*
 * Stores each dashboard report in the Dashboard_Reports table, turning its report meta into JSON
 * text on write and back into a ZDViewMeta.DashboardReport on read. The two default methods wrap
 * the raw @Query members, so callers holding DashboardReportData never handle the stored text.
 */
package com.zoho.dashboards.database

import androidx.room.Query
import com.zoho.zdcore.modals.ZDViewMeta
import kotlinx.serialization.json.Json

/** The Dashboard_Reports table's members, shared by the dashboards DAO and the gallery DAO. */
interface DashboardReportsDAO {
    // Dashboard reports (DashboardReportData) live in the Dashboard_Reports table, the report meta
    // stored as its JSON text.

    @Query("INSERT OR REPLACE INTO Dashboard_Reports (DID, ConfigID, ReportMeta, JsonData, LastUpdatedAt) VALUES (:dashboardId, :configId, :reportMeta, :jsonData, :lastUpdatedAt)")
    fun insertDashboardReport(dashboardId: Long, configId: Long, reportMeta: String, jsonData: String?, lastUpdatedAt: Long)

    /**
     * Encodes with the default Json configuration, which is the same one getDashboardReport and
     * the gallery relation loader decode with, so the text round-trips.
     */
    fun insertDashboardReport(report: DashboardReportData) = insertDashboardReport(
        report.dashboardId, report.configId,
        Json.encodeToString(ZDViewMeta.DashboardReport.serializer(), report.reportMeta),
        report.jsonData, report.lastUpdatedAt
    )

    /**
     * The column aliases match DashboardReportRow's property names so each row maps straight onto
     * it. Returns null when no row has both ids.
     */
    @Query("SELECT DID AS dashboardId, ConfigID AS configId, ReportMeta AS reportMeta, JsonData AS jsonData, LastUpdatedAt AS lastUpdatedAt FROM Dashboard_Reports WHERE DID = :dashboardId AND ConfigID = :configId")
    fun getDashboardReportRow(dashboardId: Long, configId: Long): DashboardReportRow?

    fun getDashboardReport(dashboardId: Long, configId: Long): DashboardReportData? =
        getDashboardReportRow(dashboardId, configId)?.let {
            // A missing row yields null before any decoding. A ReportMeta that is not valid JSON
            // for DashboardReport makes the decode throw.
            DashboardReportData(
                it.dashboardId, it.configId,
                Json.decodeFromString(ZDViewMeta.DashboardReport.serializer(), it.reportMeta),
                it.jsonData, it.lastUpdatedAt
            )
        }

    /**
     * An empty configIds list deletes nothing, since ConfigID IN () matches no row.
     */
    @Query("DELETE FROM Dashboard_Reports WHERE DID = :dashboardId AND ConfigID IN (:configIds)")
    fun deleteDashboardReportRows(dashboardId: Long, configIds: List<Long>)
}
