/*
 * Shows the pop-up menu for a pivot-table cell in Compose, built from an ordered list of action
 * objects that the caller supplies. ZDPivotCellMoreOptions keeps one piece of state. While that
 * state is null, buildMenuSections walks the actions in order and groups them into sections at
 * headers and section breaks. Each action becomes a menu item whose click goes to
 * onExpandOrCollapse or onOtherActions. The "Show total as" entry instead sets the state, which
 * swaps the menu for a single section of aggregation choices; picking a choice, or dismissing the
 * menu, clears the state again.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpOffset
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.utils.zdClickable
import unnamed.AggregationType
import unnamed.CallNumber as CallAction
import unnamed.ComposableTrailingContent
import unnamed.CopyOperation
import unnamed.DirectRowCell
import unnamed.EntireRowCell
import unnamed.MenuHeader
import unnamed.MenuHeaderType
import unnamed.NamedItem
import unnamed.NoTrailingContent
import unnamed.OpenImage
import unnamed.OpenUrl
import unnamed.PivotCellOption as PivotCellMoreOptionsAction
import unnamed.PivotStructDetail
import unnamed.RemoveSort
import unnamed.ResizeColumn as ResizeAction
import unnamed.SeparatorItem
import unnamed.ShowTotalAsOption
import unnamed.SortBy
import unnamed.SubMenuTrailingContent
import unnamed.TooltipItem
import unnamed.ViewUnderlyingData
import unnamed.WildcardRowCell
import unnamed.ZDMenuItem
import unnamed.ZDMenuSection
import unnamed.ZDDropdownMenu as ZDSectioned

@Composable
fun ZDPivotCellMoreOptions(
    headerDetail: PivotStructDetail,
    displayMenu: Boolean,
    outletId: DpOffset,
    pivotCellActions: List<PivotCellMoreOptionsAction>,
    onDismiss: () -> Unit,
    onExpandOrCollapse: (NamedItem) -> Unit,
    onOtherActions: (PivotCellMoreOptionsAction, Boolean?) -> Unit
) {

    // Internal UI state for "Show total as" drill-down.
    // null → normal sectioned menu. non-null → "Show total as" selection sub-menu.
    val context = LocalContext.current
    // Set by the "Show total as" entry and set back to null after a choice is picked or the menu
    // is dismissed, so the next time the menu opens it starts from the normal sections.
    var selectedCellOptions by remember { mutableStateOf<ShowTotalAsOption?>(null) }

    // The list is rebuilt whenever any key changes. Keying on selectedCellOptions is what switches
    // the menu between the normal and sub-menu forms. Callers that pass new lambda instances on
    // each recomposition also cause a rebuild each time.
    val sectionObjects: List<ZDMenuSection> = remember(pivotCellActions, selectedCellOptions, headerDetail, onExpandOrCollapse, onOtherActions) {
        // A delegated local cannot be smart-cast, hence the !! below. The click lambda reads the
        // state when it is tapped, and it is only reachable while this non-null branch is
        // displayed.
        if (selectedCellOptions != null) {
            // "Show total as" flattened single sub-menu.
            listOf(
                ZDMenuSection(
                    title = context.getString(R.string.zd_pivot_show_total_as),
                    items = selectedCellOptions!!.options.map { item ->
                        ZDMenuItem(
                            label = getDisplayName(item, context),
                            trailing = NoTrailingContent,
                            testTag = ZDPivotMenuTestTags.showTotalAsOption(item),
                            onClick = {
                                onOtherActions(ShowTotalAsOption.withSelection(selectedCellOptions!!, item), null)
                                selectedCellOptions = null
                            }
                        )
                    }
                )
            )

        } else {
            // Normal flattened sectioned menu.
            buildMenuSections(context, headerDetail, pivotCellActions, onExpandOrCollapse, onOtherActions) {
                // Only state is changed here; the new key value makes remember rebuild the list
                // into the sub-menu form.
                selectedCellOptions = it
            }
        }
    }

    // Clearing the state before calling onDismiss means a dismissed sub-menu is not shown again
    // when displayMenu next becomes true.
    ZDSectioned(
        expanded = displayMenu,
        onDismissRequest = {
            selectedCellOptions = null
            onDismiss()
        },
        sections = sectionObjects,
        testTag = "zd_pivot_cell_more_options_menu"
    )
}

/**
 * The when has no else branch, so it must cover every AggregationType value; a new value needs its
 * own string resource here.
 */
private fun getDisplayName(
    item: AggregationType,
    context: Context
) = context.getString(
    when (item) {
        AggregationType.ACTUAL -> R.string.zd_pivot_show_total_as_actual
        AggregationType.SUM -> R.string.zd_pivot_show_total_as_sum
        AggregationType.AVG -> R.string.zd_pivot_show_total_as_avg
        AggregationType.MIN -> R.string.zd_pivot_show_total_as_min
        AggregationType.MAX -> R.string.zd_pivot_show_total_as_max
    }
)

/**
 * The string resource is picked by subtype and by the expand flag, and name() is passed as its
 * format argument. For example, a DirectRowCell with expand = true uses
 * zd_pivot_expand_actions_direct filled with its name. Any other NamedItem subtype throws.
 */
private fun getForActionName(
    pivotCellActions: NamedItem,
    context: Context
) = context.getString(
    when (pivotCellActions) {
        is DirectRowCell -> if (pivotCellActions.expand) R.string.zd_pivot_expand_actions_direct else R.string.zd_pivot_collapse_actions_direct
        is EntireRowCell -> if (pivotCellActions.expand) R.string.zd_pivot_expand_actions_entire else R.string.zd_pivot_collapse_actions_entire
        is WildcardRowCell -> if (pivotCellActions.expand) R.string.zd_pivot_expand_actions_wildcard else R.string.zd_pivot_collapse_actions_wildcard
        else -> throw NoWhenBranchMatchedException()
    },
    pivotCellActions.name()
)

/**
 * The icon is a drawable resource id that is resolved by painterResource when the leading slot is
 * composed. The content description is null, so accessibility relies on the label.
 */
private fun actionItem(
    label: String,
    icon: Int,
    testTag: String,
    onClick: () -> Unit
) = ZDMenuItem(
    label = label,
    leadingIcon = {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
    },
    trailing = NoTrailingContent,
    testTag = testTag,
    onClick = onClick
)

/**
 * Turns the ordered actions into sections. The order of cellOptions alone fixes the layout, and
 * items gather into the open section until a break.
 */
private fun buildMenuSections(
    context: Context,
    structDetail: PivotStructDetail,
    cellOptions: List<PivotCellMoreOptionsAction>,
    onExpandOrCollapse: (NamedItem) -> Unit,
    onOtherActions: (PivotCellMoreOptionsAction, Boolean?) -> Unit,
    onShowTotalAs: (ShowTotalAsOption) -> Unit
): List<ZDMenuSection> {
    // Holds the open section (its items and heading) and the sections already closed.
    val currentItems = mutableListOf<ZDMenuItem>()
    var currentHeading: String? = null
    val result = mutableListOf<ZDMenuSection>()

    // Closes the open section only if it has items or a heading, so back-to-back breaks add
    // nothing. Resetting the heading leaves the items after a break untitled until the next
    // MenuHeader.
    fun flush() {
        if (currentItems.isNotEmpty() || currentHeading != null) {
            result.add(
                ZDMenuSection(
                    title = currentHeading,
                    items = currentItems.toList()
                )
            )
            currentItems.clear()
            currentHeading = null
        }
    }

    // Example: [MenuHeader(ExpandCollapse), DirectRowCell, SeparatorItem(isSection = false),
    // EntireRowCell, SeparatorItem(isSection = true), CopyOperation] yields two sections. The
    // first has the expand/collapse heading and two items, with the DirectRowCell item carrying a
    // divider. The second is untitled and holds Copy, closed by the final flush. The branches are
    // tested top to bottom, so an option matching several conditions takes the first one.
    cellOptions.forEach { option ->
        when {
            // A section-break separator closes the current section.
            option is SeparatorItem -> {
                if (option.isSection) flush()
                // Not a section boundary → mark the previous item with a divider line
                else if (currentItems.isNotEmpty()) {
                    // The last item is swapped for a copy with the flag set rather than changed in
                    // place. A non-section separator that arrives while the section is still empty
                    // is ignored.
                    val lastItem = currentItems.removeAt(currentItems.size - 1)
                    currentItems.add(lastItem.copy(showSeparator = true))
                }
            }

            // Section header: expand/collapse or sort detail.
            option is MenuHeader -> {
                // A header always closes the previous section first, so it begins a new one.
                flush()
                val text = option.text
                when {
                    // The ExpandCollapse type wins over any text. For a header of another type
                    // with unusable text, the section is still closed but nothing is added, so the
                    // items after it stay untitled.
                    option.type == MenuHeaderType.ExpandCollapse -> {
                        currentHeading = context.getString(R.string.zd_pivot_expand_collapse_header)
                    }
                    // Skip a missing, empty or "null" sort detail text.
                    text != null && text.isNotEmpty() && text != "null" -> {
                        // The sort detail appears as a disabled item with a no-op click, shown
                        // only for information under the sort heading.
                        currentHeading = context.getString(R.string.zd_pivot_sort_detail_header)
                        currentItems.add(
                            ZDMenuItem(
                                label = text,
                                trailing = NoTrailingContent,
                                enabled = false,
                                testTag = "zd_pivot_menu_sort_detail_note",
                                onClick = {}
                            )
                        )
                    }
                }
            }

            // Underlying data
            option is ViewUnderlyingData -> {
                currentItems.add(
                    actionItem(
                        label = context.getString(R.string.zd_pivot_cell_action_vud),
                        icon = R.drawable.underlying_data_b,
                        testTag = "zd_pivot_menu_view_underlying_data",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Copy
            option is CopyOperation -> {
                currentItems.add(
                    actionItem(
                        label = context.getString(R.string.zd_common_table_action_copy),
                        icon = R.drawable.zd_table_cell_copy,
                        testTag = "zd_pivot_menu_copy",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Call
            option is CallAction -> {
                currentItems.add(
                    actionItem(
                        label = context.getString(R.string.zd_commom_table_action_call),
                        icon = R.drawable.zd_table_cell_call_icon,
                        testTag = "zd_pivot_menu_call",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Expand / Collapse actions
            option is NamedItem -> {
                // This branch comes after the call, copy and data branches, so an option that also
                // matches one of those is handled there instead.
                currentItems.add(
                    ZDMenuItem(
                        label = getForActionName(option, context),
                        trailing = NoTrailingContent,
                        testTag = ZDPivotMenuTestTags.expandCollapse(option),
                        onClick = { onExpandOrCollapse(option) }
                    )
                )
            }

            // Resize
            option is ResizeAction -> {
                currentItems.add(
                    actionItem(
                        label = context.getString(R.string.zd_table_cell_resize),
                        icon = R.drawable.zd_table_resize_icon,
                        testTag = "zd_pivot_menu_resize",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Open image
            option is OpenImage -> {
                currentItems.add(
                    actionItem(
                        label = context.getString(R.string.zd_pivot_table_open_image_option),
                        icon = R.drawable.zd_table_image_open,
                        testTag = "zd_pivot_menu_open_image",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Open URL
            option is OpenUrl -> {
                currentItems.add(
                    actionItem(
                        label = context.getString(R.string.zd_pivot_table_open_link_option),
                        icon = R.drawable.zd_table_open_link,
                        testTag = "zd_pivot_menu_open_url",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Remove sort
            option is RemoveSort -> {
                currentItems.add(
                    ZDMenuItem(
                        label = context.getString(R.string.zd_table_cell_remove_sort),
                        trailing = NoTrailingContent,
                        testTag = "zd_pivot_menu_remove_sort",
                        onClick = { onOtherActions(option, null) }
                    )
                )
            }

            // Sort by, with a sort direction switch
            option is SortBy -> {
                // Clicking the row does nothing; the choice is made only through SortSwitch's
                // arrows, which send onOtherActions the SortBy together with true or false.
                // resolveText is evaluated twice, once for the label and once for the test tag.
                currentItems.add(
                    ZDMenuItem(
                        label = option.resolveText(structDetail),
                        trailing = ComposableTrailingContent {
                            SortSwitch(
                                onCheckedChange = { onOtherActions(option, it) }
                            )
                        },
                        testTag = ZDPivotMenuTestTags.sortBy(option.resolveText(structDetail)),
                        onClick = {}
                    )
                )
            }

            // Annotation info
            option is TooltipItem -> {
                // Shows the title with the text as its description, disabled, so it works as a
                // note and not as an action.
                currentItems.add(
                    ZDMenuItem(
                        label = option.title,
                        description = option.text,
                        trailing = NoTrailingContent,
                        enabled = false,
                        testTag = "zd_pivot_menu_tooltip",
                        onClick = {}
                    )
                )
            }

            // "Show total as" entry, opens the selection sub-menu
            option is ShowTotalAsOption -> {
                // Clicking this item does not reach onOtherActions; it only hands the option to
                // onShowTotalAs, which switches the caller's menu into the selection sub-menu.
                currentItems.add(
                    ZDMenuItem(
                        label = context.getString(R.string.zd_pivot_show_total_as),
                        trailing = SubMenuTrailingContent,
                        testTag = "zd_pivot_menu_show_total_as_entry",
                        onClick = { onShowTotalAs(option) }
                    )
                )

            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Final flush: flush any accumulated items for the last section.
    flush()

    // Drop sections that have neither items nor a heading.
    return result.filter { it.items.isNotEmpty() || it.title != null }

}

/**
 * Two centred 8×12 dp arrow images spaced 4 dp apart. The down arrow reports true and the up arrow
 * reports false; what each value means is left to the onCheckedChange handler.
 */
@Composable
fun SortSwitch(
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.zd_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .size(width = 8.dp, height = 12.dp)
                .zdClickable { onCheckedChange(true) },
            contentScale = ContentScale.Fit
        )
        Image(
            painter = painterResource(id = R.drawable.zd_arrow_up),
            contentDescription = null,
            modifier = Modifier
                .size(width = 8.dp, height = 12.dp)
                .zdClickable { onCheckedChange(false) },
            contentScale = ContentScale.Fit
        )
    }
}
