/*
 * Turns a ZDMenuItem into one ListItemRow. It adds the item's test tag, maps the item's trailing
 * kind to a row trailing spec, works out a checked state, and builds the row's colors from
 * MenuColors plus two text colors of the current theme.
 */
package unnamed

// Moved unchanged out of ZadUiComponents.kt: its only caller, ComposableLambdaInvoker, is named by nothing.

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun renderTextFieldLayout(
    interactionModifier: Modifier = Modifier,
    item: ZDMenuItem,
    colors: MenuColors = defaultMenuColors(),
) {
    val tagModifier = item.testTag?.let { Modifier.testTag(it) } ?: Modifier
    // The test tag goes first in the chain, ahead of whatever the caller passes.
    val rowModifier = tagModifier.then(interactionModifier)
    val supportingContent = buildSupportingText(item)
    // Each trailing kind maps to its row form; CustomTrailingContent's content is carried as
    // RowTrailingCheck.
    val trailingSpec = when (val trailing = item.trailing) {
        is TrailingArrow -> RowTrailingArrow
        is TrailingToggle -> RowTrailingToggle(trailing.checked)
        is SwitchTrailing -> RowSwitchTrailing(trailing.checked)
        is CustomTrailingContent -> RowTrailingCheck(trailing.content)
        is TrailingNone -> RowTrailingNone
    }
    // The leading selection wins when present. Otherwise only a TrailingToggle supplies a value,
    // and any other trailing, SwitchTrailing included, leaves checked null.
    val checked: Boolean? = item.leadingSelection?.selected ?: (item.trailing as? TrailingToggle)?.checked
    val themeColors = LocalThemeColors.current
    ListItemRow(
        rowModifier,
        item.title,
        item.subtitle,
        item.description,
        supportingContent,
        trailingSpec,
        item.selected,
        item.highlighted,
        item.enabled,
        checked,
        ListItemVariant(
            colors.titleColor,
            colors.subtitleColor,
            colors.labelColor,
            colors.iconColor,
            colors.dividerColor,
            colors.descriptionColor,
            colors.accentColor,
            colors.containerColor,
            themeColors.primaryTextColor,
            themeColors.secondaryTextColor,
            colors.disabledColor,
        ),
        item.onClick,
    )
}
