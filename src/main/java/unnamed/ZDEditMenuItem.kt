/*
 * Describes one edit menu entry; its optional icon is a function of UiMode and Density rather than
 * a fixed value.
 */
package unnamed

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

data class ZDEditMenuItem(
    val label: String?,
    val icon: ((UiMode, Density) -> ZDIcon)? = null,
    val contentDescription: String? = null,
    val onClick: () -> Unit
)
