/*
 * Serializable org list that answers per-org questions about plan and admin role by looking up the
 * org id.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class OrgDetailsList {
    var orgList = listOf<OrgDetailsModal>()
    /**
     * The first entry with a matching id decides the answer, and an id not in the list counts as a
     * free plan.
     */
    fun checkIsThisFreePlan(orgId: String): Boolean {
        var isFreePlan = true
        orgList.forEach {
            if (it.orgId == orgId) {
                isFreePlan = it.planName == "Free"
                return isFreePlan
            }
        }
        return isFreePlan
    }

    fun checkIsOrgAdmin(orgId: String): Boolean {
        // An org missing from the list is treated as a plain user
        var isAdmin = false
        orgList.find { it.orgId == orgId }?.let {
            // Any role other than the USER value counts as admin.
            isAdmin = it.role != OrgRoles.USER.value
        }
        return isAdmin
    }
}
