/*
 * Serializable pair of default and allowed VUD column lists; only vudAllowedColumns can be
 * reassigned.
 */
package com.zoho.dashboardskmp.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class VUDDetailsModel {
    val defaultVudColumns: List<AllowedViewColumnModel> = listOf()
    var vudAllowedColumns: List<AllowedViewColumnModel> = listOf()
}
