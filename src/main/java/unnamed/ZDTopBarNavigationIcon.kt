package unnamed

import androidx.compose.runtime.Composable

/**
 * A [ZDTopBar]'s button beside the title that opens something of its own (the workspace's folder
 * hierarchy): [onClick] opens it, [contentDescription] names the button, and [content] (a dropdown)
 * is anchored to the button.
 */
class ZDTopBarNavigationIcon(
    val onClick: () -> Unit,
    val contentDescription: String,
    val content: @Composable () -> Unit,
)
