/*
 * Room row for layout_table, keyed by a caller-supplied id, storing layout JSON and web layout
 * JSON.
 */
package com.zoho.dashboards.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "layout_table")
data class LayoutEntity(
    @PrimaryKey(autoGenerate = false)
    var id:Long,
    var layoutJson: String,
    var webLayoutJson: String = "{}"
)
