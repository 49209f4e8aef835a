package unnamed

import com.zoho.zadashboards.R

/**
 * The drill sheet's end for a closed column group: the drill group's unexpanded-state drawable, drawn small in the
 * secondary text colour as its open sibling ([CollapseIcon]) is.
 */
val expandIcon: SettingsTrailingContent = CustomTrailingContent {
    ZDIcon(
        icon = DrawableIcon(R.drawable.drill_group_unexpanded_black),
        contentDescription = null,
        size = IconSize.Small,
        tint = LocalColors.current.textSecondary,
    )
}
