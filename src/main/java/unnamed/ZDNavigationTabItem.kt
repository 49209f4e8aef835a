package unnamed

import androidx.compose.runtime.Composable

/**
 * Navigation tab item.
 *
 * @param label Tab title.
 * @param icon Optional icon.
 * @param contentDescription Accessibility label for the icon.
 * @property testTag Test tag for UI automation.
 */
data class ZDNavigationTabItem(
    val label: String? = null,
    val icon: (@Composable () -> Unit)? = null,
    val contentDescription: String,
    val testTag: String? = null,
)
