/*
 * Builds a Compose screen for picking, per table, which of its columns are selected, then hands
 * the result back as a list of AllowedViewColumnModel when the user leaves. AdvancedSettingsScreen
 * owns all state: a map from table name (viewName) to selected column names, the one expanded
 * table, and the search mode and results. It passes the map down to AdvancedSettingsItem rows, or
 * to ColumnSearchResults while searching. Every tap comes back up through callbacks that replace
 * the map with an edited copy. rememberZDSearchState filters the tables by a case-insensitive
 * query and pushes the matches into the screen's searchResults.
 */
@file:JvmName("AdvancedSettingsScreenKt")

package com.zoho.dashboards.shareview.views

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.ZDConfirmationAlert
import com.zoho.dashboards.shareview.AlertViewData
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.chipBackgroundColor
import com.zoho.dashboards.ui.theme.chipBorderColor
import com.zoho.dashboards.ui.theme.chipColumnSelectedColor
import com.zoho.dashboards.ui.theme.settingBackgroundColor
import com.zoho.dashboards.ui.theme.getShareSearchTableNameColor
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import com.zoho.dashboards.components.ZDTopAppBarWithSearch
import com.zoho.dashboards.askZia.ZDSearchState
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular

/**
 * One table row with no state of its own. The expansion flag and selected names come from the
 * caller, and every tap is passed back through a callback. The header shows the table name, a
 * chevron and, when expanded, the select-all and clear-all buttons. Below it, an animated flow of
 * column chips appears only while expanded.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdvancedSettingsItem(
    allowedViewColumnModel: AllowedViewColumnModel,
    selectedColumns: List<String>,
    isActive: Boolean = false,
    onItemClick: (AllowedViewColumnModel) -> Unit,
    selectAllClick: () -> Unit,
    clearAllClick: () -> Unit,
    onColumnClick: (String, String) -> Unit
) {
    Column {
        ConstraintLayout(
            modifier = Modifier
                .defaultMinSize(minHeight = 44.dp)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable { onItemClick(allowedViewColumnModel) }
        ) {
            // The name is pinned to the start, the chevron to the end, and the option buttons end
            // 10dp before the chevron. Each is vertically centred in the header's minimum 44dp
            // height.
            val (title, selectionOptions, icon) = createRefs()
            Text(
                text = allowedViewColumnModel.viewName,
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
                style = TextStyle.getRegular(14.sp, Color.Unspecified)
            )
            if (isActive) {
                // Select-all shows as filled when the counts match, not the contents. A table with
                // 3 columns and any 3 selected names counts as all selected.
                ColumnSelectionOptionView(
                    Modifier.constrainAs(selectionOptions) {
                        end.linkTo(icon.start, margin = 10.dp)
                        centerVerticallyTo(parent)
                    },
                    allowedViewColumnModel.columns.size == selectedColumns.size,
                    { selectAllClick() },
                    { clearAllClick() }
                )
            }
            // The chevron keeps its drawable's direction when expanded and is turned 180 degrees
            // when collapsed.
            Icon(
                painter = painterResource(
                    if (AppProperties.isNightMode()) R.drawable.next_w else R.drawable.next_b
                ),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .rotate(if (isActive) 0f else 180f)
            )
        }
        // The chips are composed only while the row is expanded, so collapsed tables add no chip
        // content.
        AnimatedVisibility(visible = isActive) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(settingBackgroundColor)
                    .padding(horizontal = 20.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                for (column in allowedViewColumnModel.columns) {
                    // Selection is an exact, case-sensitive string match against this table's list
                    // from the caller's map.
                    val isSelected = selectedColumns.contains(column)
                    val chipShape = RoundedCornerShape(13.5.dp)
                    val chipTextColor = textColor
                    // A selected chip is filled with the selected colour and has no border. An
                    // unselected chip gets a 1dp border on the plain chip background.
                    val chipModifier = Modifier
                        .height(26.dp)
                        .clip(chipShape)
                        .background(
                            if (isSelected) chipColumnSelectedColor else chipBackgroundColor,
                            chipShape
                        )
                        .border(
                            if (isSelected) 0.dp else 1.dp,
                            if (isSelected) Color.Transparent else chipBorderColor,
                            chipShape
                        )
                        .clickable { onColumnClick(allowedViewColumnModel.viewName, column) }
                        .verticalScroll(rememberScrollState(), enabled = true)
                    ZDChips(
                        column,
                        TextStyle.getRegular(12.sp, Color.Unspecified),
                        chipTextColor,
                        chipModifier,
                        isSelected
                    )
                }
            }
        }
    }
}

/**
 * Holds the selection map, the expanded table and the search state, and switches between the
 * expandable table list and the flat search results. It reports to onBackPressed only when
 * leaving. On-screen back and system back share one check.
 */
@Composable
fun AdvancedSettingsScreen(
    allowedViewColumns: List<AllowedViewColumnModel> = emptyList(),
    selectedColumnsMap: Map<String, List<String>> = emptyMap(),
    onBackPressed: (List<AllowedViewColumnModel>) -> Unit
) {
    // Starts from the caller's map. The map is read-only, so each edit builds a new map and
    // assigns it, and that assignment triggers recomposition.
    var selectedColumns by rememberSaveable { mutableStateOf(selectedColumnsMap) }
    // Taken once, on first composition, from the first table, so that table opens expanded. A null
    // value means every row is collapsed.
    var expandedItem by remember { mutableStateOf(allowedViewColumns.firstOrNull()) }
    var isSearching by remember { mutableStateOf(false) }
    // Toggles one name in one table. With {"Sales": ["a"]}, tapping ("Sales", "b") gives ["a",
    // "b"], and tapping "a" again gives ["b"]. Added names go to the end, so the list follows tap
    // order, not column order. A table missing from the map starts from an empty list.
    val onColumnClick: (String, String) -> Unit = { tableName, column ->
        val columns = selectedColumns.getOrDefault(tableName, emptyList()).toMutableList()
        val updated = selectedColumns.toMutableMap()
        if (columns.contains(column)) {
            columns.remove(column)
        } else {
            columns.add(column)
        }
        updated[tableName] = columns
        selectedColumns = updated
    }
    // Filled by the search state's callback. It is also seeded with every table when search is
    // switched on.
    var searchResults by remember { mutableStateOf<List<AllowedViewColumnModel>>(emptyList()) }
    var showEmptyColumnsAlert by remember { mutableStateOf(false) }
    // isAllEmpty is a plain local, so every recomposition starts it again as true. pendingColumns
    // is remembered, so the alert callbacks still see it after the alert is shown.
    var isAllEmpty = true
    var pendingColumns by remember { mutableStateOf<List<AllowedViewColumnModel>>(emptyList()) }

    // Leaving with no column selected in any table asks for confirmation first.
    val handleBack: () -> Unit = {
        val columns = selectedColumns.map { entry ->
            if (entry.value.isNotEmpty() && isAllEmpty) {
                // Any table with at least one selected name clears the flag. For {"Sales": [],
                // "Orders": ["id"]}, Orders clears it and both tables are sent back.
                isAllEmpty = false
            }
            // Only tables that are keys of the map are emitted. A table never touched and absent
            // from the initial map is left out. A cleared table is kept with an empty list.
            AllowedViewColumnModel(entry.key, entry.value)
        }
        if (isAllEmpty) {
            pendingColumns = columns
            showEmptyColumnsAlert = true
        } else {
            onBackPressed(columns)
        }
    }

    // The filter reads the latest table list and writes its matches straight into searchResults.
    val searchState = rememberZDSearchState(allowedViewColumns, false) { searchResults = it }
    // Routes system back through the same empty-selection check as the app bar's back button.
    BackHandler(onBack = handleBack)
    // Rebuilt on every composition, so its callbacks capture this composition's isAllEmpty.
    // Cancelling hides the alert and resets the flag, so a later back press checks again.
    val alertData = AlertViewData(
        message = stringResource(R.string.share_advanced_setting_empty_columns_error_message),
        confirmText = stringResource(R.string.common_ok_text),
        dismissText = stringResource(R.string.common_cancel_text),
        onConfirmClick = { onBackPressed(pendingColumns) },
        onDismissClick = {
            showEmptyColumnsAlert = false
            isAllEmpty = true
        }
    )
    // Shown and hidden with no animation. zIndex 1 lets the parent draw the alert above the Column
    // that follows it.
    AnimatedVisibility(
        visible = showEmptyColumnsAlert,
        modifier = Modifier.zIndex(1f),
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        ZDConfirmationAlert(alertData)
    }
    Column {
        val title = stringResource(R.string.share_advanced_settings)
        // Turning search on seeds the full table list, so every column is listed before any text
        // is typed.
        ZDTopAppBarWithSearch(isSearching, title,
            onSearchToggle = { on ->
                isSearching = on
                if (on) searchResults = allowedViewColumns
            },
            onSearchTextChange = { searchState.valueChange(it) },
            onBackPressed = { handleBack() }
        )
        // Shown only while searching with an empty result list. Because search is seeded with all
        // tables, this appears only when the list is empty or a query matches nothing.
        AnimatedVisibility(
            visible = isSearching && searchResults.isEmpty(),
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Text(text = "No results found", modifier = Modifier.padding(20.dp))
        }
        Column(modifier = Modifier.verticalScroll(rememberScrollState(), enabled = true)) {
            // Search mode replaces the grouped list with flat rows. Both read and write the same
            // selectedColumns map, so choices carry across modes.
            if (isSearching) {
                ColumnSearchResults(searchResults, selectedColumns, { tableName, column ->
                    onColumnClick(tableName, column)
                })
            } else {
                for (model in allowedViewColumns) {
                    // Tapping the expanded row collapses it, and tapping another row expands that
                    // one instead, so at most one row is open at a time. Rows are compared with
                    // ==.
                    AdvancedSettingsItem(
                        model,
                        selectedColumns.getOrDefault(model.viewName, emptyList()),
                        model == expandedItem,
                        { item -> expandedItem = if (expandedItem == item) null else item },
                        {
                            // Replaces this table's selection with all of its columns, in column
                            // order.
                            val updated = selectedColumns.toMutableMap()
                            updated[model.viewName] = model.columns
                            selectedColumns = updated
                        },
                        {
                            // Keeps the table as a key with an empty list rather than removing it,
                            // so the back check still sees the table.
                            val updated = selectedColumns.toMutableMap()
                            updated[model.viewName] = emptyList()
                            selectedColumns = updated
                        },
                        { tableName, column -> onColumnClick(tableName, column) }
                    )
                }
            }
        }
    }
}

/**
 * One search row: a checkbox image, the column name, and a single-line, ellipsized label built
 * from a string resource with the table name as its argument. The whole row is clickable and
 * reports the negated current state.
 */
@Composable
fun ColumnSearchResultItem(
    columnName: String,
    tableName: String,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .sizeIn(minHeight = 44.dp, maxHeight = 56.dp)
            .fillMaxWidth()
            .clickable { onCheckedChange(!isSelected) }
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                if (isSelected) R.drawable.checkbox_on else R.drawable.checkbox_empty
            ),
            contentDescription = "CheckedIcon",
            modifier = Modifier.size(32.dp)
        )
        Row(modifier = Modifier.padding(start = 5.dp)) {
            Text(text = columnName, style = TextStyle.getRegular(16.sp, Color.Unspecified))
            Spacer(Modifier.width(5.dp))
            Text(
                text = LocalContext.current.getString(R.string.share_advanced_settings_in, tableName),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.getRegular(10.sp, getShareSearchTableNameColor())
            )
        }
    }
}

/**
 * Flattens the results into one row per column, each followed by a divider. A table can show up in
 * two result entries, one for matched columns and one for the rest, but their columns never
 * overlap. Each row's checked state is looked up by table name in the shared map.
 */
@Composable
fun ColumnSearchResults(
    searchResults: List<AllowedViewColumnModel>,
    selectedColumns: Map<String, List<String>>,
    onColumnClick: (String, String) -> Unit
) {
    for (model in searchResults) {
        for (column in model.columns) {
            val tableName = model.viewName
            val isSelected = (selectedColumns[tableName] ?: emptyList()).contains(column)
            // The new checked value is ignored. The tap is treated as a toggle of this table and
            // column pair.
            ColumnSearchResultItem(column, tableName, isSelected) { _ ->
                onColumnClick(model.viewName, column)
            }
            HorizontalDivider(modifier = Modifier.padding(start = 20.dp))
        }
    }
}

/**
 * Two fixed 45x26dp pill buttons. Select-all is filled, with white text and no border, when
 * isAllSelected is true, and is outlined otherwise.
 */
@Composable
fun ColumnSelectionOptionView(
    modifier: Modifier,
    isAllSelected: Boolean,
    onSelectAllClick: () -> Unit,
    onClearAllClick: () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(45.dp, 26.dp)
                .clip(RoundedCornerShape(30.dp))
                .border(
                    BorderStroke(if (isAllSelected) 0.dp else 1.dp, chipBorderColor),
                    RoundedCornerShape(30.dp)
                )
                .background(if (isAllSelected) chipColumnSelectedColor else Color.Transparent)
                .clickable { onSelectAllClick() }
                .padding(horizontal = 6.dp)
        ) {
            Text(
                text = stringResource(R.string.share_advanced_settings_column_select_all),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.getRegular(12.sp, if (isAllSelected) Color.White else textColor)
            )
        }
        Spacer(Modifier.width(10.dp))
        // Clear-all has no selected look. It is always outlined with the chip border colour.
        Box(
            modifier = Modifier
                .size(45.dp, 26.dp)
                .clip(RoundedCornerShape(30.dp))
                .border(BorderStroke(1.dp, chipBorderColor), RoundedCornerShape(30.dp))
                .clickable { onClearAllClick() }
                .padding(horizontal = 6.dp)
        ) {
            Text(
                text = stringResource(R.string.share_advanced_settings_column_clear_all),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.getRegular(12.sp, textColor)
            )
        }
    }
}

/**
 * Renders one checked search row with sample labels inside the app theme.
 */
@Composable
fun SearchItemWithCheckBoxPreview() {
    DashboardsTheme {
        ColumnSearchResultItem("Column", "Table", true) {}
    }
}

/**
 * Returns a remembered search state whose valueChange stores the text and recomputes the matches
 * on every call. The matches are delivered through onResult and not stored in the state.
 */
@Composable
fun rememberZDSearchState(
    allowedViewColumns: List<AllowedViewColumnModel>,
    isActive: Boolean = false,
    onResult: (List<AllowedViewColumnModel>) -> Unit
): ZDSearchState {
    // The filter is assigned on every composition, and these holders make it read the newest table
    // list and callback even when it is called later from the app bar.
    val currentColumns by rememberUpdatedState(allowedViewColumns)
    val currentOnResult by rememberUpdatedState(onResult)
    // Created once. The isActive value and empty text are used only at creation, and later changes
    // to isActive are ignored.
    val searchState = remember { ZDSearchStateImpl("", isActive) }
    // Columns matching the query are listed under their table; a matching table name also lists its other columns.
    searchState.valueChange = { text ->
        searchState.searchText = text
        val query = text.lowercase()
        val results = ArrayList<AllowedViewColumnModel>()
        for (model in currentColumns) {
            val matchedColumns = ArrayList<String>()
            val otherColumns = ArrayList<String>()
            val tableName = model.viewName
            for (column in model.columns) {
                // Both sides are lowercased, so matching ignores case. An empty query is contained
                // in every name, so every column counts as matched. Every table then also adds a
                // second entry with no columns, which displays nothing.
                if (column.lowercase().contains(query, false)) {
                    matchedColumns.add(column)
                    continue
                }
                otherColumns.add(column)
            }
            if (matchedColumns.isNotEmpty()) {
                results.add(AllowedViewColumnModel(tableName, matchedColumns))
            }
            // A table whose name matches adds its non-matching columns as a separate entry. Take
            // table "Orders" with ["OrderId", "Total"] and the query "order". "OrderId" matches
            // and gives ("Orders", ["OrderId"]). The table name also matches and gives ("Orders",
            // ["Total"]).
            if (tableName.lowercase().contains(query, false)) {
                results.add(AllowedViewColumnModel(tableName, otherColumns))
            }
        }
        currentOnResult(results)
    }
    return searchState
}
