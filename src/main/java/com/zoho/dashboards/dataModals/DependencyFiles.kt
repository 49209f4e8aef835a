/*
 * Groups dependency file items under a key. A non-null spatial file id makes the group spatial.
 */
package com.zoho.dashboards.dataModals

class DependencyFiles(
    val dependencyKey: String,
    var dependencyFileItems: ArrayList<DependencyFileItem> = arrayListOf(),
    val spatialFileId: Long? = null,
) {
    fun isSpatial(): Boolean {
        return spatialFileId != null
    }
}
