package unnamed

import androidx.compose.runtime.Composable
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors

/**
 * The menus' default colours (renderContextMenu, once in ZadUiComponents, and setting rows), read from the app's theme
 * colours: text and labels in the primary text colour, subtitles and descriptions in the secondary one, the
 * popover background behind the menu and the menu divider between rows.
 */
@Composable
fun defaultMenuColors(): MenuColors {
    val theme = LocalThemeColors.current
    return MenuColors(
        titleColor = theme.primaryTextColor,
        subtitleColor = theme.secondaryTextColor,
        descriptionColor = theme.secondaryTextColor,
        labelColor = theme.primaryTextColor,
        iconColor = theme.iconTint,
        accentColor = theme.accent,
        containerColor = theme.popoverBGColor,
        dividerColor = theme.moreOptionDividerColor,
        placeholderColor = theme.placeholderColor,
        disabledColor = theme.disabledColor,
    )
}
