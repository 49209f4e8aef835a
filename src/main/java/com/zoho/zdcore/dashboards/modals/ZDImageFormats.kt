/*
 * Serializable image record whose imgURLPrefix falls back to an empty string when omitted.
 */
package com.zoho.zdcore.dashboards.modals

import kotlinx.serialization.Serializable

@Serializable
data class ZDImageFormats(
    val dbId: Long,
    val objId: Long,
    val imgURLPrefix: String = ""
)
