/*
 * Serializable model holding two column lists: a default list that cannot be reassigned and an
 * allowed-column list that can.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class VUDDetailsModel {
    val defaultVudColumns: List<AllowedViewColumnModel> = listOf()

    var vudAllowedColumns: List<AllowedViewColumnModel> = listOf()
}
