package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

/**
 * This class holds the complete structure of the data needed for share creation
 * including drill details, VUD details and permission details
 */
@Serializable
class ViewDetailsForShare {
    val viewId: String = ""
    val viewName: String = ""
    var viewType:String=""
    /**
     * Private setters mean these values change only through deserialization; a key missing from
     * the input keeps its false or null default.
     */
    var isDrillAllowed: Boolean = false
        private set
    var drillEditAllowed: Boolean = false
        private set
    var isVudAllowed: Boolean = false
        private set
    var vudEditAllowed: Boolean = false
        private set
    var isInsightAllowed: Boolean = false
        private set
    val involvedViews: List<InvolvedViewModel> = emptyList()
    var filterDetails: FilterDetailModel? = null
        private set
    var vudDetails: VUDDetailsModel? = null
        private set
    var drillDownDetails: DrillDownDetailsModel? = null
        private set
    val allowedPermissions: ViewPermissions = ViewPermissions()
    /**
     * Unlike the permission flags, this remains writable after decoding.
     */
    var isWorkspaceAdmin: Boolean = false
}
