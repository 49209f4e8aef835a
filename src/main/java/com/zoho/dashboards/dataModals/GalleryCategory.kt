/*
 * Pairs an id and category type with a growable workspace list.
 */
package com.zoho.dashboards.dataModals

class GalleryCategory(
    val id: Int,
    val categoryType: GalleryCategoryType
) {
    var connectedWorkspaces = ArrayList<WorkSpaceProperties>()
}
