/*
 * Serializable text-formatting row keyed by tfId; all properties have defaults, so absent fields
 * decode to empty, false or null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TextFunctionRow(
    val tfId: String = "",
    val textBold: Boolean = false,
    val textItalic: Boolean = false,
    val textPrefix: String? = null,
    val textSuffix: String? = null,
    val textReplacement: String? = null
)
