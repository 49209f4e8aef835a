/*
 * Room row for report_table holding one report's metadata, workspace and dashboard ids and a raw
 * data string; every column has a default, so an instance can be created empty and filled in.
 */
package com.zoho.dashboards.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zoho.dashboards.dataModals.DashboardsChartType

@Entity(tableName = "report_table")
data class ReportEntity(
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0,
    var wid: Long = 0,
    var did: Long = 0,
    var folderId: Long = 0,
    var name: String = "",
    var description: String = "",
    var createdBy: String = "",
    var modifiedBy: String = "",
    var createdTime: Long = 0,
    var modifiedTime: Long = 0,
    var type: String = "",
    var isFavorite: Boolean = false,
    var isShared: Boolean = false,
    var hasAdminPermission: Boolean = false,
    var sharedBy: String = "",
    var data: String = "",
    var lastUpdatedAt: Long = 0,
    var orgId: Long = 0,
    var graphType: String = "",
    var graphSubType: String = ""
) {

    /**
     * Recomputed on each read from type; having no backing field, it is not stored as a column.
     */
    val metaChartType
        get() = DashboardsChartType.getType(type)
}
