/*
 * Maps each workspace to one row of the Room table workspace, giving every column a default so a
 * row object can be built empty and filled field by field.
 */
package com.zoho.dashboards.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * On insert, Room treats an id of 0 as unset and assigns a new one.
 */
@Entity(tableName = "workspace")
data class WorkspaceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var name: String = "",
    var description: String = "",
    var createdBy: String = "",
    var modifiedBy: String = "",
    var isShared: Boolean = false,
    var isFavorite: Boolean = false,
    var createdTime: Long = 0,
    var modifiedTime: Long = 0,
    var lastAccessedTime: Long = 0,
    var zuid: Long = 0,
    var isUserPhotoExist: Boolean = false,
    var sharedBy: String = "",
    var lastUpdatedAt: Long = 0,
    var department: String = "",
    var connectorName: String = "",
    var orgId: Long = 0,
    var defaultView: String = "",
    var isGallery: Boolean = false,
    var sortOrder: Int = 0,
    var isLayoutDirty: Int = 0
)
