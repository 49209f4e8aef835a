/*
 * Holds a pivot table's serializable settings and updates them. Sorting runs from addItemConfig,
 * which derives a sort column and path from a cell, into addConfigItem, which rewrites sortConfig
 * and rebuilds sortRowAxisWhenCollapsed from the table's expansion state. Subtotal choices pass
 * through updateConfig into addSubTotalType. Both settings methods rebuild settingsConfig and
 * store the view type's enum name in visualConfig.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDPivotConfigs(
    val compactIndentConfig: String? = null,
    val dataAsRowConfig: String? = null,
    var completeCollapse: String? = null,
    var visualConfig: String? = null,
    var expandCollapseConf: MutableList<ExpandCollapseConf>? = null,
    val showHideSubtotalConf: List<ShowHideSubtotalConf> = emptyList(),
    var subTotalTypeConf: MutableList<SubTotalTypeEntry>? = null,
    val subTotalConfig: SubTotalConfig? = null,
    var sortConfig: List<SortConfig> = emptyList(),
    var sortRowAxisWhenCollapsed: MutableList<SortCollapseConfig> = mutableListOf(),
    var settingsConfig: SettingsConfig? = null,
    val themesConfig: ThemesConfig? = null,
) {
    /**
     * Builds a SortBy that has no axis config and whose isAscending is always true. The caller's
     * isAscending is stored as the SortBy's isXaxis, and its negation becomes addConfigItem's
     * isXaxis, which picks the direction code, so passing true yields code "2". The criteria path
     * comes from pivotTable.buildPath.
     */
    fun addItemConfig(
        pivotTable: PivotTableModel,
        cell: PivotCell,
        row: PivotRow,
        isAscending: Boolean,
        nodeIndex: Int
    ) {
        val layout = pivotTable.layout
        // The column to sort by comes from the cell's label, header value or single text axis.
        val sortByValue = if (cell is TextCell) {
            val label = cell.label
            // A null, empty or "&hyp;NA&hyp;" label gives no sort column, and a null resolved text
            // also becomes empty.
            if (label?.value != "&hyp;NA&hyp;" && label != null && label.value.length > 0) {
                cell.resolveText().orEmpty()
            } else {
                ""
            }
        } else {
            var text = ""
            // Otherwise a header value's idx is used, but a column header in a table with exactly
            // one text axis takes that axis's id instead; other cells keep the empty string.
            if (cell is BaseCell) {
                val cellValue = cell.value
                if (cellValue is com.zoho.zdcore.zdtable.modal.ZDTableColHeader) {
                    cellValue.idx?.let { text = it }
                }
                if (cell is ColumnHeader && layout.textAxisConfig.size == 1) {
                    val textAxisConfig: TextAxisConfig? = layout.textAxisConfig.firstOrNull() as TextAxisConfig?
                    textAxisConfig?.id?.let { text = it }
                }
            }
            text
        }
        val sortByCriteria = pivotTable.buildPath(cell, nodeIndex)
        addConfigItem(
            pivotTable,
            SortBy(
                sortColumn = sortByValue,
                criteria = sortByCriteria,
                cell = cell,
                row = row,
                index = nodeIndex,
                axisConfig = null,
                isAscending = true,
                isXaxis = isAscending,
                skipCollapseCheck = false,
            ),
            !isAscending,
        )
    }

    /**
     * Applies one sort operation to a copy of sortConfig. isYAxis tells whether nodeIndex lies
     * past the row axes: on a transposed table that means any index above 0, otherwise any index
     * above yAxisConfig.lastIndex. With three row axes, nodeIndex 3 counts and 2 does not; with no
     * row axes lastIndex is -1, so even 0 counts.
     */
    fun addConfigItem(
        pivotTable: PivotTableModel,
        item: SortOperation,
        isXaxis: Boolean
    ) {
        val cellTable = pivotTable.layout
        val nodeIndex = item.index
        // Only the list is copied; its SortConfig objects stay shared with the current sortConfig.
        val newConfigList = this.sortConfig.toMutableList()
        val isYAxis = if (pivotTable.isTransposed) {
            nodeIndex > 0
        } else {
            nodeIndex > cellTable.yAxisConfig.lastIndex
        }
        when (item) {
            is SortBy -> {
                // Dropping earlier entries for the column leaves the new sort as its only entry,
                // placed last.
                newConfigList.removeAll { it.sortColumn == item.sortColumn }
                val newSortBy = item.criteria
                val axisConfig = item.axisConfig
                val sortColumn = item.sortColumn

                if (axisConfig != null) {
                    // An axis config of any other type gives an empty axis id; isXaxis true
                    // becomes direction code "1", false becomes "2".
                    val axisId = when (axisConfig) {
                        is YAxisConfig -> axisConfig.id
                        is XAxisConfig -> axisConfig.id
                        is TextAxisConfig -> axisConfig.id
                        else -> ""
                    }
                    val sortConfigP = SortConfig(
                        sortColumn,
                        if (isXaxis) "1" else "2",
                        newSortBy,
                        axisId,
                    )
                    newConfigList.add(sortConfigP)
                } else {
                    val currentSortConfig = SortConfig(
                        sortColumn,
                        if (isXaxis) "1" else "2",
                        newSortBy,
                        null,
                    )
                    if (!item.skipCollapseCheck) {
                        // sortedFlags is read at the last row axis index, or at 0 when there are
                        // no row axes, and a missing index counts as false. With two row axes and
                        // sortedFlags [true, false], index 1 is false, so a sort past the row axes
                        // gets isCompleteCollapseSort.
                        val maxColIdx = cellTable.yAxisConfig.lastIndex
                        val booleanVal =
                            (pivotTable.sortedFlags.getOrNull(
                                if (maxColIdx < 0) 0 else maxColIdx
                            ) == true)
                        if (isYAxis && !booleanVal) {
                            currentSortConfig.isCompleteCollapseSort = true
                        }
                    }
                    newConfigList.add(currentSortConfig)
                }
            }

            is RemoveSort -> {
                // Removal keeps entries and marks them instead. Every matching entry is flagged,
                // including objects the old list shares, and if none matches, a flagged entry with
                // no direction code or axis id is appended.
                var found = false
                for (sortConfig in newConfigList) {
                    if (sortConfig.sortColumn == item.sorColumn) {
                        sortConfig.removeSort = true
                        found = true
                    }
                }
                if (!found) {
                    val newSortConfig = SortConfig(
                        item.sorColumn,
                        null,
                        item.criteria,
                        null,
                    )
                    newSortConfig.removeSort = true
                    newConfigList.add(newSortConfig)
                }
            }
        }
        sortConfig = newConfigList
        // Row axes that are not expanded are listed as collapsed.
        sortRowAxisWhenCollapsed = mutableListOf()
        // This list is rebuilt from scratch on every call, whatever the operation, with one entry
        // per unexpanded row axis in axis order.
        cellTable.yAxisConfig.forEachIndexed { index, axis ->
            if (!pivotTable.expansionState.isExpanded(index)) {
                sortRowAxisWhenCollapsed.add(
                    SortCollapseConfig(
                        axis.id
                    )
                )
            }
        }
    }

    /**
     * Copies the list (null gives an empty one), drops entries with the same column id and appends
     * the new type by its enum name. So [A:x, B:y] plus A:z gives [B:y, A:z], and the result
     * replaces subTotalTypeConf.
     */
    fun addSubTotalType(subTotalRecord: SubTotalType) {
        val dataArray = subTotalTypeConf?.let { ArrayList(it) } ?: mutableListOf()
        dataArray.removeAll { it.colID == subTotalRecord.itemId }
        dataArray.add(
            SubTotalTypeEntry(
                subTotalRecord.itemId,
                subTotalRecord.subTotalTypeValue.name,
            )
        )
        subTotalTypeConf = dataArray
    }

    /** Applies a "Show total as" pick from a pivot cell's menu: the aggregation becomes its column's subtotal type. */
    fun updateConfig(option: ShowTotalAsOption) {
        val selected = option.selected ?: return
        addSubTotalType(SubTotalType(option.itemId, selected))
    }

    /**
     * Keeps the current settings' first three fields, or nulls when there are none, and replaces
     * the last two with the numeric column names as JSON strings and charColumns as text, so 3
     * becomes "3".
     */
    fun setSettingsConfig(
        pivotViewType: VisualizationType,
        numericColumns: ArrayList<String>,
        charColumns: Int
    ) {
        val settingsConfig = this.settingsConfig ?: SettingsConfig(
            null,
            null,
            null,
            emptyList(),
            null,
        )
        this.settingsConfig = SettingsConfig(
            settingsConfig.hideRowNumber,
            settingsConfig.columnWidth,
            settingsConfig.subTotalLabel,
            numericColumns.map { kotlinx.serialization.json.JsonPrimitive(it) },
            charColumns.toString(),
        )
        this.visualConfig = pivotViewType.name
    }

    /**
     * Applies the visualization settings screen's choice: the view type, the value columns' visual settings
     * (nulls have nothing to send) and the sparkline cell height; the other settings are kept.
     */
    fun updateVisualization(
        visualizationType: VisualizationType,
        settings: List<VisualAdditionalSetting?>,
        height: Int,
    ) {
        val current = this.settingsConfig ?: SettingsConfig()
        this.settingsConfig = current.copy(
            visualAdditionalSettings = settings.filterNotNull().map {
                // Each non-null setting is encoded to a JSON element with its serializer, in list
                // order; a height of 40 is stored as "40".
                kotlinx.serialization.json.Json.encodeToJsonElement(VisualAdditionalSetting.serializer(), it)
            },
            sparklineCellHeight = height.toString(),
        )
        this.visualConfig = visualizationType.name
    }
}

/**
 * The header cells' default text alignment as the pivot view reads it ("0" left, "2" right, else centred): the
 * config carries no alignment, so the headers are centred.
 */
val ZDPivotConfigs.textAlignment: String?
    get() = null
