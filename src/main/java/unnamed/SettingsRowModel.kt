package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One settings row: its [title], what it shows at its end, whether a separator follows it, its test tag and its
 * click. It is drawn as the menu row of the same fields ([toMenuItem]).
 */
data class SettingsRowModel(
    val title: String,
    val trailing: SettingsTrailingContent,
    val showDivider: Boolean = false,
    val testTag: String? = null,
    val onClick: () -> Unit,
) {
    fun toMenuItem(): ZDMenuItem =
        ZDMenuItem(label = title, trailing = trailing, showSeparator = showDivider, testTag = testTag, onClick = onClick)
}

/** A settings row's colours: the fill behind the row and the menu row's own colours. */
data class SettingsRowColors(
    val containerColor: Color,
    val itemColors: ZDMenuItemColors,
)
