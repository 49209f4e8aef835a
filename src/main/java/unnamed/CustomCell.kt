/*
 * Serializable cell with display text, a style and an optional insId.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CustomCell(
    val displayValue: String,
    val styleName: CellType,
    val insId: String = "",
) : BaseCell(styleName)
