/*
 * A Room row that stores one report's data as a single string. The caller supplies the id key, and
 * the row also holds workspace, config and dashboard ids.
 */
package com.zoho.dashboards.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = ReportDataTable.name
)
data class ReportDataEntity (
    @PrimaryKey
    var id: Long,

    @ColumnInfo(name = ReportDataTable.wId)
    var wid: Long,

    @ColumnInfo(name = ReportDataTable.configId)
    var configId: Long,

    @ColumnInfo(name = ReportDataTable.dId)
    var did: Long,

    @ColumnInfo(name = ReportDataTable.data)
    var data: String
)
