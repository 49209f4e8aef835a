package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** The colours of a [ZDMenuRow]: its label and icons, its description and caption, and the separator below it. */
@Immutable
data class ZDMenuItemColors(
    val contentColor: Color,
    val secondaryColor: Color,
    val dividerColor: Color,
)

object ZDMenuItemDefaults {
    /** The row colours, each defaulting to the app palette's primary text, secondary text and divider colour. */
    @Composable
    fun colors(
        contentColor: Color = LocalZDColors.current.textPrimary,
        secondaryColor: Color = LocalZDColors.current.textSecondary,
        dividerColor: Color = LocalZDColors.current.divider,
    ): ZDMenuItemColors = ZDMenuItemColors(contentColor, secondaryColor, dividerColor)
}

/**
 * One row of a design-kit menu or list, drawn from its [ZDMenuItem]: the leading selection mark or icon, the label
 * (in the error colour when [ZDMenuItem.isError]) with its description and caption below, and the trailing content
 * at the end (a switch, the action arrow, or the caller's own content; [NoTrailingContent] shows nothing). The whole
 * row is clickable while the item is enabled; a separator follows it when [ZDMenuItem.showSeparator] is set, and
 * [ZDMenuItem.onRowPositioned] receives the row's bounds in the window.
 */
@Composable
fun ZDMenuRow(
    modifier: Modifier = Modifier,
    item: ZDMenuItem,
    colors: ZDMenuItemColors = ZDMenuItemDefaults.colors(),
) {
    val onRowPositioned = item.onRowPositioned
    Column(
        modifier = modifier
            .then(if (item.testTag != null) Modifier.testTag(item.testTag) else Modifier)
            .then(
                if (onRowPositioned != null) {
                    Modifier.onGloballyPositioned { coordinates -> onRowPositioned(coordinates.boundsInWindow()) }
                } else {
                    Modifier
                }
            ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = item.enabled, onClick = item.onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val leadingSelection = item.leadingSelection
            if (leadingSelection != null) {
                // The mark keeps its place when unselected, so selected and unselected labels line up.
                Box(modifier = Modifier.size(IconSize.Large.iconSize()), contentAlignment = Alignment.Center) {
                    if (leadingSelection.selected) {
                        ZDIcon(icon = DoneIcon, size = IconSize.Large, tint = colors.contentColor)
                    }
                }
            }
            item.leadingIcon?.invoke()
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = item.label,
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (item.isError) LocalZDColors.current.error else colors.contentColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                item.description?.let {
                    Text(text = it, style = MaterialTheme.typography.bodyMedium, color = colors.secondaryColor)
                }
                item.caption?.let {
                    Text(text = it, style = MaterialTheme.typography.bodySmall, color = colors.secondaryColor)
                }
            }
            when (val trailing = item.trailing) {
                is SwitchTrailing -> Switch(checked = trailing.checked, onCheckedChange = null, enabled = item.enabled)
                ActionTrailingContent -> ZDIcon(icon = SubViewArrowIcon, size = IconSize.Medium, tint = colors.secondaryColor)
                is CustomTrailingContent -> trailing.content()
                is SelectionIndicator -> if (trailing.selected) ZDIcon(icon = DoneIcon, size = IconSize.Large, tint = colors.contentColor) else Unit
                else -> Unit
            }
        }
        if (item.showSeparator) {
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = colors.dividerColor)
        }
    }
}
