/*
 * Serializable org list with per-id checks; each check takes the first org whose id matches and
 * returns true when none does.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class OrgDetailsList {
    var orgList: List<OrgDetailsModal> = listOf()

    fun checkIsThisFreePlan(orgId: String): Boolean {
        val orgDetailsModal = orgList.find { orgDetailsModal -> orgDetailsModal.orgId == orgId }
        // Exact, case-sensitive comparison: a plan named "free" or "Free Trial" returns false.
        orgDetailsModal?.let { return orgDetailsModal.planName == "Free" } ?: return true
    }

    fun checkIsOrgAdmin(orgId: String): Boolean {
        val orgDetailsModal = orgList.find { orgDetailsModal -> orgDetailsModal.orgId == orgId }
        // An org that is not in the list is treated as admin
        orgDetailsModal?.let { return orgDetailsModal.role != OrgRoles.USER.value } ?: return true
    }
}
