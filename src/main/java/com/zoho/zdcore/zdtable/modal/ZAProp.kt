/*
 * Pairs a required chartSelectedEl value with an optional PropSet, defaulting null.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.Serializable

@Serializable
data class ZAProp(
    val chartSelectedEl: ChartSelectedEl,
    val propSet: PropSet? = null
)
