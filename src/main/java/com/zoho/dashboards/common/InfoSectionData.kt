/*
 * Immutable pair of title and value strings for one information entry.
 */
package com.zoho.dashboards.common

data class InfoSectionData(
    val infoTitle : String,
    val infoValue : String
)
