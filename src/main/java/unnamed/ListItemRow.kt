package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The list row of the share, drill, filter-option and pivot-settings screens, drawn as the kit's menu row ([ZDMenuRow])
 * of the same fields: [title] (the pivot settings row names it headString) with [subtitle] (supportingString) below,
 * the [leadingIcon] or the [startContent] selection mark before it, the [trailing] content at its end (hasSwitch), and a
 * separator while [showDivider]. [onClick] (onRowClick) runs on a tap while [enabled]. The menu row has no selected or
 * styled look of its own, so [style] and [selected] draw the row as it is.
 */
@Composable
fun ListItemRow(
    modifier: Modifier = Modifier,
    headString: String = "",
    title: String = headString,
    supportingString: String? = null,
    subtitle: String? = supportingString,
    hasSwitch: SettingsTrailingContent = NoTrailingContent,
    trailing: SettingsTrailingContent = hasSwitch,
    leadingIcon: IconSpec? = null,
    startContent: MenuLeadingSelection? = null,
    style: ListItemRowStyle = ListItemRowStyle.Default,
    selected: Boolean = false,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    onRowClick: () -> Unit = {},
    onClick: () -> Unit = onRowClick,
) {
    val colors = ZDMenuItemDefaults.colors()
    ZDMenuRow(
        modifier = modifier,
        item = ZDMenuItem(
            label = title,
            description = subtitle,
            leadingSelection = startContent,
            leadingIcon = leadingIcon?.let { icon -> @Composable { ZDIcon(icon = icon, size = IconSize.Large, tint = colors.contentColor) } },
            trailing = trailing,
            showSeparator = showDivider,
            enabled = enabled,
            onClick = onClick,
        ),
        colors = colors,
    )
}
