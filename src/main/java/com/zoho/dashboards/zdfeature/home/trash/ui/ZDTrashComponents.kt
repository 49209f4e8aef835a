/*
 * Builds the Jetpack Compose pieces of a trash screen: loading placeholders, empty and error
 * states, the item list, footers, a search field and a top bar with a sort menu. ZDTrashItemList
 * renders one ZDTrashSwipeRow per item, and each swipe row wraps ZDTrashItemRow with a tap-opened
 * context menu and swipe-revealed Restore and Delete buttons. Every restore or delete path reports
 * the item's viewId through the caller's callbacks. Swipe offset and menu visibility live inside
 * each row, while the search query and sort-menu visibility are passed in and reported back, so
 * the caller owns them. Shared size and shape constants keep placeholders, rows and the list card
 * visually aligned.
 */
package com.zoho.dashboards.zdfeature.home.trash.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.ui.ZDItemEmptyShell
import com.zoho.dashboards.zdfeature.home.ui.ZDItemErrorShell
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortField
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortMenu
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortMenuStrings
import com.zoho.dashboards.zdfeature.home.ui.ZDTopBarActionGroup
import com.zoho.dashboards.zdfeature.home.ui.ZDTopBarActionIcon
import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdresources.R as ZdResR
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.LocalZDColors
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.SortOption
import unnamed.TrashItemModal
import unnamed.NoTrailingContent
import unnamed.ZDDropdownMenu
import unnamed.ZDIcon
import unnamed.ZDMenuItem
import unnamed.ZDMenuSection
import unnamed.ZDIconSize
import unnamed.ResourceIcon
import unnamed.ZDText
import unnamed.ZDTextStyle
import unnamed.zdTextStyle
import unnamed.ZDSearchField
import unnamed.ZDShimmer
import unnamed.ZDTopBar
import unnamed.rememberZDSearchFieldState

/**
 * Corner shape shared by the loading placeholder, the list's outer clip and a swiped-open row, so
 * all three round the same way.
 */
private val TrashListCardShape = RoundedCornerShape(26.dp)
// Fixed square slot for the item type icon.
private val TrashTypeIconSlotSize = 32.dp
// Gap between the row and the swipe actions, and between the two action buttons.
private val TrashSwipeActionGap = 8.dp
// Minimum row height, shared by the loading placeholder row.
private val TrashLoadingRowHeight = 52.dp
/**
 * Shimmer bar size shared by the footer and the first-load placeholder, so both loading states
 * draw the same bar.
 */
private val TrashLoadingShimmerWidth = 160.dp
private val TrashLoadingShimmerHeight = 8.dp

/**
 * Centred shimmer bar with 16dp of vertical padding, drawn full width as a loading indicator below
 * content.
 */
@Composable
fun ZDTrashLoadingFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        ZDShimmer(Modifier.size(TrashLoadingShimmerWidth, TrashLoadingShimmerHeight))
    }
}

/**
 * Inline first-load placeholder: one card-inset rounded row holding a
 * shimmer bar, sized to the list's row height.
 */
@Composable
fun ZDTrashLoadingView() {
    val colors = LocalZDColors.current
    // Clipping to the card shape, and not only painting a rounded background, keeps the inner
    // shimmer row inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(TrashListCardShape)
            .background(colors.cardBackground, TrashListCardShape)
            .testTag("zd_trash_loading_view"),
    ) {
        // Uses the same height as the minimum height of ZDTrashItemRow, so the placeholder matches
        // a real single-line row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(TrashLoadingRowHeight)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            ZDShimmer(Modifier.size(TrashLoadingShimmerWidth, TrashLoadingShimmerHeight))
        }
    }
}

/**
 * Picks one of two drawables from the item's viewType and draws it in a fixed 32dp slot.
 */
@Composable
private fun TrashTypeIcon(item: TrashItemModal) {
    // This is a case-sensitive substring test: "Dashboard" or any value containing it gets the
    // dashboard icon, while "dashboard", an empty string or anything else falls back to the report
    // icon.
    val iconRes = if (item.viewType.contains("Dashboard")) {
        ZdResR.drawable.zd_datatype_dashboard
    } else {
        ZdResR.drawable.zd_datatype_report
    }
    // `tint = Color.Unspecified` keeps the drawable's own colors.
    Box(
        modifier = Modifier.size(TrashTypeIconSlotSize),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is decorative (null description); the row's name text carries the meaning for
        // accessibility.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(TrashTypeIconSlotSize),
            tint = Color.Unspecified,
        )
    }
}

@Composable
fun ZDTrashEmptyView() {
    // Delegates to the shared empty-state shell, supplying only the trash title, illustration and
    // test tag.
    ZDItemEmptyShell(
        title = stringResource(R.string.zd_trash_empty),
        iconRes = R.drawable.zd_empty_trash_view,
        modifier = Modifier.testTag("zd_trash_empty_view"),
    )
}

@Composable
fun ZDTrashErrorView(
    errorType: ZDErrorType,
    onRetry: () -> Unit,
) {
    // Passes errorType and onRetry straight through to the shared error shell; only the texts and
    // test tag are trash-specific.
    ZDItemErrorShell(
        errorType = errorType,
        title = stringResource(R.string.zd_trash_error_title),
        message = stringResource(R.string.zd_trash_error_body),
        buttonText = stringResource(R.string.zd_trash_error_retry),
        onRetry = onRetry,
        modifier = Modifier.testTag("zd_trash_error_view"),
    )
}

/**
 * Context menu for a Trash row.
 *
 * The menu wrapper is the shared [ZDItemMenu]; this feature module only
 * supplies Trash labels, row-bound icon content, and restore/delete callbacks.
 */
@Composable
fun ZDTrashItemContextMenu(
    expanded: Boolean,
    itemId: String,
    onRestore: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    val restoreLabel = stringResource(R.string.zd_trash_action_restore)
    val deleteLabel = stringResource(R.string.zd_trash_action_delete)
    // Test tags are derived from itemId, so each row's menu and its icons can be found separately
    // in UI tests.
    val menuModifier = Modifier.testTag(ZDTrashTestTags.itemMenu(itemId))
    // Two single-item sections, Restore then Delete; each click runs the action first and then
    // onDismiss, so the menu always closes after an action.
    ZDDropdownMenu(
        modifier = menuModifier,
        expanded = expanded,
        onDismissRequest = onDismiss,
        sections = listOf(
            ZDMenuSection(
                null,
                listOf(
                    ZDMenuItem(
                        label = restoreLabel,
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.zd_home_restore),
                                contentDescription = null,
                                modifier = Modifier.testTag(ZDTrashTestTags.itemMenuRestore(itemId)),
                            )
                        },
                        trailing = NoTrailingContent,
                        showSeparator = true,
                        onClick = {
                            onRestore()
                            onDismiss()
                        },
                    ),
                ),
            ),
            ZDMenuSection(
                null,
                listOf(
                    ZDMenuItem(
                        label = deleteLabel,
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.zd_home_trash),
                                contentDescription = null,
                                modifier = Modifier.testTag(ZDTrashTestTags.itemMenuDelete(itemId)),
                            )
                        },
                        trailing = NoTrailingContent,
                        onClick = {
                            onDelete()
                            onDismiss()
                        },
                    ),
                ),
            ),
        ),
    )
}

/**
 * Circular icon button revealed behind a trash row when it is swiped open.
 * [label] is the click label; [contentDescription] is announced for the button.
 */
@Composable
private fun TrashSwipeActionButton(
    iconRes: Int,
    backgroundColor: Color,
    iconColor: Color,
    label: String,
    contentDescription: String,
    testTag: String,
    onClick: () -> Unit,
) {
    // A 40dp circle: clipping to CircleShape before the rectangular background turns the fill into
    // a disc, and the click ripple is drawn inside that clip.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundColor, RectangleShape)
            .clickable(onClickLabel = label, role = Role.Button, onClick = onClick)
            .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
            .testTag(testTag),
        contentAlignment = Alignment.Center,
    ) {
        // The icon has no description of its own because the parent's merged semantics already
        // announce contentDescription; a second description would be read twice.
        ZDIcon(
            icon = ResourceIcon(iconRes),
            contentDescription = null,
            size = ZDIconSize.Large,
            tint = iconColor,
        )
    }
}

/**
 * Single row of the trash list: type icon, item name, and a subtitle of
 * `"<deletedBy> <separator> <relative-time>"`.
 */
@Composable
fun ZDTrashItemRow(item: TrashItemModal) {
    val colors = LocalZDColors.current
    // The relative time text comes from the deletion time and these localized strings, and the
    // same strings feed the slot-width measurement below.
    val strings = rememberTrashRelativeTimeStrings()
    val relativeTime = rememberTrashRelativeTime(item.deletedTime, strings)
    // The deletedBy value is formatted into a localized label instead of being shown raw.
    val deletedByString = stringResource(
        R.string.zd_trash_deleted_by_label,
        item.deletedBy,
    )
    val subtitleSeparator = stringResource(R.string.zd_trash_subtitle_separator)

    // Fixed-width slot for the separator and relative time, sized to the
    // widest sample, so the deleted-by text keeps its width as the time changes.
    val timeSlotWidth = rememberTrashSubtitleTimeSlotWidth(strings, subtitleSeparator)

    // The minimum height equals the loading placeholder's row height, so swapping placeholder for
    // rows does not shift the layout.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = TrashLoadingRowHeight)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TrashTypeIcon(item)

        // Weight 1 lets the text column take all width left after the type icon and the 4dp gap.
        Column(modifier = Modifier.weight(1f)) {
            ZDText(
                text = item.viewName,
                style = ZDTextStyle.Title,
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 here, against the fixed-width time slot beside it, means that when
                // space is short only the deleted-by text shrinks and ellipsizes.
                ZDText(
                    modifier = Modifier.weight(1f),
                    text = deletedByString,
                    style = ZDTextStyle.Body,
                    color = colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The slot width is measured once from sample strings, so rows with different
                // relative times keep their deleted-by text the same width.
                Row(
                    modifier = Modifier.width(timeSlotWidth),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ZDText(
                        text = subtitleSeparator,
                        style = ZDTextStyle.Body,
                        color = colors.textSecondary,
                        maxLines = 1,
                    )
                    // Ellipsis only applies if a live relative-time string is wider than the
                    // widest measured sample.
                    ZDText(
                        text = relativeTime,
                        style = ZDTextStyle.Body,
                        color = colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Trash list row that swipes open horizontally to reveal the Restore and
 * Delete buttons. Tapping the row opens the same actions in a context menu.
 */
@Composable
fun ZDTrashSwipeRow(
    item: TrashItemModal,
    onRestoreClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
) {
    val colors = LocalZDColors.current
    // Reading the callbacks through updated state lets the click lambdas created below always call
    // the callbacks from the latest composition.
    val currentOnRestoreClick by rememberUpdatedState(onRestoreClick)
    val currentOnDeleteClick by rememberUpdatedState(onDeleteClick)
    val restoreLabel = stringResource(R.string.zd_trash_action_restore)
    val deleteLabel = stringResource(R.string.zd_trash_action_delete)
    val restoreCd = stringResource(R.string.zd_trash_cd_restore, item.viewName)
    val deleteCd = stringResource(R.string.zd_trash_cd_delete, item.viewName)

    // Menu visibility is row-local remembered state; it is keyed by the list item, so it follows
    // the item and resets when the row leaves composition.
    var contextMenuExpanded by remember { mutableStateOf(false) }

    // The gap is converted to pixels because anchors are set from onSizeChanged, which reports
    // sizes in pixels.
    val actionSpacingPx = with(LocalDensity.current) { TrashSwipeActionGap.toPx() }

    // The state starts with no anchors, and its offset reads NaN until onSizeChanged supplies
    // them; this is why every read of offset below guards against NaN.
    val swipeState = remember { AnchoredDraggableState(TrashSwipeRevealValue.Closed) }
    // derivedStateOf turns the per-frame offset into a boolean, so the shape and colours below
    // recompose only when the row crosses from closed to open or back; a drift under half a pixel
    // still counts as closed.
    val isRevealed by remember {
        derivedStateOf {
            val offset = swipeState.offset
            !offset.isNaN() && abs(offset) > 0.5f
        }
    }
    // When revealed the row becomes a rounded card on the secondary background beside the buttons;
    // when closed it is a flat rectangle with a divider.
    val rowShape = if (isRevealed) TrashListCardShape else RectangleShape
    val rowBackground = if (isRevealed) colors.cardBackgroundSecondary else colors.cardBackground

    // clipToBounds hides the action buttons, which sit past the right edge, until the row is
    // dragged left.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .testTag(ZDTrashTestTags.itemRow(item.viewId)),
    ) {
        // The constrained width is captured so the draggable content can be pinned to exactly the
        // visible width while the outer Row grows past it.
        val rowWidth = maxWidth
        // The offset lambda reads swipeState.offset during layout, so dragging moves the row
        // without recomposition; a NaN offset before anchors exist is placed at 0.
        Row(
            modifier = Modifier
                .offset {
                    val offset = swipeState.offset
                    IntOffset(if (offset.isNaN()) 0 else offset.roundToInt(), 0)
                }
                .wrapContentWidth(Alignment.Start, unbounded = true),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only this box is draggable, so drags that start on the buttons do not move the row;
            // its width equals the visible width, so closed content fills the row exactly.
            Box(
                modifier = Modifier
                    .width(rowWidth)
                    .anchoredDraggable(swipeState, Orientation.Horizontal),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { contextMenuExpanded = true }
                        .clip(rowShape)
                        .background(rowBackground, rowShape),
                ) {
                    ZDTrashItemRow(item)
                    // When revealed the divider turns transparent but keeps its height, so the row
                    // does not change size while swiping.
                    HorizontalDivider(color = if (isRevealed) Color.Transparent else colors.divider)
                }

                // Placed inside the row's box so the dropdown anchors to this row, and it reports
                // the row's viewId.
                ZDTrashItemContextMenu(
                    expanded = contextMenuExpanded,
                    itemId = item.viewId,
                    onRestore = { currentOnRestoreClick(item.viewId) },
                    onDelete = { currentOnDeleteClick(item.viewId) },
                    onDismiss = { contextMenuExpanded = false },
                )
            }

            // Gap between the row and the first button; it is added to the open anchor distance
            // below.
            Spacer(modifier = Modifier.width(TrashSwipeActionGap))

            // Every time the button row is measured, the anchors are rebuilt: Closed at 0 and Open
            // at minus the button-row width plus one gap. Example at density 2: buttons 40+8+40 =
            // 88dp = 176px, gap 16px, so Open sits at -192px and the row slides left by that much.
            Row(
                modifier = Modifier.onSizeChanged { size ->
                    // The open position reveals the action buttons plus the gap before them.
                    val revealWidth = size.width + actionSpacingPx
                    // The first call gives the state its anchors, which ends the NaN offset and
                    // settles the row at its current value, Closed, at 0.
                    swipeState.updateAnchors(
                        DraggableAnchors {
                            TrashSwipeRevealValue.Closed at 0f
                            TrashSwipeRevealValue.Open at -revealWidth
                        },
                    )
                },
                horizontalArrangement = Arrangement.spacedBy(TrashSwipeActionGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clicking a button only reports the viewId; it does not change swipeState, so the
                // row stays open until it is dragged closed or leaves the list.
                TrashSwipeActionButton(
                    iconRes = R.drawable.zd_home_restore,
                    backgroundColor = colors.accent,
                    iconColor = colors.onPrimary,
                    label = restoreLabel,
                    contentDescription = restoreCd,
                    testTag = ZDTrashTestTags.itemRestore(item.viewId),
                    onClick = { currentOnRestoreClick(item.viewId) },
                )
                TrashSwipeActionButton(
                    iconRes = R.drawable.zd_home_trash,
                    backgroundColor = colors.error,
                    iconColor = colors.onError,
                    label = deleteLabel,
                    contentDescription = deleteCd,
                    testTag = ZDTrashTestTags.itemDelete(item.viewId),
                    onClick = { currentOnDeleteClick(item.viewId) },
                )
            }
        }
    }
}

/**
 * Body of the screen — a `LazyColumn` inside a rounded card surface, with
 * one [ZDTrashSwipeRow] per item keyed by its id.
 */
@Composable
fun ZDTrashItemList(
    items: List<TrashItemModal>,
    onRestoreClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
) {
    // Clipping the LazyColumn to the card shape rounds the top and bottom rows; the 16dp
    // horizontal inset matches the loading placeholder.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(TrashListCardShape)
            .testTag("zd_trash_item_list"),
    ) {
        // Keying by viewId keeps each row's swipe and menu state with its item when items are
        // reordered or removed; LazyColumn rejects duplicate keys, so viewIds must be unique in
        // the list.
        items(items, key = { it.viewId }) { item ->
            ZDTrashSwipeRow(
                item = item,
                onRestoreClick = onRestoreClick,
                onDeleteClick = onDeleteClick,
            )
        }
    }
}

@Composable
fun ZDTrashTotalCountFooter(totalCount: Int) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .testTag("zd_trash_total_count"),
        contentAlignment = Alignment.Center,
    ) {
        ZDText(
            text = stringResource(R.string.zd_trash_total_count, totalCount),
            style = ZDTextStyle.Caption,
            color = LocalZDColors.current.textPrimary,
        )
    }
}

/**
 * Shows caller-supplied text as secondary body text, inset 32dp horizontally.
 */
@Composable
fun ZDTrashRetentionNote(text: String) {
    ZDText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 8.dp)
            .testTag("zd_trash_retention_note"),
        text = text,
        style = ZDTextStyle.Body,
        color = LocalZDColors.current.textSecondary,
    )
}

/**
 * Search field rendered below the top bar. The field state follows [query]
 * and every edit is forwarded to [onQueryChange].
 */
@Composable
fun ZDTrashSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
) {
    // The field state is seeded with the initial query; the effect re-runs only when query changes
    // and copies it in, for example when the caller clears the search.
    val searchFieldState = rememberZDSearchFieldState(query)
    LaunchedEffect(query) {
        // The equality check skips the write when the new query is just the echo of the user's own
        // edit, so typed text is not overwritten.
        if (searchFieldState.text != query) {
            searchFieldState.text = query
        }
    }
    ZDSearchField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("zd_trash_search_field"),
        state = searchFieldState,
        onQueryChange = {
            searchFieldState.text = it
            onQueryChange(it)
        },
        placeholder = stringResource(R.string.zd_trash_search_hint),
        autoFocus = false,
        showClearButton = false,
    )
}

/**
 * Flat sort menu anchored to the trash top bar's sort icon.
 */
@Composable
fun ZDTrashSortMenu(
    expanded: Boolean,
    sortOption: SortOption,
    onSortSelected: (SortOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // Arguments are positional and follow the shared menu's parameter order; the final list limits
    // the choices to the name and created-on sort fields.
    ZDItemSortMenu(
        expanded,
        sortOption,
        ZDItemSortMenuStrings(
            stringResource(id = R.string.zd_trash_sort_by),
            stringResource(id = R.string.zd_trash_sort_name),
            stringResource(id = R.string.zd_trash_sort_recently_accessed),
            stringResource(id = R.string.zd_trash_sort_date_modified),
            stringResource(id = R.string.zd_sort_ascending),
            stringResource(id = R.string.zd_sort_descending),
        ),
        onSortSelected,
        onDismiss,
        "zd_trash_sort_menu",
        listOf(ZDItemSortField.NAME, ZDItemSortField.CREATED_ON),
    )
}

/**
 * Top bar with back navigation and sort actions.
 */
@Composable
fun ZDTrashTopBar(
    sortMenuExpanded: Boolean,
    sortOption: SortOption,
    onNavigateBack: () -> Unit,
    onSortIconMouseClick: () -> Unit,
    onSortMenuDismiss: () -> Unit,
    onSortSelected: (SortOption) -> Unit,
) {
    val colors = LocalZDColors.current
    // The screen title string doubles as the top bar title.
    val backLabel = stringResource(R.string.zd_trash_title)
    ZDTopBar(
        modifier = Modifier.testTag("zd_trash_top_bar"),
        title = backLabel,
        onNavigationClick = onNavigateBack,
        actions = {
            ZDTopBarActionGroup {
                // The sort menu shares the icon's Box so it anchors to the icon.
                Box {
                    ZDTopBarActionIcon(
                        icon = ResourceIcon(R.drawable.zd_home_sort),
                        tint = colors.textPrimary,
                        contentDescription = stringResource(R.string.zd_trash_cd_sort),
                        testTag = "zd_trash_sort_icon",
                        size = ZDIconSize.Large,
                        onClick = onSortIconMouseClick,
                    )
                    // Picking an option also closes the menu.
                    ZDTrashSortMenu(
                        expanded = sortMenuExpanded,
                        sortOption = sortOption,
                        onSortSelected = {
                            onSortSelected(it)
                            onSortMenuDismiss()
                        },
                        onDismiss = onSortMenuDismiss,
                    )
                }
            }
        },
    )
}

/**
 * Width of the subtitle time slot: the widest relative-time sample plus the
 * separator, measured in the subtitle's text style, with 4dp of padding.
 */
@Composable
private fun rememberTrashSubtitleTimeSlotWidth(
    strings: ZDTrashRelativeTimeStrings,
    separator: String,
): Dp {
    // Measures every sample from trashSubtitleTimeSlotSamples and keeps the widest in pixels, adds
    // the separator's width, converts to dp and adds 4dp for the spacing between separator and
    // time. Example: widest sample 60px, separator 8px, density 2 gives 34dp, plus 4dp, for 38dp.
    // maxOf throws on an empty sample list, so the sample function must return at least one
    // sample.
    val textMeasurer = rememberTextMeasurer()
    val textStyle = zdTextStyle(ZDTextStyle.Body)
    val density = LocalDensity.current
    // The keys include density, which carries the font scale, so the slot is measured again when
    // text size, style, strings or separator change.
    return remember(textMeasurer, textStyle, density, strings, separator) {
        val maxTimePx = trashSubtitleTimeSlotSamples(strings).maxOf { sample ->
            textMeasurer.measure(sample, textStyle).size.width
        }
        val separatorWidth = textMeasurer.measure(separator, textStyle).size.width
        with(density) { (maxTimePx + separatorWidth).toDp() } + 4.dp
    }
}
