/*
 * Serializable organization record; every field has a default, so keys absent from input decode as
 * empty strings or false.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class OrgDetailsModal {

    var orgName: String = ""
    var orgId: String = ""
    var createdBy: String = ""
    var planName: String = ""
    var isDefault: Boolean = false
    var role: String = ""
}
