/*
 * Serializable holder that Gson fills from the RESOLVEDLIST JSON key.
 */
package com.zoho.dashboards.dataModals

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeoUnknownDetailsModal(
    @SerializedName("RESOLVEDLIST")
    val resolvedList: Map<String, ArrayList<Any?>>
): Serializable
