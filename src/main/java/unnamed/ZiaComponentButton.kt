/*
 * Serializable button spec: label text and an execute string are required, while icon,
 * capitalisation and button-type fields are optional and null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZiaComponentButton(
    val text: String,
    val execute: String,
    val hasIcon:Boolean? = null,
    val svgIconId: String? = null,
    val isCapNotNeeded: Boolean? = null,
    val buttonType: ShareAction? = null
) {
    override fun toString(): String =
        "ZDAskZiaComponentButton(text=$text, execute=$execute, hasIcon=$hasIcon, svgIconId=$svgIconId, isCapNotNeeded=$isCapNotNeeded, buttonType=$buttonType)"
}
