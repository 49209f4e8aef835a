/*
 * Builds sort menus with Compose. The two-level item menu lists sort fields first, and choosing
 * one opens a panel of ascending and descending choices placed under that row. The workspace menu
 * is flat and offers only name and recently accessed. The two-level menu keeps its level, the
 * chosen field and each root row's window bounds in remembered state keyed on expanded. Root rows
 * report their bounds, and the panel offsets itself from its container's window position to those
 * bounds. Picking a direction turns field plus direction into a SortOption, hands it to the caller
 * and then dismisses the menu.
 */
package com.zoho.dashboards.zdfeature.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import com.zoho.dashboards.zdfeature.home.R
import kotlin.math.roundToInt
import unnamed.ActionTrailingContent
import unnamed.CustomTrailingContent
import unnamed.LocalZDColors
import unnamed.MenuLeadingSelection
import unnamed.NoTrailingContent
import unnamed.AscendingSortIcon
import unnamed.DescendingSortIcon
import unnamed.HomeSortIcon as SortHeaderIcon
import unnamed.HomeSortActionIcon as SortHeaderTrailingIcon
import unnamed.SortOption
import unnamed.ZDDropdownMenu
import unnamed.ZDIcon
import unnamed.ZDIconSize
import unnamed.ZDMenuItem
import unnamed.ZDMenuSection

/**
 * Resolves the six localized strings and forwards them to ZDItemSortMenu with the home tag prefix
 * and a per-field panel tag, so the home screen reuses the generic two-level menu.
 */
@Composable
fun ZDHomeSortMenu(
    expanded: Boolean,
    currentSort: SortOption,
    availableModes: List<ZDItemSortField>,
    onSortSelected: (SortOption) -> Unit,
    onDismiss: () -> Unit
) {
    // The arguments are positional, so their order must match ZDItemSortMenuStrings' constructor:
    // title, then the three field names, then ascending and descending.
    val strings = ZDItemSortMenuStrings(
        stringResource(R.string.zd_home_sort_by),
        stringResource(R.string.zd_home_sort_name),
        stringResource(R.string.zd_home_sort_recently_accessed),
        stringResource(R.string.zd_home_sort_created_on),
        stringResource(R.string.zd_sort_ascending),
        stringResource(R.string.zd_sort_descending)
    )
    ZDItemSortMenu(
        expanded = expanded,
        currentSort = currentSort,
        strings = strings,
        onSortSelected = onSortSelected,
        onDismiss = onDismiss,
        testTagPrefix = "zd_home_sort_menu",
        availableModes = availableModes,
        trailingIconFieldTestTag = { field ->
            when (field) {
                // The when is exhaustive over the enum, so adding a ZDItemSortField entry needs a
                // new tag here before this compiles.
                ZDItemSortField.NAME -> "zd_home_sort_direction_panel_name"
                ZDItemSortField.RECENTLY_ACCESSED -> "zd_home_sort_direction_panel_recently_accessed"
                ZDItemSortField.CREATED_ON -> "zd_home_sort_direction_panel_created_on"
            }
        }
    )
}

/**
 * Shows a root dropdown with one row per entry in availableModes, in list order. Tapping a row
 * does not sort; it records that field and switches to the Direction level. The direction panel is
 * then composed only once that row's bounds are known. availableModes defaults to every field.
 */
@Composable
fun ZDItemSortMenu(
    expanded: Boolean,
    currentSort: SortOption,
    strings: ZDItemSortMenuStrings,
    onSortSelected: (SortOption) -> Unit,
    onDismiss: () -> Unit,
    testTagPrefix: String,
    availableModes: List<ZDItemSortField> = ZDItemSortField.entries,
    trailingIconFieldTestTag: ((ZDItemSortField) -> String)? = null,
) {
    // Keyed on expanded, so closing and reopening the menu always starts again at the Root level.
    var sortMenuLevel by remember(expanded) { mutableStateOf(ZDItemSortMenuLevel.Root) }
    // The field whose direction panel is open; null while at the root.
    var directionField by remember(expanded) { mutableStateOf<ZDItemSortField?>(null) }
    // Each root row's bounds in window coordinates, filled from onRowPositioned and discarded
    // whenever expanded changes.
    val itemBounds = remember(expanded) { mutableStateMapOf<ZDItemSortField, Rect>() }
    // Not keyed on expanded: it holds the panel container's last window position and is refreshed
    // on every placement of that container.
    var dragPosition by remember { mutableStateOf<Offset?>(null) }

    // The delegated var cannot be smart-cast, so this local copy lets the non-null checks below
    // narrow it.
    val selectedField = directionField
    // Stays null either when no field is chosen or when the chosen row has not reported its bounds
    // yet.
    val directionPanelState = if (selectedField != null) itemBounds[selectedField] else null
    // Both conditions are needed: a tap before the row was ever positioned leaves the level at
    // Direction but the panel hidden.
    val isDirectionMenuVisible = sortMenuLevel == ZDItemSortMenuLevel.Direction && directionPanelState != null

    ZDDropdownMenu(
        expanded = expanded,
        onDismissRequest = {
            if (isDirectionMenuVisible) {
                // When the panel is open, an outside dismissal also clears the panel state before
                // the caller's onDismiss runs.
                sortMenuLevel = ZDItemSortMenuLevel.Root
                directionField = null
            }
            onDismiss()
        },
        sections = listOf(
            ZDMenuSection(
                strings.sortByTitle,
                rootItems(
                    currentSort = currentSort,
                    strings = strings,
                    availableModes = availableModes,
                    onFieldBoundsChanged = { field, bounds -> itemBounds[field] = bounds },
                    onFieldSelected = { field ->
                        directionField = field
                        sortMenuLevel = ZDItemSortMenuLevel.Direction
                    }
                )
            )
        ),
        testTag = testTagPrefix,
    )
    // The container exists only while a field is chosen and its bounds are known; the inner menu's
    // expanded flag then decides whether the panel shows.
    if (selectedField != null && directionPanelState != null) {
        // Records the container's own window position so the row's window bounds can be turned
        // into an offset local to this container.
        Box(modifier = Modifier.onGloballyPositioned { coords -> dragPosition = coords.positionInWindow() }) {
            val position = dragPosition
            // On the first composition no position exists yet, so the panel first appears after
            // this container has been laid out once.
            if (position != null) {
                // Places the direction panel under the chosen root item, relative to this container.
                Box(
                    modifier = Modifier.offset {
                        // y is the row's bottom minus the container's window y. For example, a row
                        // bottom of 420 with the container at y 300 gives an offset of 120,
                        // putting the panel just under the row. x is the row's left edge minus
                        // the container's window x.
                        IntOffset(
                            (directionPanelState.left - position.x).roundToInt(),
                            (directionPanelState.bottom - position.y).roundToInt()
                        )
                    }
                ) {
                    // Without a per-field tag function, the panel falls back to the prefix, and
                    // then the root menu and the panel share one tag.
                    val panelTestTag = trailingIconFieldTestTag?.invoke(selectedField) ?: testTagPrefix
                    // Dismissing only the panel clears the level and field state, which returns to
                    // the root list without calling onDismiss, so the root menu stays open.
                    ZDDropdownMenu(
                        modifier = Modifier,
                        expanded = isDirectionMenuVisible,
                        onDismissRequest = {
                            sortMenuLevel = ZDItemSortMenuLevel.Root
                            directionField = null
                        },
                        sections = listOf(
                            ZDMenuSection(
                                null,
                                directionItems(
                                    field = selectedField,
                                    currentSort = currentSort,
                                    strings = strings,
                                    onOpenRoot = {
                                        sortMenuLevel = ZDItemSortMenuLevel.Root
                                        directionField = null
                                    },
                                    onDirectionSelected = { direction ->
                                        onSortSelected(selectedField.toSortOption(direction))
                                        onDismiss()
                                    },
                                )
                            )
                        ),
                        testTag = panelTestTag,
                    )
                }
            }
        }
    }
}

/**
 * Maps each available field to a row labelled with its name. Only the row matching the current
 * sort's field shows the current direction label as its description. For example,
 * RECENTLY_ACCESSED_DESC puts the descending string under the recently accessed row. Each row
 * feeds its measured bounds back through onFieldBoundsChanged.
 */
@Composable
private fun rootItems(
    currentSort: SortOption,
    strings: ZDItemSortMenuStrings,
    availableModes: List<ZDItemSortField>,
    onFieldBoundsChanged: (ZDItemSortField, Rect) -> Unit,
    onFieldSelected: (ZDItemSortField) -> Unit
): List<ZDMenuItem> {
    // If the current field is not in availableModes, no row matches it and no row gets a
    // description.
    val selectedField = currentSort.toField()
    val selectedDirectionLabel = currentSort.toDirection().toLabel(strings)

    return availableModes.map { field ->
        ZDMenuItem(
            label = field.toLabel(strings),
            description = if (field == selectedField) selectedDirectionLabel else null,
            trailing = ActionTrailingContent,
            testTag = field.toTestTag(),
            onClick = { onFieldSelected(field) },
            onRowPositioned = { bounds -> onFieldBoundsChanged(field, bounds) }
        )
    }
}

/**
 * Returns three rows. The first repeats the field label, and tapping it goes back to the root
 * level. The other two are ascending and descending, and only the one matching the current sort
 * for this field is marked selected.
 */
@Composable
private fun directionItems(
    field: ZDItemSortField,
    currentSort: SortOption,
    strings: ZDItemSortMenuStrings,
    onOpenRoot: () -> Unit,
    onDirectionSelected: (ZDItemSortDirection) -> Unit,
): List<ZDMenuItem> = listOf(
    ZDMenuItem(
        label = field.toLabel(strings),
        trailing = CustomTrailingContent {
            ZDIcon(
                icon = SortHeaderTrailingIcon,
                contentDescription = null,
                size = ZDIconSize.Large,
                tint = LocalZDColors.current.iconSecondary
            )
        },
        testTag = "zd_sort_menu_direction_back",
        onClick = onOpenRoot
    ),
    directionItem(
        ZDItemSortDirection.ASCENDING,
        isSortDirectionSelected(field, ZDItemSortDirection.ASCENDING, currentSort),
        strings
    ) { onDirectionSelected(ZDItemSortDirection.ASCENDING) },
    directionItem(
        ZDItemSortDirection.DESCENDING,
        isSortDirectionSelected(field, ZDItemSortDirection.DESCENDING, currentSort),
        strings
    ) { onDirectionSelected(ZDItemSortDirection.DESCENDING) }
)

/**
 * Builds one direction row with a leading selection mark and a direction icon. In this panel the
 * icon always uses the accent tint whether or not the row is selected.
 */
private fun directionItem(
    direction: ZDItemSortDirection,
    isSelected: Boolean,
    strings: ZDItemSortMenuStrings,
    onClick: () -> Unit,
): ZDMenuItem = ZDMenuItem(
    label = direction.toLabel(strings),
    leadingSelection = MenuLeadingSelection(isSelected),
    leadingIcon = {
        val icon = when (direction) {
            ZDItemSortDirection.ASCENDING -> AscendingSortIcon
            ZDItemSortDirection.DESCENDING -> DescendingSortIcon
        }
        ZDIcon(
            icon = icon,
            contentDescription = null,
            size = ZDIconSize.Large,
            tint = LocalZDColors.current.accent
        )
    },
    trailing = NoTrailingContent,
    testTag = when (direction) {
        // These tags are the same for every field, so tests tell panels apart by the panel's own
        // tag.
        ZDItemSortDirection.ASCENDING -> "zd_sort_menu_direction_ascending"
        ZDItemSortDirection.DESCENDING -> "zd_sort_menu_direction_descending"
    },
    onClick = onClick
)

/**
 * True only when currentSort is on this field and its direction equals direction. With NAME_DESC,
 * (NAME, DESCENDING) is true, (NAME, ASCENDING) is false, and (CREATED_ON, DESCENDING) is false
 * because the field differs.
 */
private fun isSortDirectionSelected(
    field: ZDItemSortField,
    direction: ZDItemSortDirection,
    currentSort: SortOption,
): Boolean = selectedDirectionFor(field, currentSort) == direction

/**
 * Gives null for any field other than the current one, so comparing against either direction then
 * yields false.
 */
private fun selectedDirectionFor(
    field: ZDItemSortField,
    currentSort: SortOption,
): ZDItemSortDirection? = if (currentSort.toField() == field) currentSort.toDirection() else null

/**
 * Builds a flat, single-level menu. A header row comes first, then for name and for recently
 * accessed a caption row followed by ascending and descending rows; created on is not offered. The
 * selected row's icon is accent-tinted and the others are secondary. Each direction row sends a
 * fixed SortOption to onSelect and then calls onDismiss.
 */
@Composable
fun ZDWorkspaceSortMenu(
    expanded: Boolean,
    currentSort: SortOption,
    onSelect: (SortOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once in composable scope and captured by the icon lambdas below.
    val layoutColors = LocalZDColors.current
    // The header row's click only dismisses the menu. The caption rows carry their text in
    // description, leave the label empty and ignore clicks.
    val menuItems = listOf(
        ZDMenuItem(
            label = stringResource(R.string.zd_workspace_cd_sort),
            leadingIcon = {
                ZDIcon(
                    icon = SortHeaderIcon,
                    contentDescription = null,
                    size = ZDIconSize.Large,
                    tint = layoutColors.iconPrimary
                )
            },
            trailing = CustomTrailingContent {
                ZDIcon(
                    icon = SortHeaderTrailingIcon,
                    contentDescription = null,
                    size = ZDIconSize.Large,
                    tint = layoutColors.iconSecondary
                )
            },
                testTag = "zd_workspace_sort_header",
            onClick = onDismiss
        ),
        ZDMenuItem(
            label = "",
            description = stringResource(R.string.zd_sort_by_field, stringResource(R.string.zd_workspace_sort_name)),
            trailing = NoTrailingContent,
            testTag = "zd_workspace_sort_section_name",
            onClick = {}
        ),
        ZDMenuItem(
            label = stringResource(R.string.zd_sort_ascending),
            leadingSelection = MenuLeadingSelection(
                isSortDirectionSelected(ZDItemSortField.NAME, ZDItemSortDirection.ASCENDING, currentSort)
            ),
            leadingIcon = {
                ZDIcon(
                    icon = AscendingSortIcon,
                    contentDescription = null,
                    size = ZDIconSize.Large,
                    tint = if (isSortDirectionSelected(ZDItemSortField.NAME, ZDItemSortDirection.ASCENDING, currentSort)) {
                        layoutColors.accent
                    } else {
                        layoutColors.iconSecondary
                    }
                )
            },
            trailing = NoTrailingContent,
            testTag = "zd_workspace_sort_name_asc",
            onClick = {
                onSelect(SortOption.NAME_ASC)
                onDismiss()
            }
        ),
        ZDMenuItem(
            label = stringResource(R.string.zd_sort_descending),
            leadingSelection = MenuLeadingSelection(
                isSortDirectionSelected(ZDItemSortField.NAME, ZDItemSortDirection.DESCENDING, currentSort)
            ),
            leadingIcon = {
                ZDIcon(
                    icon = DescendingSortIcon,
                    contentDescription = null,
                    size = ZDIconSize.Large,
                    tint = if (isSortDirectionSelected(ZDItemSortField.NAME, ZDItemSortDirection.DESCENDING, currentSort)) {
                        layoutColors.accent
                    } else {
                        layoutColors.iconSecondary
                    }
                )
            },
            trailing = NoTrailingContent,
            testTag = "zd_workspace_sort_name_desc",
            onClick = {
                onSelect(SortOption.NAME_DESC)
                onDismiss()
            }
        ),
        ZDMenuItem(
            label = "",
            description = stringResource(
                R.string.zd_sort_by_field,
                stringResource(R.string.zd_workspace_sort_recently_accessed)
            ),
            trailing = NoTrailingContent,
            testTag = "zd_workspace_sort_section_recently_accessed",
            onClick = {}
        ),
        ZDMenuItem(
            label = stringResource(R.string.zd_sort_ascending),
            leadingSelection = MenuLeadingSelection(
                isSortDirectionSelected(ZDItemSortField.RECENTLY_ACCESSED, ZDItemSortDirection.ASCENDING, currentSort)
            ),
            leadingIcon = {
                ZDIcon(
                    icon = AscendingSortIcon,
                    contentDescription = null,
                    size = ZDIconSize.Large,
                    tint = if (isSortDirectionSelected(
                            ZDItemSortField.RECENTLY_ACCESSED,
                            ZDItemSortDirection.ASCENDING,
                            currentSort
                        )
                    ) {
                        layoutColors.accent
                    } else {
                        layoutColors.iconSecondary
                    }
                )
            },
            trailing = NoTrailingContent,
            testTag = "zd_workspace_sort_recently_accessed_asc",
            onClick = {
                onSelect(SortOption.RECENTLY_ACCESSED_ASC)
                onDismiss()
            }
        ),
        ZDMenuItem(
            label = stringResource(R.string.zd_sort_descending),
            leadingSelection = MenuLeadingSelection(
                isSortDirectionSelected(ZDItemSortField.RECENTLY_ACCESSED, ZDItemSortDirection.DESCENDING, currentSort)
            ),
            leadingIcon = {
                ZDIcon(
                    icon = DescendingSortIcon,
                    contentDescription = null,
                    size = ZDIconSize.Large,
                    tint = if (isSortDirectionSelected(
                            ZDItemSortField.RECENTLY_ACCESSED,
                            ZDItemSortDirection.DESCENDING,
                            currentSort
                        )
                    ) {
                        layoutColors.accent
                    } else {
                        layoutColors.iconSecondary
                    }
                )
            },
            trailing = NoTrailingContent,
            testTag = "zd_workspace_sort_recently_accessed_desc",
            onClick = {
                onSelect(SortOption.RECENTLY_ACCESSED_DESC)
                onDismiss()
            }
        )
    )

    // All rows go into one untitled section, so no section header is drawn above them.
    ZDDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        sections = listOf(ZDMenuSection(null, menuItems)),
        testTag = "zd_workspace_sort_menu",
    )
}

/**
 * Exhaustive over all six options, so a new SortOption must be given a direction here.
 */
private fun SortOption.toDirection(): ZDItemSortDirection = when (this) {
    SortOption.NAME_ASC, SortOption.RECENTLY_ACCESSED_ASC, SortOption.CREATED_ON_ASC ->
        ZDItemSortDirection.ASCENDING

    SortOption.NAME_DESC, SortOption.RECENTLY_ACCESSED_DESC, SortOption.CREATED_ON_DESC ->
        ZDItemSortDirection.DESCENDING
}

/**
 * Picks the localized field name from the strings bundle; this is used for root row labels and the
 * panel's back row.
 */
private fun ZDItemSortField.toLabel(strings: ZDItemSortMenuStrings): String = when (this) {
    ZDItemSortField.NAME -> strings.name
    ZDItemSortField.RECENTLY_ACCESSED -> strings.recentlyAccessed
    ZDItemSortField.CREATED_ON -> strings.createdOn
}

/**
 * Inverse of toField plus toDirection. For example, (CREATED_ON, DESCENDING) gives
 * CREATED_ON_DESC, and applying toField and toDirection to that result returns CREATED_ON and
 * DESCENDING.
 */
private fun ZDItemSortField.toSortOption(direction: ZDItemSortDirection): SortOption = when (this) {
    ZDItemSortField.NAME -> if (direction == ZDItemSortDirection.ASCENDING) {
        SortOption.NAME_ASC
    } else {
        SortOption.NAME_DESC
    }

    ZDItemSortField.RECENTLY_ACCESSED -> if (direction == ZDItemSortDirection.ASCENDING) {
        SortOption.RECENTLY_ACCESSED_ASC
    } else {
        SortOption.RECENTLY_ACCESSED_DESC
    }

    ZDItemSortField.CREATED_ON -> if (direction == ZDItemSortDirection.ASCENDING) {
        SortOption.CREATED_ON_ASC
    } else {
        SortOption.CREATED_ON_DESC
    }
}

/**
 * Gives the localized direction name; the root row for the current field uses it as its
 * description.
 */
internal fun ZDItemSortDirection.toLabel(strings: ZDItemSortMenuStrings): String = when (this) {
    ZDItemSortDirection.ASCENDING -> strings.ascending
    ZDItemSortDirection.DESCENDING -> strings.descending
}

/**
 * Root row tags are fixed strings and do not use testTagPrefix, so every menu built here tags its
 * root rows the same way.
 */
private fun ZDItemSortField.toTestTag(): String = when (this) {
    ZDItemSortField.NAME -> "zd_sort_menu_root_name"
    ZDItemSortField.RECENTLY_ACCESSED -> "zd_sort_menu_root_recently_accessed"
    ZDItemSortField.CREATED_ON -> "zd_sort_menu_root_created_on"
}

/**
 * Folds both directions of each field into that field; rootItems and selectedDirectionFor use it
 * to find which field the current sort belongs to.
 */
fun SortOption.toField(): ZDItemSortField = when (this) {
    SortOption.NAME_ASC, SortOption.NAME_DESC -> ZDItemSortField.NAME
    SortOption.RECENTLY_ACCESSED_ASC, SortOption.RECENTLY_ACCESSED_DESC -> ZDItemSortField.RECENTLY_ACCESSED
    SortOption.CREATED_ON_ASC, SortOption.CREATED_ON_DESC -> ZDItemSortField.CREATED_ON
}
