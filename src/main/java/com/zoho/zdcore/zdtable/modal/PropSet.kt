/*
 * Holds optional sparkline color and type maps, serialized under dotted JSON keys; both default to
 * null.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PropSet(
    @SerialName("sparkline.color")
    val sparklineColor: Map<String, Map<String, String>>? = null,
    @SerialName("sparkline.type")
    val sparklineType: Map<String, Map<String, String>>? = null,
)
