package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

/** How a list row is coloured: the menu row's colours. */
@Immutable
data class ListRowStyle(
    val colors: ZDMenuItemColors,
)

/** The list row's default style: the menu row's default colours. */
val DefaultRowStyle: ListRowStyle
    @Composable
    get() = ListRowStyle(ZDMenuItemDefaults.colors())

/**
 * One list row: its [title], the caller's [trailingContent] at its end, a divider below when [showDivider]; drawn as
 * the menu row ([ZDMenuRow]) of the same fields.
 */
@Composable
fun ListRow(
    modifier: Modifier = Modifier,
    title: String,
    trailingContent: (@Composable () -> Unit)? = null,
    style: ListRowStyle = DefaultRowStyle,
    showDivider: Boolean = false,
    onClick: () -> Unit,
) {
    ZDMenuRow(
        modifier = modifier,
        item = ZDMenuItem(
            label = title,
            trailing = if (trailingContent != null) CustomTrailingContent(trailingContent) else NoTrailingContent,
            showSeparator = showDivider,
            onClick = onClick,
        ),
        colors = style.colors,
    )
}
