package unnamed

import androidx.compose.ui.platform.LocalDensity

/**
 * The icon is built from the current UiMode and LocalDensity rather than stored.
 */
data class ZDEditMenuItem(
    val label: String?,
    val icon: ((UiMode, LocalDensity) -> ZDIcon)? = null,
    val contentDescription: String? = null,
    val onClick: () -> Unit
)
