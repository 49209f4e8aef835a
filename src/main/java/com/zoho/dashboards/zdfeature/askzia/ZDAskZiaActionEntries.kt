/*
 * Renders the Ask Zia chat action entries as Compose cards: list entries with a type filter and
 * either selectable rows or rows with an action menu, a single-share confirm card, an edit/revoke
 * card for shared details with a searchable sheet, and an export card. Each entry's completion
 * flow is collected as state and disables buttons once the entry is done. User choices leave only
 * through callbacks: onAction receives conversation actions such as confirm, open or revoke, while
 * onSelect, onExport and onPreview receive a ReportDraft. Selection entries also write chosen
 * items into their own selection flow, which the rows and the primary button both read back. Local
 * UI state, such as the filter, the open menu and sheet visibility, is remembered per entry id, so
 * it resets when a different entry takes the same slot.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.asStateFlow
import unnamed.BackArrowIcon
import unnamed.ReportAction
import unnamed.ReportDraft
import unnamed.LocalZDColors
import unnamed.AskZiaEntryBase
import unnamed.ConfirmAction
import unnamed.ConversationAction as AskZiaAction
import unnamed.EditSharedDetailsChatEntry
import unnamed.OpenReportInConversation as OpenAction
import unnamed.RevokeShare as RevokeShareAction
import unnamed.ShareActionEntry as AskZiaEntry
import unnamed.AskZiaExportVisualViewChatEntry
import unnamed.ButtonKind
import unnamed.ZDButton
import unnamed.ZDButtonSize
import unnamed.ZDIconButton
import unnamed.ZDIconButtonSize
import unnamed.ZDText
import unnamed.ZDTextStyle.Body as BodyText
import unnamed.ZDTextStyle.Caption as CaptionText
import unnamed.ZDTextStyle.Title as HeadingText
import unnamed.SectionLabelStyle as SectionLabelText
import unnamed.ZiaActionPayload
import unnamed.NoTrailingContent
import unnamed.ZDMenuItem
import unnamed.ZDMenuList
import unnamed.ZDSearchField
import unnamed.rememberSearchFieldState

/**
 * Picks the composable that matches the entry's runtime type and passes on only the callbacks it
 * needs. onSharedDetailSelect becomes the edit card's onSelect. onPreview defaults to a no-op. Any
 * other entry type throws an IllegalStateException through error().
 */
@Composable
fun ZDAskZiaActionEntryForTest(
    entry: AskZiaEntryBase,
    onAction: (AskZiaAction) -> Unit,
    onSelect: (ReportDraft) -> Unit,
    onExport: (ReportDraft) -> Unit,
    onSharedDetailSelect: (ReportDraft) -> Unit,
    onPreview: (ReportDraft) -> Unit = {},
) {
    // The branches are checked in order, so an entry matching several types is routed to the first
    // matching branch.
    when (entry) {
        is ListEntry -> ZDAskZiaListActionEntry(entry, onAction, onSelect, onExport, onPreview)
        is AskZiaEntry -> ZDAskZiaSingleShareActionEntry(entry, onAction)
        is EditSharedDetailsChatEntry -> ZDAskZiaEditSharedDetailsActionEntry(entry, onAction, onSharedDetailSelect)
        is AskZiaExportVisualViewChatEntry -> ZDAskZiaExportActionEntry(entry, onExport)
        else -> error("Unsupported test entry ${entry::class.qualifiedName}")
    }
}

/**
 * ZDAskZiaEditSharedDetailsActionEntry shows the 'Edit shared details' and 'Revoke share' buttons.
 * Editing opens the only shared item directly, or the shared details sheet when there are several.
 */
@Composable
fun ZDAskZiaEditSharedDetailsActionEntry(
    entry: EditSharedDetailsChatEntry,
    onAction: (AskZiaAction) -> Unit,
    onSelect: (ReportDraft) -> Unit,
    modifier: Modifier = Modifier,
) {
    val sharedItems = entry.sharedItems
    val isCompleted by entry.isCompleted.collectAsState()
    // Gates both the edit button and the sheet: at least one shared item is needed, and nothing is
    // editable after completion.
    val canShow = !isCompleted && sharedItems.isNotEmpty()
    // Keyed by the entry id, so a different entry composed in this place starts with the sheet
    // closed.
    val showSheet = remember(entry.id) { mutableStateOf(false) }
    ActionCard(
        title = entry.content,
        modifier = modifier,
        secondary = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalZDColors.current.footerBackground, RectangleShape)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The list is read at click time. Exactly one item skips the sheet and is passed
                // straight to onSelect. Two or more open the sheet. With zero items the button is
                // disabled through canShow.
                ZDButton(
                    text = stringResource(R.string.zd_ask_zia_edit_shared_details),
                    onClick = {
                        if (entry.sharedItems.size == 1) {
                            onSelect(entry.sharedItems.first())
                        } else {
                            showSheet.value = true
                        }
                    },
                    type = ButtonKind.Outlined,
                    size = ZDButtonSize.Small,
                    enabled = canShow,
                )
                // Revoke depends only on completion, not on how many shared items there are, so it
                // stays enabled for an empty list.
                ZDButton(
                    modifier = Modifier.testTag("zd_ask_zia_action_primary"),
                    text = stringResource(R.string.zd_ask_zia_revoke_share),
                    onClick = { onAction(RevokeShareAction(entry)) },
                    variant = DestructiveButtonVariant,
                    size = ZDButtonSize.Small,
                    enabled = !isCompleted,
                )
            }
        },
        primary = {}
    )
    // Both conditions are needed. If the entry completes while the sheet is open, the sheet
    // disappears but the flag stays set, and it is cleared only through onBack.
    if (showSheet.value && canShow) {
        ZDAskZiaSharedDetailsSheet(
            items = sharedItems,
            onBack = { showSheet.value = false },
            onSelect = onSelect
        )
    }
}

/**
 * Shows the entry text above a card with a PDF file row and an Open button. The row and the button
 * both call onExport with the entry's viewData. Unlike the other entries, this card never reads a
 * completion state, so it stays actionable.
 */
@Composable
fun ZDAskZiaExportActionEntry(
    entry: AskZiaExportVisualViewChatEntry,
    onExport: (ReportDraft) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalZDColors.current
    // Each label is resolved once and reused: the PDF label is the icon's content description, and
    // the open label serves as both the row's click label and the button text.
    val pdfLabel = stringResource(R.string.zd_ask_zia_pdf)
    val openLabel = stringResource(R.string.zd_ask_zia_open)
    val cardShape = RoundedCornerShape(26.dp)
    val rowShape = RoundedCornerShape(12.dp)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ZDText(text = entry.content, style = BodyText, color = colors.textPrimary)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(cardShape)
                .background(colors.cardBackground, RectangleShape)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Modifier order matters here: the border is drawn before clipping, the ripple is
                // clipped to the 12dp rounded shape, and the padding comes after clickable, so the
                // padded edges still respond to taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp)
                        .border(1.dp, colors.border, rowShape)
                        .clip(rowShape)
                        .clickable(onClickLabel = openLabel) { onExport(entry.viewData) }
                        .testTag("zd_ask_zia_export_pdf")
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.zd_ask_zia_pdf),
                        contentDescription = pdfLabel,
                        modifier = Modifier.size(32.dp)
                    )
                    // Weight 1 lets the file name take the width left after the 32dp icon.
                    ZDText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp),
                        text = "${entry.viewData.label}.${stringResource(R.string.zd_ask_zia_pdf_extension)}",
                        style = BodyText,
                        color = colors.textPrimary
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                ZDButton(
                    modifier = Modifier.testTag("zd_ask_zia_export_open"),
                    text = openLabel,
                    onClick = { onExport(entry.viewData) },
                    type = ButtonKind.Outlined,
                    size = ZDButtonSize.Small,
                )
            }
        }
    }
}


/**
 * ZDAskZiaListActionEntry shows the entry title and subtitle above a card holding:
 *  - a filter strip, when the items belong to more than one type
 *  - a scrollable list of the (filtered) items; selection entries show selectable rows,
 *    other entries show rows with an action menu
 *  - the primary action button for selection entries that ask for one
 */
@Composable
fun ZDAskZiaListActionEntry(
    entry: ListEntry,
    onAction: (AskZiaAction) -> Unit,
    onSelect: (ReportDraft) -> Unit,
    onExport: (ReportDraft) -> Unit,
    onPreview: (ReportDraft) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val isCompleted by entry.isCompleted.collectAsState()
    // Filter types come from the item map's keys, in the map's iteration order.
    val itemTypes = entry.items.keys.toList()
    // The strip appears only when items span two or more types, with ALL added in front. Keys
    // [REPORT, TABLE] give [ALL, REPORT, TABLE], while a single type gives an empty list and no
    // strip.
    val filters = if (itemTypes.size > 1) listOf(ZiaActionPayload.ALL) + itemTypes else emptyList()
    // rememberSaveable keeps the chosen filter across configuration changes. The entry id key
    // resets it to ALL for a different entry.
    var selectedFilter by rememberSaveable(entry.id) { mutableStateOf(ZiaActionPayload.ALL) }
    // Id of the row whose action menu is open, or null when none is open. It is used only for
    // entries that are not selection entries.
    var selectedItemId by remember(entry.id) { mutableStateOf<String?>(null) }

    // All rows in the map's group order, which is the list shown under ALL.
    val allItems = entry.items.values.flatten()
    // A typed filter keeps the items whose typeKey equals the filter's key.
    val filteredItems = if (selectedFilter == ZiaActionPayload.ALL) allItems
    else allItems.filter { selectedFilter.key == it.typeKey }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            ZDText(text = entry.title, style = BodyText, color = LocalZDColors.current.textPrimary)
            // A blank subtitle, including one of only spaces, is not shown at all.
            if (entry.subtitle.isNotBlank()) {
                ZDText(text = entry.subtitle, style = CaptionText, color = LocalZDColors.current.textSecondary)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(26.dp))
                .background(LocalZDColors.current.cardBackground, RectangleShape)
        ) {
            if (filters.isNotEmpty()) {
                AskZiaFilterStrip(
                    items = filters,
                    selected = selectedFilter,
                    onSelect = {
                        selectedFilter = it
                        selectedItemId = null
                    },
                    enabled = true
                )
            }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The list grows up to 280dp and then scrolls. Because this is a plain Column and
                // not a lazy list, every filtered row is composed at once.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 280.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    filteredItems.forEach { item ->
                        if (entry is SelectionState) {
                            SelectionItemRow(
                                entry = item,
                                state = entry,
                                enabled = entry.action != ReportAction.SHARE || !isCompleted,
                                onPreview = onPreview
                            )
                        } else {
                            // Only one id is held, so opening a menu on one row closes the menu on
                            // any other row.
                            val isSelected = selectedItemId == item.id
                            ActionItemRow(
                                entry = item,
                                action = entry.action,
                                selected = isSelected,
                                onClick = { selectedItemId = item.id },
                                onDismiss = { if (selectedItemId == item.id) selectedItemId = null },
                                isCompleted = isCompleted,
                                onAction = onAction,
                                onOpen = onSelect,
                                onExport = onExport,
                                onPreview = onPreview
                            )
                        }
                    }
                }
                // The primary button appears only for selection entries that ask for it, below the
                // scrolling list so it never scrolls out of view.
                if (entry is SelectionState && entry.showPrimaryAction) {
                    SelectionPrimaryAction(entry, isCompleted, onAction, onExport)
                }
            }
        }
    }
}

/**
 * ZDAskZiaSingleShareActionEntry shows the shared item's name and a confirm button,
 * which reports a confirm action for the entry until the entry is completed.
 */
@Composable
fun ZDAskZiaSingleShareActionEntry(
    entry: AskZiaEntry,
    onConfirm: (AskZiaAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The entry's completed flow drives the confirm button, which stays disabled once the entry is
    // done.
    val isCompleted by entry.completed.collectAsState()
    ActionCard(
        title = entry.content,
        modifier = modifier,
        primary = {
            ZDText(text = entry.view.label, style = HeadingText, color = LocalZDColors.current.textPrimary)
            ZDButton(
                modifier = Modifier.testTag("zd_ask_zia_action_primary"),
                text = stringResource(R.string.zd_ask_zia_confirm),
                onClick = { onConfirm(ConfirmAction(entry)) },
                size = ZDButtonSize.Small,
                enabled = !isCompleted,
            )
        }
    )
}

/**
 * ZDAskZiaSharedDetailsSheet lists the shared items matching the search text,
 * grouped into reports and dashboards. Clicking an item calls `onSelect(item)`,
 * the back button and dismissing the sheet call `onBack()`.
 */
@Composable
private fun ZDAskZiaSharedDetailsSheet(
    items: List<ReportDraft>,
    onBack: () -> Unit,
    onSelect: (ReportDraft) -> Unit,
) {
    val searchState = rememberSearchFieldState()
    val query = searchState.text
    // Keyed on the items and the query, so the case-insensitive match is redone only when either
    // changes; for example, typing sal keeps an item labelled Sales.
    val filtered = remember(items, query) {
        items.filter { it.label.contains(searchState.text, ignoreCase = true) }
    }
    // Every item that is not a dashboard, such as reports, tables and pivots, falls into the
    // reports section. Together the two lists split the filtered items without overlap.
    val reports = filtered.filter { it.type != ZiaActionPayload.DASHBOARDS }
    val dashboards = filtered.filter { it.type == ZiaActionPayload.DASHBOARDS }

    // Dismissing the sheet goes through onBack, the same path as the back arrow, which in the edit
    // entry clears the flag that shows the sheet.
    ZDBottomSheet(
        style = FullHeightSheetStyle,
        header = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ZDIconButton(
                    onClick = onBack,
                    icon = BackArrowIcon,
                    testTag = "zd_ask_zia_shared_details_back",
                    size = ZDIconButtonSize.Medium,
                    contentDescription = stringResource(R.string.zd_ask_zia_shared_details_back),
                )
                ZDText(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.zd_ask_zia_existing_shared_details),
                    style = HeadingText,
                    color = LocalZDColors.current.textPrimary
                )
            }
        },
        showDragHandle = false,
        onDismissRequest = onBack,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("zd_ask_zia_shared_details_sheet")
        ) {
            // The focus flag is tracked here and fed back to the field. autoFocus is off, so
            // opening the sheet does not focus the search.
            var isSearchFocused by remember { mutableStateOf(false) }
            ZDSearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .onFocusChanged { isSearchFocused = it.isFocused }
                    .testTag("zd_ask_zia_shared_details_search"),
                state = searchState,
                onQueryChange = { searchState.text = it },
                placeholder = stringResource(R.string.zd_ask_zia_search_shared_details),
                isFocused = isSearchFocused,
                autoFocus = false,
            )
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // When nothing matches, a single empty item keyed "empty" is emitted, so nothing
                // is shown below the search field.
                if (reports.isEmpty() && dashboards.isEmpty()) {
                    item(key = "empty") {}
                } else {
                    // Each section is added only when it has items, under a fixed key, so the lazy
                    // list keeps each section's identity while the results change.
                    if (reports.isNotEmpty()) {
                        item(key = "reports") {
                            ZDAskZiaSharedDetailsSection(
                                title = stringResource(R.string.zd_ask_zia_matching_reports),
                                items = reports,
                                onSelect = onSelect
                            )
                        }
                    }
                    if (dashboards.isNotEmpty()) {
                        item(key = "dashboards") {
                            ZDAskZiaSharedDetailsSection(
                                title = stringResource(R.string.zd_ask_zia_matching_dashboards),
                                items = dashboards,
                                onSelect = onSelect
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out a rounded card: the title and the primary slot sit in a column with 16dp padding, and
 * the optional secondary slot sits below it without padding, so a footer's background spans the
 * card's full width. The clip rounds the corners of both parts, and a null secondary adds nothing.
 */
@Composable
private fun ActionCard(
    title: String,
    modifier: Modifier = Modifier,
    secondary: (@Composable () -> Unit)? = null,
    primary: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(26.dp))
            .background(LocalZDColors.current.cardBackground, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            ZDText(text = title, style = BodyText, color = LocalZDColors.current.textPrimary)
            primary()
        }
        secondary?.invoke()
    }
}

/**
 * Shows the filter types as a fixed-height horizontal lazy row, keyed by each type's name. A type
 * is marked selected when it equals the current filter, and a tap passes that type to onSelect.
 */
@Composable
private fun AskZiaFilterStrip(
    items: List<ZiaActionPayload>,
    selected: ZiaActionPayload,
    onSelect: (ZiaActionPayload) -> Unit,
    enabled: Boolean,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(items, key = { it.name }) { item ->
            AskZiaFilterItem(
                type = item,
                selected = item == selected,
                enabled = enabled,
                onClick = { onSelect(item) }
            )
        }
    }
}

/**
 * Draws one selection row, with a checkbox for share entries and a radio button otherwise. A tap
 * on the row toggles the draft in the entry's selection flow. For non-empty drafts, the icon and
 * label area opens a menu whose Preview item calls onPreview.
 */
@Composable
private fun SelectionItemRow(
    entry: ReportDraft,
    state: SelectionState,
    enabled: Boolean,
    onPreview: (ReportDraft) -> Unit,
) {
    // Collecting the selection flow recomposes the row whenever any row changes the selection.
    val selectedItems by state.selected.asStateFlow().collectAsState()
    val checked = selectedItems.contains(entry)
    // Keyed by the draft's id, so the menu closes if the row is reused for a different draft.
    val showMenu = remember(entry.id) { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 52.dp)
            .background(LocalZDColors.current.cardBackground, shape)
            .border(1.dp, LocalZDColors.current.border, shape)
            .semantics { role = if (state.action == ReportAction.SHARE) Role.Checkbox else Role.RadioButton }
            .clickable(enabled = enabled) {
                // The current selection is read from the flow when tapped, not from the collected
                // state, so each toggle builds on the latest value.
                val current = state.selected.value
                if (state.action != ReportAction.SHARE) {
                    // Single choice: tapping the chosen item clears it, any other item replaces the choice
                    state.selected.value = if (current.contains(entry)) emptyList() else listOf(entry)
                } else {
                    // Share entries toggle membership: with [A] selected, tapping B gives [A, B],
                    // and then tapping A gives [B].
                    state.selected.value = if (current.contains(entry)) current - entry else current + entry
                }
            }
            .testTag(ZDAskZiaActionEntryTestTags.select(entry.id))
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state.action == ReportAction.SHARE) {
            // A null change callback leaves the control for display only, so every toggle goes
            // through the row's clickable.
            ZDCheckbox(checked = checked, enabled = enabled, onCheckedChange = null)
        } else {
            ZDRadioButton(selected = checked, enabled = enabled, onClick = null)
        }
        Box(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (!entry.isEmpty()) {
                            // The inner clickable takes taps on the icon and label, so those taps
                            // open the preview menu instead of toggling the selection. It is not
                            // tied to the row's enabled flag.
                            Modifier
                                .clickable { showMenu.value = true }
                                .testTag(ZDAskZiaActionEntryTestTags.actionItem(entry.id))
                        } else {
                            Modifier
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconResource(entry.type)),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                ZDText(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 10.dp),
                    text = entry.label,
                    style = BodyText,
                    color = LocalZDColors.current.textPrimary
                )
            }
            // Uses the same non-empty condition as the clickable above, so the menu exists only
            // when it can be opened.
            if (!entry.isEmpty()) {
                ZDDropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false },
                    placement = MenuPlacement.BelowEnd,
                    offset = null,
                ) {
                    val previewLabel = stringResource(R.string.zd_ask_zia_preview)
                    ZDMenuList(
                        null,
                        listOf(
                            ZDMenuItem(
                                label = previewLabel,
                                trailing = NoTrailingContent,
                                onClick = {
                                    showMenu.value = false
                                    onPreview(entry)
                                }
                            )
                        ),
                        null
                    )
                }
            }
        }
    }
}

/**
 * Draws a 40 by 34dp tab for one filter type. ALL shows its text label and every other type shows
 * its icon. The selected tab gets a 2dp underline along its bottom edge and is marked selected for
 * accessibility, and a tap calls onClick.
 */
@Composable
internal fun AskZiaFilterItem(
    type: ZiaActionPayload,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The localized label is the visible text for ALL and the content description of the icon for
    // every other type.
    val contentDescription = displayLabel(type)
    val colors = LocalZDColors.current

    Box(
        modifier = (if (type == ZiaActionPayload.ALL) Modifier.testTag("zd_ask_zia_filter_all") else Modifier)
            .size(40.dp, 34.dp)
            // Underline drawn along the bottom edge of the selected filter
            .drawBehind {
                if (selected) {
                    // The bar is 2dp high at the very bottom: for a 34dp tall tab it covers y =
                    // 32dp to 34dp across the full width.
                    drawRect(
                        color = colors.textPrimary,
                        topLeft = Offset(0f, size.height - 2.dp.toPx()),
                        size = Size(size.width, 2.dp.toPx())
                    )
                }
            }
            .semantics {
                role = Role.Tab
                this.selected = selected
            }
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (type == ZiaActionPayload.ALL) {
            ZDText(
                modifier = Modifier.padding(horizontal = 4.dp),
                text = contentDescription,
                style = BodyText,
                color = LocalZDColors.current.textPrimary
            )
        } else {
            Image(
                painter = painterResource(iconResource(type)),
                contentDescription = contentDescription,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

/**
 * Primary button of a selection entry. Share entries confirm the whole selection through
 * onConfirm. Other entries pass the single chosen draft to onSelectOne, which the list entry wires
 * to onExport.
 */
@Composable
private fun SelectionPrimaryAction(
    state: SelectionState,
    isCompleted: Boolean,
    onConfirm: (AskZiaAction) -> Unit,
    onSelectOne: (ReportDraft) -> Unit,
) {
    val selectedItems by state.selected.asStateFlow().collectAsState()
    val isShare = state.action == ReportAction.SHARE
    // At least one item must be chosen. Share entries also need to be incomplete, while other
    // entries stay usable after completion.
    val hasSelection = selectedItems.isNotEmpty() && (!isShare || !isCompleted)
    val label = if (isShare) stringResource(R.string.zd_ask_zia_confirm) else stringResource(R.string.zd_ask_zia_export)
    ZDButton(
        modifier = Modifier.testTag("zd_ask_zia_action_primary"),
        text = label,
        onClick = {
            if (isShare) {
                // The confirm action carries the selection entry itself, so whoever receives it
                // reads the chosen items from the entry's selection flow.
                onConfirm(ConfirmAction(state))
            } else {
                // Fires only when exactly one item is selected, which the single-choice toggle in
                // SelectionItemRow keeps true for non-share entries.
                selectedItems.singleOrNull()?.let { onSelectOne(it) }
            }
        },
        size = ZDButtonSize.Small,
        enabled = hasSelection,
    )
}

/**
 * Maps each payload type to its drawable, and ALL reuses the report icon. Used for filter tabs,
 * list rows and shared-details items.
 */
private fun iconResource(type: ZiaActionPayload): Int = when (type) {
    ZiaActionPayload.REPORT -> com.zoho.zadashboards.R.drawable.zd_report_new_icon
    ZiaActionPayload.TABLE -> com.zoho.zadashboards.R.drawable.zd_table_new_icon
    ZiaActionPayload.QUERY_TABLE -> com.zoho.zadashboards.R.drawable.zd_query_new_icon
    ZiaActionPayload.PIVOT -> com.zoho.zadashboards.R.drawable.zd_pivot_new_icon
    ZiaActionPayload.SUMMARY_VIEW -> com.zoho.zadashboards.R.drawable.zd_summary_new_icon
    ZiaActionPayload.TABULAR -> com.zoho.zadashboards.R.drawable.zd_tabular_new_icon
    ZiaActionPayload.DASHBOARDS -> com.zoho.zadashboards.R.drawable.zd_dashboards_new_icon
    ZiaActionPayload.ALL -> com.zoho.zadashboards.R.drawable.zd_report_new_icon
}

/**
 * Composable because it resolves a string resource. REPORT maps to the analysis views label and
 * TABULAR to the reports label.
 */
@Composable
private fun displayLabel(type: ZiaActionPayload): String = stringResource(
    when (type) {
        ZiaActionPayload.REPORT -> R.string.zd_ask_zia_filter_analysis_views
        ZiaActionPayload.TABLE -> R.string.zd_ask_zia_filter_tables
        ZiaActionPayload.QUERY_TABLE -> R.string.zd_ask_zia_filter_query_tables
        ZiaActionPayload.PIVOT -> R.string.zd_ask_zia_filter_pivots
        ZiaActionPayload.SUMMARY_VIEW -> R.string.zd_ask_zia_filter_summary_views
        ZiaActionPayload.TABULAR -> R.string.zd_ask_zia_filter_reports
        ZiaActionPayload.DASHBOARDS -> R.string.zd_ask_zia_filter_dashboards
        ZiaActionPayload.ALL -> R.string.zd_ask_zia_filter_all
    }
)


/**
 * One row of a non-selection list. Tapping it calls onClick, which the parent uses to mark this
 * row selected, and that expands a dropdown of the actions available for the entry's action. Every
 * menu item calls onDismiss before its own callback, so the menu closes first.
 */
@Composable
private fun ActionItemRow(
    entry: ReportDraft,
    action: ReportAction,
    selected: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    isCompleted: Boolean,
    onAction: (AskZiaAction) -> Unit,
    onOpen: (ReportDraft) -> Unit,
    onExport: (ReportDraft) -> Unit,
    onPreview: (ReportDraft) -> Unit = {},
) {
    val shape = RoundedCornerShape(12.dp)
    val colors = LocalZDColors.current
    val openLabel = stringResource(R.string.zd_ask_zia_open)
    val previewLabel = stringResource(R.string.zd_ask_zia_preview)
    val exportLabel = stringResource(R.string.zd_ask_zia_export)
    // OPEN and LIST offer Open only while the entry is incomplete, and Preview only for non-empty
    // drafts. EXPORT always offers Export. Every other action offers nothing.
    val actions = when (action) {
        ReportAction.OPEN, ReportAction.LIST -> buildList {
            // Opening is no longer offered once the entry is completed
            if (!isCompleted) {
                add(ZDMenuItem(label = openLabel, trailing = NoTrailingContent, onClick = {
                    onDismiss()
                    onAction(OpenAction(entry))
                }))
            }
            if (!entry.isEmpty()) {
                add(ZDMenuItem(label = previewLabel, trailing = NoTrailingContent, onClick = {
                    onDismiss()
                    onPreview(entry)
                }))
            }
        }
        ReportAction.EXPORT -> listOf(ZDMenuItem(label = exportLabel, trailing = NoTrailingContent, onClick = {
            onDismiss()
            onExport(entry)
        }))
        else -> emptyList()
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 52.dp)
                .background(colors.cardBackground, shape)
                .border(1.dp, if (selected) colors.textPrimary else colors.border, shape)
                .clip(shape)
                .semantics {
                    role = Role.Button
                    this.selected = selected
                }
                .clickable(enabled = actions.isNotEmpty(), onClick = onClick)
                .testTag(ZDAskZiaActionEntryTestTags.actionItem(entry.id))
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(iconResource(entry.type)),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
            ZDText(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp, vertical = 10.dp),
                text = entry.label,
                style = BodyText,
                color = colors.textPrimary
            )
        }
        ZDDropdownMenu(
            expanded = selected && actions.isNotEmpty(),
            onDismissRequest = onDismiss,
            placement = MenuPlacement.BelowEnd,
            offset = null,
        ) {
            ZDMenuList(null, actions, null)
        }
    }
}

/**
 * Shows a section label, then one list item per draft with its type icon, each tagged by the
 * draft's id. A click passes that draft to onSelect. It is a plain Column, so all of a section's
 * items are composed inside a single lazy item of the sheet.
 */
@Composable
internal fun ZDAskZiaSharedDetailsSection(
    title: String,
    items: List<ReportDraft>,
    onSelect: (ReportDraft) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ZDText(text = title, style = SectionLabelText, color = LocalZDColors.current.textSecondary)
        items.forEach { item ->
            ZDListItem(
                modifier = Modifier.testTag(ZDAskZiaActionEntryTestTags.sharedDetailsItem(item.id)),
                title = item.label,
                leadingContent = {
                    Image(
                        painter = painterResource(iconResource(item.type)),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                },
                style = CompactListItemStyle,
                onClick = { onSelect(item) }
            )
        }
    }
}
