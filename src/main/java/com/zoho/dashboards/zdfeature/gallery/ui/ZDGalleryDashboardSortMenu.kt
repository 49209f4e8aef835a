/*
 * Builds a two-level dropdown for picking the gallery sort order, where a SortOption is a sort
 * field paired with a direction. The root level shows one row per field and adds the current
 * direction under the active field. Tapping a row stores that field in the remembered level state
 * and opens a direction page with a back row plus ascending and descending rows. Choosing a
 * direction rebuilds a SortOption with toSortOption, passes it to onSortSelected and then calls
 * onDismiss. The mapping helpers are `when` expressions that list every case with no else, so
 * adding an enum value makes them fail to compile until each one handles it.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.zdfeature.gallery.R
import unnamed.AscendingSortIcon
import unnamed.ColorPalettes
import unnamed.DescendingSortIcon
import unnamed.IconSize
import unnamed.MenuLeadingSelection
import unnamed.ZDDropdownMenu
import unnamed.ZDMenuSection
import unnamed.NoTrailingContent
import unnamed.SortOption
import unnamed.CustomTrailingContent
import unnamed.ZDIcon
import unnamed.ZDMenuItem

@Composable
fun ZDGalleryDashboardSortMenu(
    expanded: Boolean,
    sortOption: SortOption,
    onSortSelected: (SortOption) -> Unit,
    onDismiss: () -> Unit
) {
    // The strings are resolved here, in composable scope, so that helpers which are not
    // composable, such as directionItem and toLabel, can work with plain strings.
    val strings =
        GallerySortMenuStrings(
            sortByTitle = stringResource(id = R.string.zd_gallery_sort_by),
            name = stringResource(id = R.string.zd_gallery_sort_name),
            recentlyAccessed =
                stringResource(id = R.string.zd_gallery_sort_recently_accessed),
            createdOn = stringResource(id = R.string.zd_gallery_sort_created_on),
            ascending = stringResource(id = R.string.zd_gallery_sort_ascending),
            descending = stringResource(id = R.string.zd_gallery_sort_descending)
        )
    // The menu goes back to the root level whenever it is opened or closed.
    var level by remember(expanded) {
        // Root shows the list of fields, and Direction holds the field whose direction page is
        // open.
        mutableStateOf<GallerySortMenuLevel>(GallerySortMenuLevel.Root)
    }
    // Copying the delegated `level` into a local val lets the Direction branch smart-cast it and
    // read `currentLevel.field`, which a delegated var does not allow.
    val sections =
        when (val currentLevel = level) {
            GallerySortMenuLevel.Root -> {
                // The root page is a single section whose header is the sort-by title.
                listOf(
                    ZDMenuSection(
                        strings.sortByTitle,
                            rootItems(
                                sortOption = sortOption,
                                strings = strings,
                                onFieldSelected = { selectedField ->
                                    level = GallerySortMenuLevel.Direction(selectedField)
                                }
                            )
                    )
                )
            }
            is GallerySortMenuLevel.Direction -> {
                // The direction page has no section header, because its first row (the back row)
                // already shows the field name. The selection is reported before dismissal. For
                // example, CREATED_ON with DESCENDING produces CREATED_ON_DESC, which goes to
                // onSortSelected, and only then is onDismiss called.
                listOf(
                    ZDMenuSection(
                        null,
                            directionItems(
                                field = currentLevel.field,
                                sortOption = sortOption,
                                strings = strings,
                                onBack = { level = GallerySortMenuLevel.Root },
                                onDirectionSelected = { selectedDirection ->
                                    onSortSelected(
                                        toSortOption(
                                            field = currentLevel.field,
                                            direction = selectedDirection
                                        )
                                    )
                                    onDismiss()
                                }
                            )
                    )
                )
            }
        }

    ZDDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        sections = sections,
        testTag = "zd_gallery_dashboard_sort_menu"
    )
}

@Composable
private fun rootItems(
    sortOption: SortOption,
    strings: GallerySortMenuStrings,
    onFieldSelected: (GallerySortField) -> Unit
): List<ZDMenuItem> {
    // For example, with RECENTLY_ACCESSED_DESC the field is RECENTLY_ACCESSED and the direction
    // label is the descending string. Only that row gets the description, and the other rows get
    // null.
    val selectedField = toField(sortOption)
    val selectedDirectionLabel = toLabel(toDirection(sortOption), strings)
    // One row is produced per field, in the declaration order of the enum entries. Tapping a row
    // only changes the menu level and does not report a sort.
    return GallerySortField.entries.map { field ->
        ZDMenuItem(
            label = toLabel(field, strings),
            description = if (field == selectedField) selectedDirectionLabel else null,
            trailing = NoTrailingContent,
            testTag = toTestTag(field),
            onClick = { onFieldSelected(field) }
        )
    }
}

@Composable
private fun directionItems(
    field: GallerySortField,
    sortOption: SortOption,
    strings: GallerySortMenuStrings,
    onBack: () -> Unit,
    onDirectionSelected: (GallerySortDirection) -> Unit
): List<ZDMenuItem> {
    // The direction shown as selected comes from the active sort when this field is the active
    // one, and otherwise from the field's default direction.
    val selectedDirection = previewDirection(field, sortOption)

    // Rows are ordered as the back row, then ascending, then descending. Tapping the back row
    // returns to the root level without changing the sort.
    return listOf(
        ZDMenuItem(
            label = toLabel(field, strings),
            trailing = CustomTrailingContent { renderSortMenu() },
            testTag = "zd_gallery_dashboard_sort_direction_back",
            onClick = onBack
        ),
        directionItem(
            direction = GallerySortDirection.ASCENDING,
            isSelected = selectedDirection == GallerySortDirection.ASCENDING,
            strings = strings,
            onClick = { onDirectionSelected(GallerySortDirection.ASCENDING) }
        ),
        directionItem(
            direction = GallerySortDirection.DESCENDING,
            isSelected = selectedDirection == GallerySortDirection.DESCENDING,
            strings = strings,
            onClick = { onDirectionSelected(GallerySortDirection.DESCENDING) }
        )
    )
}

/**
 * The leading icon and test tag are chosen by direction, and isSelected only drives the leading
 * selection marker. The accent tint is read from LOCAL_COLORS inside the icon lambda, so it is
 * resolved when the menu draws the icon.
 */
private fun directionItem(
    direction: GallerySortDirection,
    isSelected: Boolean,
    strings: GallerySortMenuStrings,
    onClick: () -> Unit
): ZDMenuItem {
    val label = toLabel(direction, strings)
    return ZDMenuItem(
        label = label,
        leadingSelection = MenuLeadingSelection(isSelected),
        leadingIcon = {
            ZDIcon(
                icon =
                when (direction) {
                    GallerySortDirection.ASCENDING -> AscendingSortIcon
                    GallerySortDirection.DESCENDING -> DescendingSortIcon
                },
                contentDescription = null,
                size = IconSize.Large,
                tint = ColorPalettes.LOCAL_COLORS.current.accent
            )
        },
        trailing = NoTrailingContent,
        testTag =
        when (direction) {
            GallerySortDirection.ASCENDING -> "zd_gallery_dashboard_sort_ascending"
            GallerySortDirection.DESCENDING -> "zd_gallery_dashboard_sort_descending"
        },
        onClick = onClick
    )
}

/**
 * For example, if the current sort is NAME_DESC, opening NAME previews DESCENDING, opening
 * RECENTLY_ACCESSED previews its default DESCENDING, and opening CREATED_ON previews ASCENDING.
 */
private fun previewDirection(field: GallerySortField, currentSort: SortOption): GallerySortDirection {
    return if (toField(currentSort) == field) {
        toDirection(currentSort)
    } else {
        defaultDirection(field)
    }
}

/**
 * Each field covers an ascending and a descending option, and this drops the direction part of the
 * option.
 */
private fun toField(sortOption: SortOption): GallerySortField {
    return when (sortOption) {
        SortOption.NAME_ASC, SortOption.NAME_DESC -> GallerySortField.NAME
        SortOption.RECENTLY_ACCESSED_ASC, SortOption.RECENTLY_ACCESSED_DESC ->
            GallerySortField.RECENTLY_ACCESSED
        SortOption.CREATED_ON_ASC, SortOption.CREATED_ON_DESC -> GallerySortField.CREATED_ON
    }
}

/**
 * This keeps only the direction part of the option and drops the field.
 */
private fun toDirection(sortOption: SortOption): GallerySortDirection {
    return when (sortOption) {
        SortOption.NAME_ASC, SortOption.RECENTLY_ACCESSED_ASC, SortOption.CREATED_ON_ASC ->
            GallerySortDirection.ASCENDING
        SortOption.NAME_DESC,
        SortOption.RECENTLY_ACCESSED_DESC,
        SortOption.CREATED_ON_DESC -> GallerySortDirection.DESCENDING
    }
}

/**
 * This is the inverse of toField and toDirection combined. For each of the six options,
 * toSortOption(toField(x), toDirection(x)) returns x.
 */
private fun toSortOption(
    field: GallerySortField,
    direction: GallerySortDirection
): SortOption {
    return when (field) {
        GallerySortField.NAME -> {
            // Any direction other than ASCENDING maps to the descending option, and the same holds
            // for each field below.
            if (direction == GallerySortDirection.ASCENDING) {
                SortOption.NAME_ASC
            } else {
                SortOption.NAME_DESC
            }
        }
        GallerySortField.RECENTLY_ACCESSED -> {
            if (direction == GallerySortDirection.ASCENDING) {
                SortOption.RECENTLY_ACCESSED_ASC
            } else {
                SortOption.RECENTLY_ACCESSED_DESC
            }
        }
        GallerySortField.CREATED_ON -> {
            if (direction == GallerySortDirection.ASCENDING) {
                SortOption.CREATED_ON_ASC
            } else {
                SortOption.CREATED_ON_DESC
            }
        }
    }
}

/**
 * Name and creation date default to ascending, while recently accessed defaults to descending.
 */
private fun defaultDirection(field: GallerySortField): GallerySortDirection {
    return when (field) {
        GallerySortField.NAME,
        GallerySortField.CREATED_ON -> GallerySortDirection.ASCENDING
        GallerySortField.RECENTLY_ACCESSED -> GallerySortDirection.DESCENDING
    }
}

/**
 * This overload turns a field into its row label.
 */
private fun toLabel(
    field: GallerySortField,
    strings: GallerySortMenuStrings
): String {
    return when (field) {
        GallerySortField.NAME -> strings.name
        GallerySortField.RECENTLY_ACCESSED -> strings.recentlyAccessed
        GallerySortField.CREATED_ON -> strings.createdOn
    }
}

/**
 * This overload turns a direction into a label, which is used both for the root-row description
 * and for the direction rows.
 */
private fun toLabel(
    direction: GallerySortDirection,
    strings: GallerySortMenuStrings
): String {
    return when (direction) {
        GallerySortDirection.ASCENDING -> strings.ascending
        GallerySortDirection.DESCENDING -> strings.descending
    }
}

/**
 * Each field row gets its own test tag, separate from the menu's tag and from the back and
 * direction row tags.
 */
private fun toTestTag(field: GallerySortField): String {
    return when (field) {
        GallerySortField.NAME -> "zd_gallery_dashboard_sort_name"
        GallerySortField.RECENTLY_ACCESSED -> "zd_gallery_dashboard_sort_recently_accessed"
        GallerySortField.CREATED_ON -> "zd_gallery_dashboard_sort_created_on"
    }
}
