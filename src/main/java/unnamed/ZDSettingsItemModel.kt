package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * One settings row: its [title] and [description], what it shows at its end, whether a separator follows it, whether
 * it takes clicks, its test tag and its click. It is drawn as the menu row of the same fields ([toMenuItem]).
 */
data class ZDSettingsItemModel(
    val title: String,
    val description: String? = null,
    val trailing: SettingsTrailingContent,
    val showDivider: Boolean = false,
    val enabled: Boolean = true,
    val testTag: String? = null,
    val onClick: () -> Unit,
) {
    fun toMenuItem(): ZDMenuItem = ZDMenuItem(
        label = title,
        description = description,
        trailing = trailing,
        showSeparator = showDivider,
        enabled = enabled,
        testTag = testTag,
        onClick = onClick,
    )
}

/** A settings row's switch, on when [checked]: the menu row's switch trailing content. */
fun ZDSettingsToggle(checked: Boolean): SettingsTrailingContent = SwitchTrailing(checked)

/** A settings row's colours: the colour of its switch when on, and the menu row's own colours. */
@Immutable
data class ZDSettingsItemColors(
    val checkedColor: Color,
    val itemColors: ZDMenuItemColors,
)

/** The settings row colours: [checkedColor] for the switch when on (the palette's accent by default). */
@Composable
fun zdSettingsItemColors(
    checkedColor: Color = LocalZDColors.current.accent,
): ZDSettingsItemColors = ZDSettingsItemColors(checkedColor, ZDMenuItemDefaults.colors())
