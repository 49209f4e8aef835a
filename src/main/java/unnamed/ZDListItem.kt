package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** What a list item shows at its end: a switch in the given state, or the arrow to the next screen. */
sealed class ZDListItemTrailing {
    data class Switch(val checked: Boolean) : ZDListItemTrailing()

    data object Navigation : ZDListItemTrailing()

    data object Chevron : ZDListItemTrailing()

    /** The menu row's trailing content of the same sense. */
    fun toTrailingContent(): SettingsTrailingContent = when (this) {
        is Switch -> SwitchTrailing(checked)
        Navigation, Chevron -> ActionTrailingContent
    }
}

/** A list item's colours: leading icons, the trailing arrow/description, and the fill behind the row. */
@Immutable
data class ZDListItemColors(
    val leadingIconColor: Color,
    val trailingContentColor: Color,
    val containerColor: Color,
)

/** The list item colours, defaulting to the palette's secondary text colour and surface fill. */
@Composable
fun zdListItemColors(
    leadingIconColor: Color = LocalZDColors.current.textSecondary,
    trailingContentColor: Color = LocalZDColors.current.textSecondary,
    containerColor: Color = LocalZDColors.current.surface,
): ZDListItemColors = ZDListItemColors(leadingIconColor, trailingContentColor, containerColor)

/**
 * One list row: [headlineContent] with its [trailingContent], a separator below unless it [isLast], on the colours'
 * container fill; drawn as the menu row ([ZDMenuRow]) of the same fields.
 */
@Composable
fun ZDListItem(
    modifier: Modifier = Modifier,
    headlineContent: String,
    trailingContent: ZDListItemTrailing,
    isLast: Boolean = false,
    colors: ZDListItemColors = zdListItemColors(),
    onClick: () -> Unit,
) {
    ZDMenuRow(
        modifier = modifier.background(colors.containerColor),
        item = ZDMenuItem(
            label = headlineContent,
            trailing = trailingContent.toTrailingContent(),
            showSeparator = !isLast,
            onClick = onClick,
        ),
        colors = ZDMenuItemDefaults.colors(secondaryColor = colors.trailingContentColor),
    )
}

/** One list row with a [title], an optional [subtitle] below it and its [trailing] content; drawn as [ZDMenuRow]. */
@Composable
fun ZDListItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    trailing: ZDListItemTrailing,
    onClick: () -> Unit,
) {
    ZDMenuRow(
        modifier = modifier,
        item = ZDMenuItem(label = title, description = subtitle, trailing = trailing.toTrailingContent(), onClick = onClick),
    )
}
