/*
 * Serializable model of one view's share settings: allow flags, involved views, optional filter,
 * VUD and drill-down details, and permissions.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ViewDetailsForShare {
    /**
     * Every property has a default, so decoding accepts input that omits any key.
     */
    val viewId: String = ""
    val viewName: String = ""
    /**
     * Only viewType and isWorkspaceAdmin are var, so only they can be changed after decoding.
     */
    var viewType: String = ""
    val isDrillAllowed: Boolean = false
    val drillEditAllowed: Boolean = false
    val isVudAllowed: Boolean = false
    val vudEditAllowed: Boolean = false
    val isInsightAllowed: Boolean = false
    val involvedViews: List<InvolvedViewModel> = emptyList()
    val filterDetails: FilterDetailModel? = null
    val vudDetails: VUDDetailsModel? = null
    val drillDownDetails: DrillDownDetailsModel? = null
    val allowedPermissions: ViewPermissions = ViewPermissions()
    var isWorkspaceAdmin: Boolean = false
}
