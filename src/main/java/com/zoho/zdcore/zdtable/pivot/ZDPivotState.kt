/*
 * Holds the display state of a pivot table: header rows and subtotal settings come from
 * ZDPivotDataProvider, and the body is a tree of Row values whose expansion state can change. The
 * constructor prepares that tree on a background coroutine, then flattens the visible part into a
 * StateFlow that an optional listener observes. Expand and collapse requests rebuild the affected
 * top-level row with copies, and the flattening step fills ancestor labels, padding and subtotal
 * flags into each visible row's cells. A per-root cache means a single toggle recomputes only the
 * root that contains it.
 */
package com.zoho.zdcore.zdtable.pivot

import com.zoho.zdcore.zdtable.modal.PivotStructDetail
import com.zoho.zdcore.zdtable.modal.ZDCommonTableThemeProviderDefault
import com.zoho.zdcore.zdtable.modal.ZDPivotCell
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.DataCell
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.RowDataCell
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.SubTotalCell
import com.zoho.zdcore.zdtable.modal.ZDPivotData
import com.zoho.zdcore.zdtable.modal.ZDPivotModal
import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig
import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ZDPivotState(
    zdPivotModal: ZDPivotModal,
    override var isNightMode: Boolean = true,
    val stateListener: PivotStateListener? = null
) : ZDCommonTableThemeProviderDefault(zdPivotModal) {
    /**
     * When the modal has no struct detail, a default PivotStructDetail is used, so the axis count
     * and flags below always have a value.
     */
    private val structDetail: PivotStructDetail = zdPivotModal.structDet ?: PivotStructDetail()
    /**
     * Counts the configured y-axis levels; getFreezeAndScrollableHeader uses it as the number of
     * leading cells to freeze.
     */
    private val rowsCount: Int
        get() = structDetail.yAxisConfig.size
    private val isDataAsRow: Boolean
        get() = structDetail.dataAsRow
    /**
     * updateData compares this against its newIsCollapsed argument to decide between a global
     * rebuild and a single-row toggle.
     */
    var isCollapsed = structDetail.isCollapsed
    /**
     * True only when the grid props are Analysis with compactIndent equal to 1. In that mode
     * modifyRowValues returns rows unchanged and only one column is frozen.
     */
    private val isCompact = (zdPivotModal.newGridProps as? ZDTableGridProps.Analysis)?.compactIndent == 1
    /**
     * The unflattened tree of top-level rows. It is replaced with new lists of copied rows, never
     * edited in place.
     */
    private var valueRows = listOf<Row>()
    private val dataRows = MutableStateFlow(emptyList<Row>())
    val pivotRows: StateFlow<List<Row>>
        get() = dataRows.asStateFlow()
    /**
     * Keyed by a top-level row's rowPosition, it holds that root's flattened output so untouched
     * roots can be reused on the next toggle.
     */
    private val finalRowsCache = mutableMapOf<String, List<Row>>()
    /**
     * The coroutines in init and expandPerformedOnCell hold this lock while they replace valueRows
     * and publish new rows, so their updates run one at a time.
     */
    private val updateMutex = Mutex()
    val headerRows: List<List<ZDPivotCell>>
    val subTotalConfig: SubTotalConfig
    val criteriaNode: CriteriaNode?

    val visualizationProvider: ZDPivotVisualizationProvider?

    data class Row(
        val data: ZDPivotData.Row, //Actual Row data value from ZDPivotData
        val isExpanded: Boolean,//Last column row collapse/Expand state
        val level: Int, //Represents the row nest level eg: level 0 - X Axis first nest, Level 1 - Nest 2
        val cells: List<ZDPivotCell> = emptyList(),//Normal row cells list, value will available only if data as row is disabled
        val dataAsRowCells: List<List<ZDPivotCell>> = emptyList(), //Data as row will have multiple rows
        val subRows: List<Row> = emptyList(),//Sub rows list
        val parent: Row?
    )

    /**
     * The data provider must be built first, because the header rows, subtotal config and criteria
     * node are all read from it.
     */
    init {
        val dataProvider = ZDPivotDataProvider(zdPivotModal)
        headerRows = dataProvider.headerRows
        subTotalConfig = dataProvider.subTotalConfig
        criteriaNode = dataProvider.criteriaNode
        visualizationProvider = if (structDetail.isVisualizationEnabled) ZDPivotVisualizationProvider(
            zdPivotModal,
            this
        )
        else null
        // Rows are prepared on Dispatchers.Default, so pivotRows emits an empty list until this
        // coroutine publishes its first result.
        CoroutineScope(Dispatchers.Default).launch {
            updateMutex.withLock {
                valueRows = dataProvider.prepareValues()
                updateData()
            }
            // The collect starts after the first update. A StateFlow replays its current value on
            // collect, so the listener also receives the initial rows. This collect does not
            // return, so the coroutine keeps forwarding changes.
            stateListener?.also { listener ->
                dataRows.collect {
                    listener.onPivotRowsChanged(it)
                }
            }
        }
    }

    /**
     * If the collapse flag changes, the whole tree is rebuilt and the cache is cleared. Otherwise
     * a given actionedRow is toggled and only its root is recomputed. Example: calling with
     * newIsCollapsed = true while isCollapsed is false collapses every row at every depth.
     */
    fun updateData(actionedRow: Row? = null, newIsCollapsed: Boolean = isCollapsed) {
        if (isCollapsed != newIsCollapsed) {
            isCollapsed = newIsCollapsed
            valueRows = expandOrCollapseAll(isExpanded = !newIsCollapsed, actionedRow)
            dataRows.value = getExpandedOrCollapseAll()
        } else {
            if (actionedRow != null) {
                valueRows = expandOrCollapseAll(isExpanded = actionedRow.isExpanded, actionedRow)
            }
            dataRows.value = getExpandedOrCollapseAll(actionedRow)
        }
    }

    /**
     * With allChild set, this sets isExpanded on the row and on every descendant. Otherwise it
     * walks down keeping each row's own state and flips only the row whose data equals
     * specificChild. That row's subtree is left untouched. Example: a matched row stored as
     * expanded becomes collapsed.
     */
    private fun expandOrCollapseRow(
        row: Row, isExpanded: Boolean,
        allChild: Boolean = false,
        specificChild: ZDPivotData.Row? = null
    ): Row {
        val updatedRow = row.copy(isExpanded = isExpanded)
        return if (allChild) updatedRow.copy(subRows = row.subRows.map {
            expandOrCollapseRow(it, isExpanded = isExpanded, allChild = allChild)
        })
        else {
            if (row.data == specificChild) {
                updatedRow.copy(isExpanded = !isExpanded)
            } else updatedRow.copy(
                subRows = row.subRows.map {
                    expandOrCollapseRow(it, isExpanded = it.isExpanded, allChild, specificChild)
                }
            )
        }
    }

    /**
     * Builds a new list in which only the root holding actionedRow is rebuilt, or every root when
     * actionedRow is null. Roots are matched by data rather than identity, because each update
     * replaces rows with copies.
     */
    private fun expandOrCollapseAll(isExpanded: Boolean, actionedRow: Row? = null): List<Row> {
        val resultRows = valueRows.toMutableList()
        if (actionedRow != null) {
            val rootParent = getRootPivotRow(actionedRow)
            valueRows.forEachIndexed { index, row ->
                if (rootParent.data == row.data) {
                    resultRows[index] =
                        expandOrCollapseRow(row, row.isExpanded, false, actionedRow.data)
                }
            }
        } else {
            valueRows.forEachIndexed { index, row ->
                resultRows[index] = expandOrCollapseRow(row, isExpanded, true)
            }
        }
        return resultRows
    }

    /**
     * Fills ancestor labels into the visible line of a collapsed or leaf row. startLevel climbs
     * the parents while the row is its parent's first child (subtotals hidden or at the bottom) or
     * its last child (subtotals at the top). Example: a level-2 row whose parent and grandparent
     * both have rowPosition "0" ends with startLevel 0, so cells 0 and 1 get the root and level-1
     * labels.
     */
    private fun modifyDataRowValues(row: Row): List<Row> {
        val isSubRowExist = row.subRows.isNotEmpty()
        var startLevel = row.level
        val isColumnRow = row.parent != null
        // An expanded row with children is shown through its sub rows, so its own cells are left
        // as they are.
        if (isSubRowExist && row.isExpanded) {
            return listOf(row)
        }
        if (subTotalConfig.subTotalPosition.isHidden || subTotalConfig.subTotalPosition == SubTotalConfig.Position.BOTTOM) {
            var parentRow = row
            while (parentRow.parent != null && parentRow.data.rowPosition == "0") {
                parentRow = parentRow.parent
                startLevel--
            }
        } else {
            var parentRow = row
            while (parentRow.parent != null && (parentRow.parent?.subRows?.size?.minus(1)?.toString()
                    ?: "") == parentRow.data.rowPosition
            ) {
                parentRow = parentRow.parent
                startLevel--
            }
        }
        // Returns the row unchanged when climbing took startLevel below zero.
        if (startLevel < 0 || startLevel > row.level) return listOf(row)
        // Maps each level to the label of this row or the ancestor at that level, by following
        // parent links to the root.
        val levelCriteriaMap = mutableMapOf<Int, ZDPivotData.Cell>()
        var currentRow: Row? = row
        while (currentRow != null) {
            levelCriteriaMap[currentRow.level] = currentRow.data.rowLabel
            currentRow = currentRow.parent
        }
        // Only RowDataCell entries are replaced and marked expandable. When a level has no label,
        // the cell keeps its existing data.
        val updateCriteria = { it: ZDPivotCell, i: Int ->
            if (it is RowDataCell) it.copy(
                data = levelCriteriaMap[i] ?: it.data,
                isExpandable = true
            )
            else it
        }
        // A row without a parent fills up to and including its own level. A row with a parent
        // stops just before its own level.
        val updateFirstRowNest = { criteria: List<ZDPivotCell> ->
            val firstRowNest = criteria.toMutableList()
            val range = if (!isColumnRow) row.level + 1 else row.level
            for (i in startLevel until range) {
                firstRowNest.getOrNull(i)?.let {
                    firstRowNest[i] = updateCriteria(it, i)
                }
            }
            firstRowNest
        }
        if (isDataAsRow)
        {
            val cells = row.dataAsRowCells.toMutableList()
            cells.forEachIndexed { index, criteria ->
                if (index == 0) {
                    cells[0] = updateFirstRowNest(criteria)
                } else if (isSubRowExist) {
                    val rowsCriteria: MutableList<ZDPivotCell> = criteria.toMutableList()
                    val parentNestIndex = row.level
                    rowsCriteria.getOrNull(row.level)?.let {
                        rowsCriteria[parentNestIndex] = updateCriteria(it, parentNestIndex)
                    }
                    cells[index] = rowsCriteria
                }
            }
            return listOf(row.copy(dataAsRowCells = cells))
        }

        return listOf(row.copy(cells = updateFirstRowNest(row.cells)))
    }

    /**
     * Prepares a row's cells before ancestor filling. Leaf rows go straight to
     * modifyDataRowValues. Rows with children either get padding and an expandable marker
     * (subtotals hidden) or a subtotal line flag (subtotals shown).
     */
    private fun modifyRowValues(row: Row): List<Row> {
        if (isCompact) return listOf(row)
        val isSubRow = row.subRows.isNotEmpty()
        if (isSubRow.not()) return modifyDataRowValues(row)
        if (subTotalConfig.subTotalPosition.isHidden) {
            val updateLastNestCriteria = { it: ZDPivotCell ->
                if (it is RowDataCell) it.copy(isExpandable = row.subRows.isNotEmpty())
                else it
            }
            if (isDataAsRow) {
                val cells = row.dataAsRowCells.toMutableList()
                val secondCriteriaList = headerRows.lastOrNull()
                if (secondCriteriaList != null) {
                    val dataAsRowLastColumnIndex: Int = secondCriteriaList.size
                    cells.getOrNull(0)?.let { rowCriteria ->
                        val firstRowCriteria = rowCriteria.toMutableList()
                        if (firstRowCriteria.getOrNull(firstRowCriteria.size) != null) {
                            firstRowCriteria[firstRowCriteria.size] = RowDataCell(ZDPivotData.Cell("", ""), row.level)
                        }
                        val cell: ZDPivotCell? = firstRowCriteria.getOrNull(row.level)
                        if (cell != null) {
                            firstRowCriteria[row.level] = updateLastNestCriteria(cell)
                        }
                        // Appends empty DataCells until the first line matches the last header
                        // row's width. Example: 6 header cells and 4 row cells adds 2. A negative
                        // count appends nothing.
                        repeat((dataAsRowLastColumnIndex - rowCriteria.size)) {
                            firstRowCriteria += DataCell(ZDPivotData.Cell("", ""), row.level)
                        }
                        cells[0] = firstRowCriteria
                    }
                }
                return modifyDataRowValues(row.copy(dataAsRowCells = cells))
            } else {
                val rowsCriteria = row.cells.toMutableList()
                val secondCriteriaList = headerRows.lastOrNull()
                if (secondCriteriaList != null) {
                    // Pads the row to the width of the last header row, so a parent line without
                    // subtotal values still spans every column.
                    repeat((secondCriteriaList.size - rowsCriteria.size)) {
                        rowsCriteria += DataCell(ZDPivotData.Cell("", ""), row.level)
                    }
                    val cell: ZDPivotCell? = rowsCriteria.getOrNull(row.level)
                    if (cell != null) {
                        rowsCriteria[row.level] = updateLastNestCriteria(cell)
                    }
                }
                return modifyDataRowValues(row.copy(cells = rowsCriteria))
            }
        } else {
            // The subtotal cell at the row's level is flagged as a bottom line when the row is
            // collapsed, or whenever subtotals sit at the top.
            val subTotalLineApply = { it: ZDPivotCell ->
                if (it is SubTotalCell) it.copy(isSubTotalBottom = !row.isExpanded || subTotalConfig.subTotalPosition == Position.TOP)
                else it
            }
            if (isDataAsRow) {
                val newCriteria = row.dataAsRowCells.toMutableList()
                newCriteria.getOrNull(0)?.let { rowValues ->
                    val criteria = rowValues.toMutableList()
                    criteria.getOrNull(row.level)?.let { value ->
                        criteria[row.level] = subTotalLineApply(value)
                    }
                    newCriteria[0] = criteria
                }
                return modifyDataRowValues(row.copy(dataAsRowCells = newCriteria))
            } else {
                val newCriteria = row.cells.toMutableList()
                newCriteria.getOrNull(row.level)?.let { newCriteria[row.level] = subTotalLineApply(it) }
                return modifyDataRowValues(row.copy(cells = newCriteria))
            }
        }
    }

    /**
     * Recursively flattens one row. A collapsed row or a leaf yields only its own prepared line.
     * An expanded parent yields its children's lines, and with hidden subtotals its own line is
     * dropped.
     */
    private fun getExpandOrCollapseRow(row: Row): List<Row> {
        val rows = modifyRowValues(row)
        if (row.isExpanded && row.subRows.isNotEmpty()) {
            val subRowValues = row.subRows.flatMap { getExpandOrCollapseRow(it) }
            // The row's own values act as the subtotal line and are placed according to the subtotal position
            return when (subTotalConfig.subTotalPosition) {
                SubTotalConfig.Position.TOP -> rows + subRowValues
                SubTotalConfig.Position.BOTTOM -> subRowValues + rows
                else -> subRowValues
            }
        }
        return rows
    }

    /**
     * With an affected row, every root except the affected one reuses its cached lines when
     * present. Without one, the cache is cleared and every root is recomputed and stored again.
     */
    private fun getExpandedOrCollapseAll(affectedRow: Row? = null): List<Row> {
        val rows = mutableListOf<Row>()
        if (affectedRow != null) {
            val rootParent = getRootPivotRow(affectedRow)
            valueRows.forEach { row ->
                val cachedValue = finalRowsCache[row.data.rowPosition]
                if (cachedValue != null && row.data.rowPosition != rootParent.data.rowPosition) {
                    rows += cachedValue
                } else {
                    val newValues = getExpandOrCollapseRow(row)
                    finalRowsCache[row.data.rowPosition] = newValues
                    rows += newValues
                }
            }
        } else {
            finalRowsCache.clear()
            valueRows.forEach { row ->
                val newValues = getExpandOrCollapseRow(row)
                finalRowsCache[row.data.rowPosition] = newValues
                rows += newValues
            }
        }
        return rows
    }

    /**
     * Follows parent links until reaching the row that has no parent.
     */
    private fun getRootPivotRow(row: Row): Row {
        var parentRow = row
        while (parentRow.parent != null) {
            parentRow = parentRow.parent!!
        }
        return parentRow
    }

    /**
     * A click at column index toggles the row itself when index equals its level. For a smaller
     * index it climbs to the ancestor at that level and toggles it only if the ancestor's label
     * matches the clicked RowDataCell. Example: level 3 and index 1 starts at the level-2 parent
     * and climbs once to level 1. Larger indices are ignored.
     */
    fun expandPerformedOnCell(row: Row, cell: ZDPivotCell, index: Int, isExpanded: Boolean) {
        CoroutineScope(Dispatchers.Default).launch {
            updateMutex.withLock {
            if (row.level == index) {
                updateData(actionedRow = row)
            } else if (row.level > index) {
                var currParent = row.parent
                for (i in row.level - 1 downTo index + 1) {
                    if (currParent?.parent != null) {
                        currParent = currParent.parent
                    } else {
                        break
                    }
                }
                if (currParent != null && currParent.data.rowLabel == (cell as? RowDataCell)?.data) {
                    updateData(actionedRow = currParent)
                }
            }
            }
        }
    }

    /**
     * Moves the first rowsCount cells, or one in compact mode, into the frozen list and leaves the
     * rest scrollable. Example: rowsCount 2 with 5 cells gives 2 frozen and 3 scrollable. A
     * shorter row is frozen entirely.
     */
    fun getFreezeAndScrollableHeader(rowData: List<ZDPivotCell>) : Pair<List<ZDPivotCell>, List<ZDPivotCell>>{
        val freezeHeaders = mutableListOf<ZDPivotCell>()
        val scrollableHeaders = rowData.toMutableList()
        var currentFreezingIndex = if (isCompact) 1 else rowsCount
        while (currentFreezingIndex > 0 && scrollableHeaders.isNotEmpty()){
            freezeHeaders.add(scrollableHeaders.removeFirst())
            currentFreezingIndex--
        }
        return  freezeHeaders to scrollableHeaders
    }

    /**
     * Writes the headers and the top-level rows' plain cells to standard output in 15-character
     * columns. Sub rows and data-as-row lines are not printed.
     */
    fun printTable() {
        headerRows.forEach { row ->
            print("|")
            row.forEach { print(prepareCenteredText(it.displayText, 15).plus("|")) }
            println()
        }
        valueRows.forEach { row: Row ->
            print("|")
            row.cells.forEach { it: ZDPivotCell ->
                print(
                    prepareCenteredText(
                        it.displayText,
                        15
                    ).plus("|")
                )
            }
            println()
        }
    }

    /**
     * Centers text by putting half the spare width on the left and the rest on the right. Example:
     * "ab" at width 15 gets 6 spaces before and 7 after. Longer text is cut to its first 15
     * characters.
     */
    private fun prepareCenteredText(text: String, maxTextLimit: Int): String {
        return if (maxTextLimit >= text.length) {
            with(maxTextLimit - text.length) {
                " ".repeat(div(2)) + text + " ".repeat(this - div(2))
            }
        } else text.substring(0, maxTextLimit)
    }

    /**
     * Called from the collecting coroutine on Dispatchers.Default, once for the initial rows and
     * again on each later change.
     */
    fun interface PivotStateListener {
        fun onPivotRowsChanged(rows: List<Row>)
    }
}
