/*
 * Serializable chart-selection settings; every field has a default, so a payload missing any key
 * still decodes.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.Serializable

@Serializable
data class ChartSelectedEl(
    val selectedGraph: String = "",
    val allowedGraphs: String = "",
    val isMultiY: Boolean = false,
    val userGrpSel: String? = null,
    val userSubGrpSel: String? = null,
    val subGraphType: String? = null,
)
