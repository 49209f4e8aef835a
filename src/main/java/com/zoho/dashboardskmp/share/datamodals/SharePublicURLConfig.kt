/*
 * Serializable public-link settings in which every field has a default, so decoding fills any
 * absent key, and the permission level starts at 0.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class SharePublicURLConfig(
    val publicPermLevel: Int = 0,
    val isListed: Boolean = false,
    val orgName: String = "",
    val businessOrgName: String = "",
    val isOrgPublicAllowed: Boolean = false,
    val isBussOrgPublicAllowed: Boolean = false
)
