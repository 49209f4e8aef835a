/*
 * Holds a dashboard theme's type, optional background and font family, read from the key
 * "font.family".
 */
package com.zoho.zdcore.dashboards.modals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZDWebThemeModal(
    val type: String,
    val background: String? = null,
    @SerialName("font.family") val fontFamily: String? = null
)
