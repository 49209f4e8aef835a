/*
 * Renders a full-height modal bottom sheet where the user picks a column to drill down by, either
 * from a per-table catalog or, while a search query is present, from a flat filtered list.
 * DrillDownBySheetContent owns all mutable state: the search text, the set of expanded column
 * keys, the set of expanded time-group keys and the key of the last chosen time operation. That
 * state flows down as plain values, and changes flow back up through toggle and select callbacks.
 * Both catalogs render each column through DrillColumnRows, which can open into absolute and
 * relative time-operation groups. A plain column is reported to onSelectLeaf as it is, while a
 * chosen time operation is reported as a copy of its column carrying that operation.
 */
package com.zoho.dashboards.zdfeature.reports.ui.drill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.AppIconButton
import unnamed.CloseBoldIcon as CloseIcon
import unnamed.CollapseIcon
import unnamed.CustomTrailing
import unnamed.DrillColumnGroup
import unnamed.IconSize
import unnamed.ListItemRow
import unnamed.LocalColors
import unnamed.PreparedDrillColumn
import unnamed.PreparedTimeDrillOps
import unnamed.SearchBarWithCancel
import androidx.compose.material3.Text
import unnamed.TrailingContent
import androidx.compose.material3.MaterialTheme
import unnamed.ZDIcon
import unnamed.ZDTopAppBarDefaults
import unnamed.checkIcon
import unnamed.expandIcon
import unnamed.rememberTextState
import unnamed.stringOp
import unnamed.topAppBar
import unnamed.unselectedIcon

/** One column row; when open, its time operations are listed below it. */
@Composable
private fun DrillColumnRows(
    parentKey: String,
    label: String,
    column: PreparedDrillColumn,
    showLabel: Boolean,
    isLastRow: Boolean,
    expandedColumns: Set<String>,
    expandedTimeGroups: Set<String>,
    selectedTimeOpKey: String?,
    onToggleColumn: (String) -> Unit,
    onToggleTimeGroup: (String) -> Unit,
    onSelectLeaf: (PreparedDrillColumn) -> Unit,
    onSelectTimeOp: (PreparedDrillColumn, String) -> Unit,
) {
    // The parent key (the group key) keeps the same column in two tables apart. Both catalogs pass
    // group.key, so a column's expanded state survives switching between search and the grouped
    // view.
    val colKey = "$parentKey:${column.columnId}:${column.operation}"
    val tree = column.timeOps
    // A column whose timeOps is null, or whose absolute and relative lists are both empty, is a
    // leaf and selects directly on tap.
    val hasChildren = tree != null && (tree.absolute.isNotEmpty() || tree.relative.isNotEmpty())
    val isExpanded = expandedColumns.contains(colKey)
    // The divider shows only when isLastRow is true and the row is collapsed. Callers pass true
    // for every row but the final one in its card.
    ListItemRow(
        title = column.displayName,
        subtitle = label.takeIf { showLabel },
        showDivider = isLastRow && !isExpanded,
        trailing = expandTrailing(hasChildren, isExpanded),
        onClick = {
            if (hasChildren) onToggleColumn(colKey) else onSelectLeaf(column)
        },
    )
    // The tree != null check repeats what hasChildren already implies, because the compiler cannot
    // smart-cast tree from the Boolean alone.
    if (hasChildren && isExpanded && tree != null) {
        column.TimeOpsExpanded(
            tree = tree,
            parentKey = colKey,
            expandedTimeGroups = expandedTimeGroups,
            selectedTimeOpKey = selectedTimeOpKey,
            onToggleTimeGroup = onToggleTimeGroup,
            onSelectTimeOp = onSelectTimeOp,
        )
    }
}

/**
 * Bottom sheet with a search field and a table-grouped column catalog; columns with time
 * operations expand into a nested tree. The chosen column is reported via [onSelectLeaf].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDDrillDownBySheet(
    columns: List<DrillColumnGroup>,
    onClose: () -> Unit,
    onSelectLeaf: (PreparedDrillColumn) -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = LocalColors.current
    // Swipe or outside dismissal and the header close button both end in onClose. The sheet has no
    // drag handle.
    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = Modifier.testTag("zd_report_drill_down_by_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = colors.surface,
        dragHandle = null,
    ) {
        DrillDownBySheetContent(
            allColumns = columns,
            onClose = onClose,
            onSelectLeaf = onSelectLeaf,
        )
    }
}

/**
 * Holds the sheet's UI state in remember, so it lasts only while this content stays in
 * composition. It hands the same callbacks to whichever catalog is showing, so expansion and
 * selection carry over when a search starts or is cleared.
 */
@Composable
private fun DrillDownBySheetContent(
    allColumns: List<DrillColumnGroup>,
    onClose: () -> Unit,
    onSelectLeaf: (PreparedDrillColumn) -> Unit,
) {
    val colors = LocalColors.current
    val searchHandler = rememberTextState()
    var searchText by remember { mutableStateOf("") }
    var expandedColumns by remember { mutableStateOf(emptySet<String>()) }
    var expandedTimeGroups by remember { mutableStateOf(emptySet<String>()) }
    var selectedTimeOpKey by remember { mutableStateOf<String?>(null) }

    // Expansion is stored as sets of string keys rather than per-row flags, so rows that leave
    // composition (filtered out, or scrolled away in the lazy list) still come back in the state
    // they were left in.
    val onToggleColumn = { key: String ->
        expandedColumns = expandedColumns.toggle(key)
    }
    val onToggleTimeGroup = { key: String ->
        expandedTimeGroups = expandedTimeGroups.toggle(key)
    }
    // The check key is built from table id, column id and the chosen value, with no group prefix.
    // Table "t1", column "c5" and value "v" give "t1:c5:v", and TimeGroupBlock rebuilds the same
    // string to decide which row shows the check. The key is set before the leaf is reported, and
    // the reported column copies every field except operation, which becomes the chosen value.
    val onSelectTimeOp = { column: PreparedDrillColumn, value: String ->
        selectedTimeOpKey = "${column.tableId}:${column.columnId}:$value"
        onSelectLeaf(
            PreparedDrillColumn(
                displayName = column.displayName,
                tableId = column.tableId,
                columnId = column.columnId,
                operation = value,
                type = column.type,
                filterValues = column.filterValues,
                timeOperation = column.timeOperation,
                isDrillable = column.isDrillable,
                timeOps = column.timeOps,
            )
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth().fillMaxSize().background(colors.surface),
    ) {
        DrillDownByHeader(onClose = onClose)

        // The search bar shows the text in searchHandler, while filtering reads searchText, so the
        // change handler must update both to keep them in step.
        SearchBarWithCancel(
            Modifier.fillMaxWidth().padding(16.dp, 8.dp).testTag("zd_report_drill_down_by_search"),
            searchHandler,
            { query ->
                searchHandler.updateText(query)
                searchText = query
            },
            stringResource(R.string.zd_reports_drill_down_by_search),
        )

        // Trimming means a query of only spaces keeps the grouped catalog. A query of "  sales "
        // filters on "sales".
        val searchQuery = searchText.trim()
        if (searchQuery.isEmpty()) {
            GroupedDrillCatalog(
                columns = allColumns,
                expandedColumns = expandedColumns,
                expandedTimeGroups = expandedTimeGroups,
                selectedTimeOpKey = selectedTimeOpKey,
                onToggleColumn = onToggleColumn,
                onToggleTimeGroup = onToggleTimeGroup,
                onSelectLeaf = onSelectLeaf,
                onSelectTimeOp = onSelectTimeOp,
            )
        } else {
            SearchDrillCatalog(
                columns = allColumns,
                searchText = searchQuery,
                expandedColumns = expandedColumns,
                expandedTimeGroups = expandedTimeGroups,
                selectedTimeOpKey = selectedTimeOpKey,
                onToggleColumn = onToggleColumn,
                onToggleTimeGroup = onToggleTimeGroup,
                onSelectLeaf = onSelectLeaf,
                onSelectTimeOp = onSelectTimeOp,
            )
        }
    }
}

/**
 * Title bar with a single close action. Insets are zeroed because the bar sits inside the sheet
 * rather than at the window edge.
 */
@Composable
private fun DrillDownByHeader(onClose: () -> Unit) {
    val colors = LocalColors.current
    val closeLabel = stringResource(R.string.zd_reports_drill_down_by_close)
    val title = stringResource(R.string.zd_reports_drill_down_by)
    topAppBar(
        title = title,
        actions = {
            AppIconButton(
                modifier = Modifier.size(ZDTopAppBarDefaults.iconButtonSize),
                onClick = onClose,
                icon = CloseIcon,
                tag = "zd_report_drill_down_by_close",
                size = IconSize.Medium,
                tint = colors.iconColor,
                contentDescription = closeLabel,
            )
        },
        colors = ZDTopAppBarDefaults.colors(containerColor = colors.surface),
        windowInsets = WindowInsets(0),
    )
}

/** Columns grouped by table, one lazy item per table. */
@Composable
private fun GroupedDrillCatalog(
    columns: List<DrillColumnGroup>,
    expandedColumns: Set<String>,
    expandedTimeGroups: Set<String>,
    selectedTimeOpKey: String?,
    onToggleColumn: (String) -> Unit,
    onToggleTimeGroup: (String) -> Unit,
    onSelectLeaf: (PreparedDrillColumn) -> Unit,
    onSelectTimeOp: (PreparedDrillColumn, String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Group keys serve as lazy item keys, so they must be unique across groups, since
        // LazyColumn rejects duplicate keys.
        items(columns, key = { it.key }) { group ->
            TableSection(
                group = group,
                isExpandable = true,
                expandedColumns = expandedColumns,
                expandedTimeGroups = expandedTimeGroups,
                selectedTimeOpKey = selectedTimeOpKey,
                onToggleColumn = onToggleColumn,
                onToggleTimeGroup = onToggleTimeGroup,
                onSelectLeaf = onSelectLeaf,
                onSelectTimeOp = onSelectTimeOp,
            )
        }
    }
}

/** Flat list of the columns whose name contains the search text, ignoring case. */
@Composable
private fun SearchDrillCatalog(
    columns: List<DrillColumnGroup>,
    searchText: String,
    expandedColumns: Set<String>,
    expandedTimeGroups: Set<String>,
    selectedTimeOpKey: String?,
    onToggleColumn: (String) -> Unit,
    onToggleTimeGroup: (String) -> Unit,
    onSelectLeaf: (PreparedDrillColumn) -> Unit,
    onSelectTimeOp: (PreparedDrillColumn, String) -> Unit,
) {
    // The flattened list is rebuilt only when the column groups or the trimmed query change. Each
    // match is kept with its group, so the row can still use the group key for expansion and show
    // the group label as a subtitle.
    val filtered = remember(columns, searchText) {
        buildList {
            columns.forEach { group ->
                group.columns.forEach { column ->
                    if (column.displayName.contains(searchText, ignoreCase = true)) {
                        add(group to column)
                    }
                }
            }
        }
    }
    val colors = LocalColors.current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
    ) {
        // All matches sit in one lazy item inside a single rounded card, so the whole filtered
        // list is composed at once instead of row by row.
        item {
            Column(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(26.dp)).background(colors.cardBackground),
            ) {
                // An empty result leaves an empty card with no message.
                filtered.forEachIndexed { index, (group, column) ->
                    DrillColumnRows(
                        parentKey = group.key,
                        label = group.label,
                        column = column,
                        showLabel = true,
                        isLastRow = index < filtered.size - 1,
                        expandedColumns = expandedColumns,
                        expandedTimeGroups = expandedTimeGroups,
                        selectedTimeOpKey = selectedTimeOpKey,
                        onToggleColumn = onToggleColumn,
                        onToggleTimeGroup = onToggleTimeGroup,
                        onSelectLeaf = onSelectLeaf,
                        onSelectTimeOp = onSelectTimeOp,
                    )
                }
            }
        }
    }
}

/**
 * Draws one table's card: an optional label above it, then one row per column with the label
 * hidden, since the header already names the table. GroupedDrillCatalog always passes isExpandable
 * as true, so the header always appears there.
 */
@Composable
private fun TableSection(
    group: DrillColumnGroup,
    isExpandable: Boolean,
    expandedColumns: Set<String>,
    expandedTimeGroups: Set<String>,
    selectedTimeOpKey: String?,
    onToggleColumn: (String) -> Unit,
    onToggleTimeGroup: (String) -> Unit,
    onSelectLeaf: (PreparedDrillColumn) -> Unit,
    onSelectTimeOp: (PreparedDrillColumn, String) -> Unit,
) {
    val colors = LocalColors.current
    Column(modifier = Modifier.fillMaxWidth()) {
        if (isExpandable) {
            Text(
                text = group.label,
                style = MaterialTheme.typography.bodySmall,
                color = colors.textSecondary,
                modifier = Modifier.fillMaxWidth().heightIn(min = 40.dp).padding(16.dp, 4.dp),
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(26.dp)).background(colors.cardBackground),
        ) {
            group.columns.forEachIndexed { index, column ->
                DrillColumnRows(
                    parentKey = group.key,
                    label = group.label,
                    column = column,
                    showLabel = false,
                    isLastRow = index < group.columns.size - 1,
                    expandedColumns = expandedColumns,
                    expandedTimeGroups = expandedTimeGroups,
                    selectedTimeOpKey = selectedTimeOpKey,
                    onToggleColumn = onToggleColumn,
                    onToggleTimeGroup = onToggleTimeGroup,
                    onSelectLeaf = onSelectLeaf,
                    onSelectTimeOp = onSelectTimeOp,
                )
            }
        }
    }
}

/**
 * Draws a collapsible header for one time group, then, while it is open, one selectable row per
 * operation value. The header always shows an expand or collapse indicator because it is only
 * drawn for non-empty groups. Tapping a value hands the column and the raw value to
 * onSelectTimeOp, and stringOp supplies the displayed text.
 */
@Composable
private fun TimeGroupBlock(
    groupKey: String,
    title: String,
    values: List<String>,
    startIndent: Dp,
    itemIndent: Dp,
    isExpanded: Boolean,
    selectedTimeOpKey: String?,
    column: PreparedDrillColumn,
    onToggleTimeGroup: (String) -> Unit,
    onSelectTimeOp: (PreparedDrillColumn, String) -> Unit,
) {
    ListItemRow(
        title = title,
        showDivider = false,
        modifier = Modifier.padding(start = startIndent),
        trailing = expandTrailing(hasChildren = true, isExpanded = isExpanded),
        onClick = { onToggleTimeGroup(groupKey) },
    )
    if (isExpanded) {
        values.forEach { value ->
            val valueKey = "${column.tableId}:${column.columnId}:$value"
            // Only the row whose rebuilt key matches selectedTimeOpKey shows the check. Because
            // that key has no group prefix, the same column shows it in both the search and
            // grouped views.
            ListItemRow(
                title = stringOp(value),
                showDivider = false,
                modifier = Modifier.padding(start = itemIndent),
                trailing = if (selectedTimeOpKey == valueKey) checkIcon else unselectedIcon,
                onClick = { onSelectTimeOp(column, value) },
            )
        }
    }
}

/**
 * Adds up to two groups under an expanded column, each only if its list is non-empty. Group keys
 * extend the column key with a suffix, so "g1:c5:op" yields "g1:c5:op:abs" and "g1:c5:op:rel", and
 * each group of each column expands on its own.
 */
@Composable
private fun PreparedDrillColumn.TimeOpsExpanded(
    tree: PreparedTimeDrillOps,
    parentKey: String,
    expandedTimeGroups: Set<String>,
    selectedTimeOpKey: String?,
    onToggleTimeGroup: (String) -> Unit,
    onSelectTimeOp: (PreparedDrillColumn, String) -> Unit,
) {
    if (tree.absolute.isNotEmpty()) {
        TimeGroupBlock(
            groupKey = "$parentKey:abs",
            title = stringResource(R.string.zd_reports_drill_time_actual_values),
            values = tree.absolute,
            startIndent = 16.dp,
            itemIndent = 24.dp,
            isExpanded = expandedTimeGroups.contains("$parentKey:abs"),
            selectedTimeOpKey = selectedTimeOpKey,
            column = this,
            onToggleTimeGroup = onToggleTimeGroup,
            onSelectTimeOp = onSelectTimeOp,
        )
    }
    if (tree.relative.isNotEmpty()) {
        TimeGroupBlock(
            groupKey = "$parentKey:rel",
            title = stringResource(R.string.zd_reports_drill_time_seasonal_value),
            values = tree.relative,
            startIndent = 16.dp,
            itemIndent = 24.dp,
            isExpanded = expandedTimeGroups.contains("$parentKey:rel"),
            selectedTimeOpKey = selectedTimeOpKey,
            column = this,
            onToggleTimeGroup = onToggleTimeGroup,
            onSelectTimeOp = onSelectTimeOp,
        )
    }
}

/**
 * Picks the trailing indicator from two flags: a leaf gets unselectedIcon, a collapsed parent gets
 * expandIcon, and an open parent gets a small collapse icon. The color for the collapse icon is
 * resolved during this composable call and captured by the trailing content.
 */
@Composable
private fun expandTrailing(hasChildren: Boolean, isExpanded: Boolean): TrailingContent {
    return when {
        !hasChildren -> unselectedIcon
        !isExpanded -> expandIcon
        else -> {
            val color = LocalColors.current.textSecondary
            CustomTrailing {
                ZDIcon(
                    icon = CollapseIcon,
                    contentDescription = null,
                    size = IconSize.Small,
                    tint = color,
                )
            }
        }
    }
}

/** Returns a copy with [key] removed if present, added otherwise. */
private fun Set<String>.toggle(key: String): Set<String> =
    if (contains(key)) this - key else this + key
