package com.zoho.dashboards.database

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor for this class
 * on the JVM.
 */
data class DashboardEntity(
    var id: Long = 0L,
    var wid: Long = 0L,
    var orgId: Long = 0L,
    var folderId: Long = 0L,
    var name: String = "",
    var description: String = "",
    var createdBy: String = "",
    var modifiedBy: String = "",
    var isShared: Boolean = false,
    var isFavorite: Boolean = false,
    var hasAdminPermission: Boolean = false,
    var createdTime: Long = 0L,
    var modifiedTime: Long = 0L,
    var lastAccessedTime: Long = 0L,
    var zuid: Long = 0L,
    var isUserPhotoExist: Boolean = false,
    var sharedBy: String = "",
    var lastUpdatedAt: Long = 0L,
    var isGlobalUFEnabled: Boolean = false,
    var isLayoutDirty: Int = 0
) {
    // Not a column: the Dashboards table (schema 23) has none for it, so a row read back says false.
    var tabbedDashboard: Boolean = false
}
