/*
 * Describes one menu row: its text, an optional leading selection or icon, trailing content, a
 * click handler, display flags, and an optional callback that receives a Rect.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import androidx.compose.ui.geometry.Rect

/**
 * Only label, trailing and onClick lack defaults, so every other property may be omitted.
 */
data class ZDMenuItem(
    val label: String,
    val description: String? = null,
    val caption: String? = null,
    val leadingSelection: MenuLeadingSelection? = null,
    val leadingIcon: (@Composable @UiComposable () -> Unit)? = null,
    val trailing: SettingsTrailingContent,
    val showSeparator: Boolean = false,
    val isError: Boolean = false,
    val enabled: Boolean = true,
    val testTag: String? = null,
    val onClick: () -> Unit,
    val onRowPositioned: ((Rect) -> Unit)? = null,
)
