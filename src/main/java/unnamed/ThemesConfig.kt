/*
 * Serializable theme settings with five optional string fields, each defaulting to null when
 * absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ThemesConfig(
    val themeColor: String? = null,
    val fontFamily: String? = null,
    val themeType: String? = null,
    val themeRowSpacing: String? = null,
    val themeZoom: String? = null
)
