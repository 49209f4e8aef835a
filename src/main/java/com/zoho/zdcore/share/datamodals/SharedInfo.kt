/*
 * Holds one sharing entry read through kotlinx.serialization, where absent fields default to empty
 * strings, empty lists, false or -1. Its method compares the stored permissions and column
 * selections with newly chosen ones to decide whether access must be updated.
 */
package com.zoho.zdcore.share.datamodals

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
    /**
     * Private setters let outside code only read this flag.
     */
    var isInvalidCriteria:Boolean = false
        private set
    val inheritParentFilterCriteria: String = ""
    val sharedColumns: ArrayList<AllowedViewColumnModel> = ArrayList()
    val vudColumns: ArrayList<AllowedViewColumnModel> = ArrayList()
    val drillColumns: ArrayList<AllowedViewColumnModel> = ArrayList()
    var isGroupShare: Boolean = false
        private set
    var isROUser:Boolean = false
        private set
    val publicPermLevel : Int=-1

    fun isAccessUpdateNeeded(
        newPermissions: ViewPermissions,
        newSelectedDrillColumns: List<AllowedViewColumnModel>,
        newSelectedVUDColumns: List<AllowedViewColumnModel>,
    ): Boolean {

        // Rebuilds each entry with only viewName and columns, so the list comparison below looks
        // at just those two fields.
        val existVud =
            vudColumns.map { AllowedViewColumnModel(viewName = it.viewName, columns = it.columns) }
        val existDrill =
            drillColumns.map { AllowedViewColumnModel(viewName = it.viewName, columns = it.columns) }

        val modifiedPermissions = !permissions.isEqual(newPermissions)

        // Drill columns only count when the new permissions enable drillDown, so with drillDown
        // false even differing lists give false.
        val modifiedDrillColumns = if(newPermissions.drillDown){
            existDrill != newSelectedDrillColumns
        } else{
            false
        }

        val modifiedVudColumns = if(newPermissions.vud){
            existVud != newSelectedVUDColumns
        } else{
            false
        }

        // Any single change is enough to need an update.
        return modifiedPermissions || modifiedDrillColumns || modifiedVudColumns
    }
}
