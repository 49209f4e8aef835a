/*
 * Builds the home screen's context menu, organization picker, delete confirmations and item info
 * popover on top of shared ZD dialog, popover and menu primitives. For the menu,
 * ZDHomeItemMoreMenu hands the caller's option sections to buildHomeItemMoreMenuSections, which
 * turns each option into a labelled, tagged ZDMenuItem and wraps each inner list in a
 * ZDMenuSection for ZDDropdownMenu. For the org picker, ZDOrgSelectionDialog caps the list height
 * from the window size, and OrgSelectionContent lays out a pinned header over a lazy list of
 * AllOrgRow and OrgRow entries that report the chosen org id, or null for all orgs. Nothing here
 * keeps its own state: visibility, selection and the outcome of each choice all come from the
 * caller through parameters and callbacks.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.home.R
import unnamed.AlertDialogButton
import unnamed.PopupAlignment
import unnamed.PopupElevation
import unnamed.ZDAlertDialog
import unnamed.ZDPopover
import unnamed.popupSurface
import unnamed.InfoPopoverData as HomeItemInfo
import unnamed.ItemRef
import unnamed.LocalZDColors
import unnamed.Organization
import unnamed.OrgSelectionItem as OrgKey
import unnamed.OrgSelectionItem.All as AllOrgsKey
import unnamed.OrgSelectionItem.Specific as SpecificOrgKey
import unnamed.MenuLeadingSelection
import unnamed.NoTrailingContent
import unnamed.ZDDropdownMenu
import unnamed.ZDMenuItem
import unnamed.ZDMenuSection
import unnamed.WorkspaceMeta
import unnamed.ZDText
import unnamed.ZDTextStyle

/**
 * Dialogs and popover menus used by the home screen.
 *
 * - [ZDHomeItemMoreMenu] — more / context menu
 * - [ZDOrgSelectionDialog] — org picker
 * - [ZDDeleteItemDialog] — confirmation before deleting a report (or workspace)
 * - [ZDDependentViewPresentDialog] — yes/no when the item to delete has dependent views
 * - [ZDHomeItemInfoSheet] — item info popover
 */

private val ORG_DIALOG_WIDTH = 300.dp
/**
 * The same shape is passed to popupSurface and to clip, so the shadow outline and the clipped
 * content share one rounded edge.
 */
private val ORG_DIALOG_SHAPE = RoundedCornerShape(26.dp)
/**
 * Minimum height of the header and of every org row, so short rows still give a full touch target.
 */
private val ORG_ROW_MIN_HEIGHT = 48.dp
/**
 * Side of the square box that holds each radio button, so names in all rows start at the same x
 * offset.
 */
private val ORG_ROW_ICON_SIZE = 32.dp
// Screen height subtracted when capping the org dialog height, so the dialog
// leaves room on screen instead of being clipped when the org list is long.
private val ORG_DIALOG_RESERVED_VERTICAL_SPACE = 280.dp
/**
 * Floor for the list height cap. On a 400dp-tall window, 400 - 280 = 120dp, which is raised to
 * 200dp. On an 800dp window the cap is 520dp.
 */
private val ORG_DIALOG_MIN_MAX_HEIGHT = 200.dp

/**
 * Context menu for a home item. Delegates to the generic [ZDMenu] primitive,
 * mapping each [HomeItemMenuOption] to the corresponding [MenuItem]. Every row
 * dismisses the menu before running its action.
 *
 * Mutation rows can be disabled entirely while keeping informational rows clickable.
 */
@Composable
internal fun ZDHomeItemMoreMenu(
    expanded: Boolean,
    sections: List<List<HomeItemMenuOption>>,
    mutationsEnabled: Boolean = true,
    onFavourite: () -> Unit,
    onDefault: () -> Unit = {},
    onInfo: () -> Unit = {},
    onViewTrash: () -> Unit = {},
    onCreateFolder: () -> Unit = {},
    onRename: () -> Unit = {},
    onMoveToFolder: () -> Unit = {},
    onMoveToParent: () -> Unit = {},
    onDelete: () -> Unit = {},
    onDismiss: () -> Unit
) {
    // expanded and onDismiss are passed straight through, so the caller owns visibility. The same
    // onDismiss also goes to the builder, which is how every row closes the menu before running
    // its own callback.
    ZDDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        sections = buildHomeItemMoreMenuSections(
            sections = sections,
            mutationsEnabled = mutationsEnabled,
            onFavourite = onFavourite,
            onDefault = onDefault,
            onInfo = onInfo,
            onViewTrash = onViewTrash,
            onCreateFolder = onCreateFolder,
            onRename = onRename,
            onMoveToFolder = onMoveToFolder,
            onMoveToParent = onMoveToParent,
            onDelete = onDelete,
            onDismiss = onDismiss,
        ),
        testTag = "zd_home_item_context_menu"
    )
}

@Composable
internal fun buildHomeItemMoreMenuSections(
    sections: List<List<HomeItemMenuOption>>,
    mutationsEnabled: Boolean,
    onFavourite: () -> Unit,
    onDefault: () -> Unit,
    onInfo: () -> Unit,
    onViewTrash: () -> Unit,
    onCreateFolder: () -> Unit = {},
    onRename: () -> Unit = {},
    onMoveToFolder: () -> Unit = {},
    onMoveToParent: () -> Unit = {},
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
    testTagOf: (HomeItemMenuOption) -> String = ::homeItemMenuTestTag,
): List<ZDMenuSection> {
    // Separator example: for sections of sizes [2, 1], item 1 of section 0 gets a separator, and
    // the only item of section 1 does not because it belongs to the last section. An empty inner
    // list gives a section with no items, so it gets no separator.
    return sections.mapIndexed { sectionIndex, section ->
        val isLastSection = sectionIndex == sections.lastIndex
        ZDMenuSection(
            null,
            section.mapIndexed { index, option ->
                val isLastInSection = index == section.lastIndex
                // A separator closes every section except the last one.
                val showSeparator = isLastInSection && !isLastSection
                // Computed for every option but only passed to some rows. Info and ViewTrash leave
                // enabled at ZDMenuItem's default, so they stay clickable while mutationsEnabled
                // is false.
                val menuEnabled = resolveMenuItemEnabled(option, mutationsEnabled)
                // This when is the lambda's result and has no else branch, so it must cover every
                // HomeItemMenuOption case. Adding a new option fails to compile here and in
                // homeItemMenuTestTag until both handle it.
                when (option) {
                    is Favourite -> {
                        // The leading check mark reflects option.isFavourite at build time. The
                        // click only calls onFavourite, so the caller decides what the new state
                        // is and rebuilds the sections.
                        ZDMenuItem(
                            label = stringResource((R.string.zd_home_menu_favorites)),
                            leadingIcon = { FavouriteIcon() },
                            leadingSelection = MenuLeadingSelection(option.isFavourite),
                            trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onFavourite() }
                        )
                    }
                    is DefaultView -> {
                        // Same pattern as Favourite, with the mark driven by option.isDefault and
                        // the click routed to onDefault.
                        ZDMenuItem(
                            label = stringResource((R.string.zd_home_menu_default)),
                            leadingIcon = { DefaultViewIcon() },
                            leadingSelection = MenuLeadingSelection(option.isDefault),
                            trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onDefault() }
                        )
                    }
                    // Info and ViewTrash are matched by equality rather than by type. Neither
                    // passes enabled, so neither option.isEnabled nor mutationsEnabled can grey
                    // them out.
                    Info -> {
                        ZDMenuItem(
                            label = stringResource((R.string.zd_home_menu_info)),
                            leadingIcon = { InfoIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            onClick = { onDismiss(); onInfo() }
                        )
                    }
                    // Like Info, this row ignores mutationsEnabled and only dismisses and then
                    // calls onViewTrash.
                    ViewTrash -> {
                        ZDMenuItem(
                            label = stringResource((R.string.zd_home_menu_view_trash)),
                            leadingIcon = { ViewTrashIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            onClick = { onDismiss(); onViewTrash() }
                        )
                    }
                    is CreateFolder -> {
                        // CreateFolder and CreateSubFolder both call onCreateFolder, so the
                        // callback cannot tell which row was tapped. Any folder-versus-subfolder
                        // context has to come from the caller's own state.
                        ZDMenuItem(
                            label = stringResource(R.string.zd_folder_create_title),
                            leadingIcon = { CreateFolderIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onCreateFolder() }
                        )
                    }
                    is CreateSubFolder -> {
                        // Uses a different label and icon from CreateFolder but the same
                        // onCreateFolder callback.
                        ZDMenuItem(
                            label = stringResource(R.string.zd_sub_folder_create_sub_folder),
                            leadingIcon = { CreateSubFolderIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onCreateFolder() }
                        )
                    }
                    // Matched by equality like Info, but unlike Info it is gated by menuEnabled.
                    Rename -> {
                        ZDMenuItem(
                            label = stringResource(R.string.zd_folder_rename_title),
                            leadingIcon = { RenameIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onRename() }
                        )
                    }
                    is MoveToFolder -> {
                        // Calls onMoveToFolder after dismissing. The target folder is not chosen
                        // here.
                        ZDMenuItem(
                            label = stringResource(R.string.zd_home_menu_move_to_folder),
                            leadingIcon = { MoveToFolderIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onMoveToFolder() }
                        )
                    }
                    is MoveToParent -> {
                        // The move-to-parent row, routed to onMoveToParent and gated by
                        // menuEnabled.
                        ZDMenuItem(
                            label = stringResource(R.string.zd_sub_folder_move_as_parent_folder),
                            leadingIcon = { MoveToParentIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onMoveToParent() }
                        )
                    }
                    is Delete -> {
                        // The click goes straight to onDelete after dismissing. No confirmation is
                        // shown by this row itself.
                        ZDMenuItem(
                            label = stringResource(R.string.zd_home_menu_delete),
                            leadingIcon = { DeleteIcon() },
                                                        trailing = NoTrailingContent,
                            testTag = testTagOf(option),
                            showSeparator = showSeparator,
                            enabled = menuEnabled,
                            onClick = { onDismiss(); onDelete() }
                        )
                    }
                }
            }
        )
    }
}

/**
 * These strings are the default row tags that UI tests look up. Changing one breaks any test that
 * finds a row by it. Both object and subtype cases must stay exhaustive, as in the builder.
 */
internal fun homeItemMenuTestTag(option: HomeItemMenuOption): String = when (option) {
    is Favourite -> "zd_home_item_menu_favorites"
    is DefaultView -> "zd_home_item_menu_default"
    Info -> "zd_home_item_menu_info"
    ViewTrash -> "zd_home_item_menu_view_trash"
    is CreateFolder -> "zd_home_item_menu_create_folder"
    is CreateSubFolder -> "zd_home_item_menu_create_subfolder"
    Rename -> "zd_home_item_menu_rename_folder"
    is MoveToFolder -> "zd_home_item_menu_move_to_folder"
    is MoveToParent -> "zd_home_item_menu_move_to_parent_folder"
    is Delete -> "zd_home_item_menu_delete"
}

/**
 * Returns true only when both flags are true. For example, option.isEnabled = true with
 * mutationsEnabled = false gives false, and the row renders disabled.
 */
internal fun resolveMenuItemEnabled(
    option: HomeItemMenuOption,
    mutationsEnabled: Boolean,
): Boolean {
    // option.isEnabled is the per-option switch, and mutationsEnabled is the menu-wide switch.
    return option.isEnabled && mutationsEnabled
}

/**
 * Lets the user pick between "All Organizations" and a specific org.
 */
@Composable
internal fun ZDOrgSelectionDialog(
    orgs: List<OrgKey>,
    selected: Organization?,
    onSelect: (Long?) -> Unit,
    onDismiss: () -> Unit,
    currentUser: String
) {
    // Cap the list height so the dialog leaves room on screen. The list itself is
    // height-bounded so only the rows scroll — the header stays pinned at the top.
    val density = LocalDensity.current
    // containerSize is in pixels, so it is converted to Dp with the current density. For example,
    // 2200px at density 2.75 is 800dp.
    val containerHeight = with(density) { (LocalWindowInfo.current.containerSize.height).toDp() }
    // 800dp - 280dp gives a 520dp list cap. Any result below 200dp is raised to 200dp, so the list
    // never collapses on a short window.
    val maxHeight = (containerHeight - ORG_DIALOG_RESERVED_VERTICAL_SPACE)
        .coerceAtLeast(ORG_DIALOG_MIN_MAX_HEIGHT)

    // expanded is always true, so the popover shows whenever this function is in composition. The
    // caller hides it by no longer calling it, typically from onDismiss. Modifier order applies
    // width, then surface and clip, so the fixed 300dp width bounds both.
    ZDPopover(
        expanded = true,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .width(ORG_DIALOG_WIDTH)
            .popupSurface(PopupElevation, ORG_DIALOG_SHAPE)
            .clip(ORG_DIALOG_SHAPE)
            .testTag("zd_home_org_dialog"),
        placement = PopupAlignment.BelowStart
    ) {
        // A null selected becomes a null selectedId, which marks the All Organizations row as
        // chosen.
        OrgSelectionContent(
            orgs = orgs,
            selectedId = selected?.id,
            onSelect = onSelect,
            maxHeight = maxHeight,
            currentUser = currentUser
        )
    }
}

@Composable
private fun OrgSelectionContent(
    orgs: List<OrgKey>,
    selectedId: Long?,
    onSelect: (Long?) -> Unit,
    maxHeight: Dp,
    currentUser: String
) {

    // The 8dp horizontal padding wraps both the header and the list, so their edges line up.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Header stays pinned at the top of the dialog body.
        OrgSectionHeader()

        // The list of org rows is the only thing that scrolls. Rows are keyed by
        // "all_orgs" for the all-orgs entry and by org id otherwise.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxHeight)
        ) {
            // LazyColumn needs unique keys. The all-orgs entry uses a string and specific orgs use
            // their id, so the two kinds never collide. Two entries with the same org id, or two
            // all-orgs entries, would make the keys clash.
            items(
                items = orgs,
                key = { orgKey ->
                    when (orgKey) {
                        // AllOrgsKey is matched by equality, the same way Info is in the menu.
                        AllOrgsKey -> "all_orgs"
                        is SpecificOrgKey -> orgKey.org.id
                    }
                }
            ) { orgKey ->
                when (orgKey) {
                    // Both row kinds report through onSelect, using null for all orgs and the org
                    // id otherwise. This matches how selectedId was derived, so the radio shown as
                    // selected round-trips with the value the caller stores.
                    AllOrgsKey -> AllOrgRow(
                        isSelected = selectedId == null,
                        onClick = { onSelect(null) }
                    )
                    is SpecificOrgKey -> OrgRow(
                        org = orgKey.org,
                        isSelected = selectedId == orgKey.org.id,
                        currentUser = currentUser,
                        onClick = { onSelect(orgKey.org.id) }
                    )
                }
            }
        }
    }
}

/**
 * Section header row inside the org dialog.
 */
@Composable
private fun OrgSectionHeader() {
    // Colors come from the ZD theme composition local, not from Material theme colors.
    val colors = LocalZDColors.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ORG_ROW_MIN_HEIGHT)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The title is a single line and ellipsized, so a long translation cannot push the list
        // down.
        ZDText(
            text = stringResource((R.string.zd_home_org_selection_title)),
            style = ZDTextStyle.Label,
            color = colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * A row with no org behind it, selected when no specific org is chosen. clip comes before
 * clickable so the press ripple follows the 16dp rounded corners, and Role.RadioButton gives
 * accessibility services radio semantics for the whole row.
 */
@Composable
internal fun AllOrgRow(
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalZDColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(role = Role.RadioButton, onClick = onClick)
            .heightIn(min = ORG_ROW_MIN_HEIGHT)
            .padding(horizontal = 8.dp)
            .testTag("zd_home_org_dialog_all_row"),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio is display-only. The row's clickable handles the tap.
        OrgRadioButton(isSelected = isSelected)
        // weight(1f) gives the label all width left after the radio, and ellipsis stops it from
        // wrapping.
        ZDText(
            modifier = Modifier.weight(1f),
            text = stringResource((R.string.zd_home_org_selection_all_orgs)),
            style = ZDTextStyle.Body,
            color = colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Single org entry — radio button, then the name with an optional role badge,
 * and below it the owner (shown as "me" for the current user).
 */
@Composable
internal fun OrgRow(
    org: Organization,
    isSelected: Boolean,
    currentUser: String,
    onClick: () -> Unit
) {
    // Same row styling as AllOrgRow: clip before clickable, radio role, minimum height. The test
    // tag is built from org.id so tests can target a specific org.
    val colors = LocalZDColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(ZDHomeTestTags.orgDialogRow(org.id))
            .clip(RoundedCornerShape(16.dp))
            .clickable(role = Role.RadioButton, onClick = onClick)
            .heightIn(min = ORG_ROW_MIN_HEIGHT)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shares OrgRadioButton with AllOrgRow so both kinds of row indent alike.
        OrgRadioButton(isSelected = isSelected)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The name and the optional role badge share this inner row, spaced 8dp apart.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long name shrink and ellipsize to leave room for
                // the badge. A short name does not stretch, so the badge sits right after it
                // rather than at the far edge.
                ZDText(
                    modifier = Modifier.weight(1f, fill = false),
                    text = org.name,
                    style = ZDTextStyle.Body,
                    color = colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Matches org.role against exact strings. Any other value, including a difference
                // in case or spacing, yields null and no badge. A match shows localized badge text
                // rather than the raw role.
                val roleText = when (org.role) {
                    "Account Admin" -> stringResource((R.string.zd_home_org_role_account_admin))
                    "Organization Admin" -> stringResource((R.string.zd_home_org_role_org_admin))
                    else -> null
                }
                // Without a recognised role, only the name appears on this line.
                if (roleText != null) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(26.dp))
                            .background(colors.badgeBackground)
                    ) {
                        ZDText(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            text = roleText,
                            style = ZDTextStyle.Badge,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
            // Exact string equality between currentUser and org.owner chooses the localized "me"
            // text. Otherwise the raw owner value is shown.
            val ownerText = if (currentUser == org.owner) {
                stringResource((R.string.zd_home_org_selection_me))
            } else {
                org.owner
            }
            ZDText(
                text = ownerText,
                style = ZDTextStyle.Caption,
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/** Fixed-size container for the radio button so the indent matches across rows. */
@Composable
private fun OrgRadioButton(isSelected: Boolean) {
    val colors = LocalZDColors.current
    // A fixed 32dp box centers the radio, so its size does not depend on RadioButton's own
    // measurements.
    Box(
        modifier = Modifier.size(ORG_ROW_ICON_SIZE),
        contentAlignment = Alignment.Center
    ) {
        // A null onClick makes the radio non-interactive, so taps and radio semantics belong to
        // the enclosing row's clickable.
        RadioButton(
            selected = isSelected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = colors.accent,
                unselectedColor = colors.textSecondary
            )
        )
    }
}

/**
 * Confirm deletion of a home item: a report or dashboard (or a [WorkspaceMeta]).
 */
@Composable
internal fun ZDDeleteItemDialog(
    item: ItemRef,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Workspaces read the name property while every other item uses its display name. Each kind
    // also gets its own message string.
    val message = when (item) {
        is WorkspaceMeta -> stringResource(R.string.zd_delete_item_alert_message_workspace, item.name)
        else -> stringResource(R.string.zd_delete_item_alert_message_item, item.getDisplayName)
    }
    // Only the confirm button gets the theme's error color. Both the cancel button and
    // onDismissRequest call onDismiss, so tapping outside or pressing back counts as cancelling.
    ZDAlertDialog(
        modifier = modifier.testTag("zd_delete_item_alert_dialog"),
        title = stringResource(R.string.zd_delete_item_alert_title),
        message = message,
        icon = { deleteAlertDialogIcon() },
        confirmButton = AlertDialogButton(
            text = stringResource(R.string.zd_delete_item_alert_positive_button),
            onClick = onConfirm,
            contentColor = LocalZDColors.current.error,
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.zd_delete_item_alert_negative_button),
            onClick = onDismiss,
        ),
        onDismissRequest = onDismiss
    )
}

/**
 * Asks a yes or no question using the same title as the delete dialog. onDismissRequest is an
 * empty lambda, so an outside tap or back press does nothing, and the dialog stays until onYes or
 * onNo leads the caller to remove it.
 */
@Composable
internal fun ZDDependentViewPresentDialog(
    onYes: () -> Unit,
    onNo: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZDAlertDialog(
        modifier = modifier.testTag("zd_delete_dependent_view_dialog"),
        title = stringResource(R.string.zd_delete_item_alert_title),
        message = stringResource(R.string.zd_delete_dependent_alert_caution),
        supportingText = stringResource(R.string.zd_delete_dependent_alert_question),
        icon = { deleteAlertIcon() },
        confirmButton = AlertDialogButton(
            text = stringResource(R.string.zd_delete_dependent_alert_yes),
            onClick = onYes,
        ),
        dismissButton = AlertDialogButton(
            text = stringResource(R.string.zd_delete_dependent_alert_no),
            onClick = onNo,
        ),
        onDismissRequest = {}
    )
}

/**
 * Thin wrapper that shows the home screen's [HomeItemInfo] in the reusable
 * [ZDItemInfoPopover] with the info popover title.
 */
@Composable
internal fun ZDHomeItemInfoSheet(
    item: HomeItemInfo,
    onDismiss: () -> Unit,
    onEdit: (() -> Unit)? = null
) {
    // onDismiss becomes the popover's onBack. onEdit, including null, is passed on unchanged.
    ZDItemInfoPopover(
        title = stringResource(R.string.zd_info_popover_title),
        info = item,
        onBack = onDismiss,
        onEdit = onEdit
    )
}
