package unnamed

import androidx.compose.runtime.Composable

/**
 * The workspace picker of the top app bar's title (topAppBar's pickerConfig): the click label read out for the
 * title, what a click on it does, and the dropdown drawn under the title.
 */
class ZWSPickerConfig(
    val label: String,
    val onClick: () -> Unit,
    val dropdownContent: @Composable () -> Unit,
)
