/*
 * Holds one share entry decoded by kotlinx.serialization, with absent fields defaulting to empty,
 * false or -1. Its method reports whether new permissions or column picks differ from the stored
 * ones.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class SharedInfo {
    val sharedTo: String = ""
    val sharedBy: String = ""
    val sharedToZuId: String = ""
    val sharedToGroupId: String = ""
    val permissionString: String = ""
    val permissions: ViewPermissions = ViewPermissions()
    val filterCriteria: String = ""
    var isInvalidCriteria: Boolean = false
        private set
    val inheritParentFilterCriteria: String = ""
    val sharedColumns: ArrayList<AllowedViewColumnModel> = arrayListOf()
    val vudColumns: ArrayList<AllowedViewColumnModel> = arrayListOf()
    val drillColumns: ArrayList<AllowedViewColumnModel> = arrayListOf()
    var isGroupShare: Boolean = false
        private set
    var isROUser: Boolean = false
        private set
    val publicPermLevel : Int = -1

    fun isAccessUpdateNeeded(newPermissions: ViewPermissions, newSelectedDrillColumns: List<AllowedViewColumnModel>, newSelectedVUDColumns: List<AllowedViewColumnModel>): Boolean {
        // The copies take only viewName and columns from each stored entry, and the constructor's
        // defaults fill everything else.
        val copiedVudColumns: List<AllowedViewColumnModel> = vudColumns.map { AllowedViewColumnModel(viewName = it.viewName, columns = it.columns) }
        val copiedDrillColumns: List<AllowedViewColumnModel> = drillColumns.map { AllowedViewColumnModel(viewName = it.viewName, columns = it.columns) }

        // A permission difference returns true at once, before any column list is compared.
        if (!permissions.isEqual(newPermissions)) return true
        else {
            if(newPermissions.drillDown) {
                // List equality is ordered, so the same columns in another order count as a
                // change. With drillDown off, differing drill lists are ignored.
                if (copiedDrillColumns != newSelectedDrillColumns) return true
            }
            if(newPermissions.vud) {
                if (copiedVudColumns != newSelectedVUDColumns) return true
            }
        }
        // Reached when the permissions match and every enabled column list matches, including two
        // empty lists.
        return false
    }

}
