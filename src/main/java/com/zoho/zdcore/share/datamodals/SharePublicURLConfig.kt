package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

/**
 * A class containing statuses of public link configurations for a document.
 *
 * @property publicPermLevel  Public permission level for the link
 * @property isListed         Whether the link is listed
 * @property orgName           Organization name
 * @property businessOrgName  Business organization name
 * @property isOrgPublicAllowed  Public link access to organization allowed
 * @property isBussOrgPublicAllowed  Public link access to business organization allowed
 */

@Serializable
class SharePublicURLConfig (
    val publicPermLevel:Int = 0,
    val isListed:Boolean  = false,
    val orgName:String="",
    val businessOrgName:String="",
    val isOrgPublicAllowed:Boolean=false,
    val isBussOrgPublicAllowed:Boolean=false
)
