/*
 * Serializable record of one organization's details, with every field defaulting to empty or
 * false.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class OrgDetailsModal {
    var orgId: String = ""
    var createdBy: String = ""
    var planName: String = ""
    var isDefault: Boolean = false
    var role: String = ""
}
