package com.zoho.zdcore.zdtable.pivot

import com.zoho.zdcore.zdtable.modal.PivotStructDetail
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.colHeadL
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.colHeadR
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.dL
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.dR
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.sL
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.sR
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.tL
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName.tL_padRight
import com.zoho.zdcore.zdtable.modal.ZDPivotCell
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.ColumnHeader
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.CustomCell
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.GridHeaderCell
import com.zoho.zdcore.zdtable.modal.ZDPivotCell.RowHeader
import com.zoho.zdcore.zdtable.modal.ZDPivotData
import com.zoho.zdcore.zdtable.modal.ZDPivotData.Cell
import com.zoho.zdcore.zdtable.modal.ZDPivotData.Row
import com.zoho.zdcore.zdtable.modal.ZDPivotModal
import com.zoho.zdcore.zdtable.modal.ZDTableColHeader
import com.zoho.zdcore.zdtable.modal.ZDTableGridParams
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps

internal class ZDPivotDataProvider(private val zdPivotModal: ZDPivotModal) {

    /**
     * The visible column header for the pivot data based on [ZDPivotModal.visibleColsAlone].
     */
    private val visibleColHeaders: List<ZDTableColHeader>

    /**
     * When structDet is null, every read builds a fresh default PivotStructDetail, so the derived
     * flags below never throw and fall back to its defaults.
     */
    private val structDetail: PivotStructDetail
        get() = zdPivotModal.structDet ?: PivotStructDetail()

    /**
     * True when the data fields are shown as rows (dataAsRow)
     */
    private val isDataAsRow: Boolean
        get() = structDetail.dataAsRow

    /**
     * True for no column pivot data
     */
    private val noColumns: Boolean
        get() = structDetail.xAxisConfig.isEmpty()

    /**
     * True for single data config pivot data
     */
    private val oneData: Boolean
        get() = structDetail.textAxisConfig.size == 1

    /**
     * True for single column and single data config pivot data
     */
    private val oneColumnAndOneData: Boolean
        get() = structDetail.xAxisConfig.size == 1 && oneData


    /**
     * The number of row fields in the pivot data
     */
    private val rowsCount: Int
        get() = structDetail.yAxisConfig.size

    /**
     * Hold the expand collapse status of the pivot data
     */
    val criteriaNode: CriteriaNode?

    /**
     * True when the pivot display mode is Compact
     */
    private val isCompact: Boolean

    /**
     * True when the pivot is in the collapsed state.
     */
    private val isCollapsed: Boolean
        get() = structDetail.isCollapsed

    /**
     * Retrieves the subtotal configuration from the [zdPivotModal].
     *
     * @return The [ZDPivotModal.SubTotalConfig] object containing the subtotal settings.
     */
    val subTotalConfig: ZDPivotModal.SubTotalConfig
        get() = zdPivotModal.subTotalConfig

    /**
     * Stores positions of columns that represent subtotals
     */
    private val subTotalColumnPositions = mutableMapOf<Int, Boolean>()

    /**
     * Maps column positions to their corresponding column indices.
     *
     * The map links column positions to column indices using a key format of (columnPosition).
     */
    private val colIdxForColumnPosition = mutableMapOf<Int, String>()

    /**
     * One list per grid header row, each holding one instanceId per leaf column, so index i in
     * every list refers to the same column.
     */
    val colIndices: List<List<String>>

    /**
     * Header rows in display order; in the non-data-as-row layout the field header row is always
     * the last entry, which computeMinMaxKey relies on.
     */
    val headerRows: List<List<ZDPivotCell>>

    init {
        visibleColHeaders =
            if (zdPivotModal.visibleColsAlone) zdPivotModal.colHead.filter { it.isVisible } else zdPivotModal.colHead
        val gridProps = zdPivotModal.newGridProps as? ZDTableGridProps.Analysis
        // Compact mode is on only for Analysis grid props with compactIndent exactly 1; any other
        // props type counts as non-compact.
        isCompact = gridProps?.compactIndent == 1

        val criteriaList = zdPivotModal.pvCritProp ?: emptyList()
        // Reads colHead by position for each row field, so colHead must have at least
        // yAxisConfig.size entries; a missing idx falls back to the position as text.
        val columnIdx = (0 until structDetail.yAxisConfig.size).map { i -> zdPivotModal.colHead[i].idx ?: i.toString() }
        criteriaNode = CriteriaNode.createExpandCollapseCriteriaNode(criteriaList, columnIdx)
        // A header spanning several columns is repeated colSpan times, e.g. spans 2 and 1 with ids
        // a and b give [a, a, b].
        colIndices = zdPivotModal.gridParams.gridHeaderRows.map { headerRow -> headerRow.flatMap { header -> List(header.colSpan) { header.instanceId } } }
        // Must run after colIndices, visibleColHeaders and isCompact are set, because building the
        // headers also fills the subtotal and column-index maps from them.
        headerRows = prepareRowHeaders()
    }

    /**
     * Prepares the row header, column header and grid header.
     *
     * @return the list of header rows
     */
    private fun prepareRowHeaders(): List<List<ZDPivotCell>> = ArrayList<List<ZDPivotCell>>().also {
        if (isDataAsRow) {
            val headers = mutableListOf<ZDPivotCell>()
            if (isCompact) {
                headers.add(ZDPivotCell.CustomCell(structDetail.compactLabel ?: "", colHeadL))
            } else {
                (0 until rowsCount).forEach { index ->
                    visibleColHeaders.getOrNull(index)?.let { headers.add(RowHeader(it)) }
                }
                headers.add(ZDPivotCell.CustomCell(structDetail.dataAsRowLabel, colHeadL))
            }
            val gridHeaderRows = zdPivotModal.gridParams.gridHeaderRows
            val start = if (isCompact) 1 else rowsCount + 1
            (0 until gridHeaderRows.size - 1).forEach { index ->
                gridHeaderRows.getOrNull(index)?.let { gridHeaderRow -> it.add(gridHeaderRow.computeGridHeaderRow(start)) }
            }
            // In data-as-row mode the last grid header row joins the field header row instead of
            // becoming a row of its own.
            gridHeaderRows.lastOrNull()?.let { headers.addAll(it.map { header -> GridHeaderCell(header) }) }
            // With no grid header rows, the header text is the last keyInOrder entry up to its
            // first "-T-", or the whole entry when it holds no "-T-".
            if (gridHeaderRows.isEmpty()) {
                headers.add(
                    ZDPivotCell.CustomCell(
                        zdPivotModal.keyInOrder.lastOrNull().toString().split("-T-").first(), colHeadR
                    )
                )
            }
            it.add(headers)
            // Skips the subtotal and column-index maps, so in data-as-row mode no column counts as
            // a subtotal and every min-max key starts with "9999".
            return@also
        }
        val headers = visibleColHeaders.mapIndexed { index, header ->
            if (index < rowsCount) RowHeader(header) else ColumnHeader(header)
        }.toMutableList()
        // In compact mode the rowsCount row field headers are dropped and replaced by one compact
        // label cell at position 0; this needs at least rowsCount headers.
        if (isCompact) (0 until rowsCount).forEach { headers.removeFirst() }.also { headers.add(0, ZDPivotCell.CustomCell(structDetail.compactLabel ?: "", colHeadL)) }

        // These layouts get only the field header row, with no grid header rows above it.
        if (noColumns || oneColumnAndOneData) it.add(headers)
        else {
            val gridHeaderRows = zdPivotModal.gridParams.gridHeaderRows
            val start = if (isCompact) 1 else rowsCount
            gridHeaderRows.forEach { gridHeaderRowParams -> it.add(gridHeaderRowParams.computeGridHeaderRow(start)) }
            it.add(headers)
        }
        // Both maps are keyed by column position, with the row header columns counted, so they
        // match the columnPosition given to computeCell.
        prepareSubTotalColumnsPositions(it)
        prepareColIdxPositions(it)
    }

    /**
     * Converts a grid header row into a list of [ZDPivotCell.GridHeaderCell],
     * prepending a specified number of empty cells based on the [dummyCellCount].
     *
     * @param dummyCellCount The number of [ZDPivotCell.GridHeaderCell]'s with null header to add as empty cells at the
     * beginning of the grid row, to leave room for the row header columns.
     * @return A list of [ZDPivotCell.GridHeaderCell] objects representing the grid header row.
     */
    private fun List<ZDTableGridParams.ZDGridHeader>.computeGridHeaderRow(dummyCellCount: Int): List<ZDPivotCell> {
        val start = mutableListOf<ZDPivotCell>()
        (0 until dummyCellCount).forEach { _ -> start.add(ZDPivotCell.GridHeaderCell(null)) }
        val headers = this.map { GridHeaderCell(it) }
        start.addAll(headers)
        return start
    }

    /**
     * Creates a [ZDPivotState.Row] from the provided row entry, including its sub-rows.
     *
     * @param rowEntry The row entry from the pivot data.
     * @param parent The parent [ZDPivotState.Row] to which this row belongs, if any.
     * @return The [ZDPivotState.Row] created from the row entry and its sub-rows.
     */
    private fun prepareRows(
        rowEntry: Map.Entry<String, Row>, level: Int, parent: ZDPivotState.Row?
    ): ZDPivotState.Row {
        val row = rowEntry.value
        var cRow = row.prepareRowSummary(level, false, parent)
        // Sub-rows receive cRow as it was before this copy as their parent, not the returned row.
        cRow = cRow.copy(subRows = prepareSubRows(row, level + 1, cRow))
        return cRow
    }

    /**
     * Prepares the values for the pivot table by constructing a list of ZDPivotState.Row objects.
     *
     * @return A list of ZDPivotState.Row objects representing the prepared values.
     */
    fun prepareValues(): List<ZDPivotState.Row> {
        val values = mutableListOf<ZDPivotState.Row>()
        zdPivotModal.pivotData?.let { it ->
            it.rows?.forEach { row ->
                values.add(prepareRows(row, 0, null))
            }
            // The grand summary is added last at level 0 and is the only row marked as grand.
            it.grandSummary?.let { values.add(it.prepareRowSummary(0, true, null)) }
        }
        return values
    }

    /**
     * Generates a key for Min-Max data bar calculations based on column index and key.
     *
     * @param level The level of the current row.
     * @param columnPosition The position of the current column.
     * @return A string representing the Min-Max key.
     */
    private fun computeMinMaxKey(level: Int, columnPosition: Int): String {
        // With a single data field every column shares its id; otherwise the id comes from the
        // ColumnHeader at the same position in the last header row.
        val columnHeader = if (oneData) structDetail.textAxisConfig.firstOrNull()?.id else {
            headerRows.lastOrNull()?.getOrNull(columnPosition)?.let { (it as? ColumnHeader)?.data?.idx }
        }
        val colIdx = colIdxForColumnPosition[columnPosition]

        val colIdxForLevel = if (structDetail.yAxisConfig.isEmpty()) null else zdPivotModal.colHead.getOrNull(level)?.idx
        // Parts missing from the key become "9999", e.g. column "c3", level field "r0" and data
        // field "d1" give "c3,r0,d1".
        return (colIdx ?: "9999") + "," + (colIdxForLevel ?: "9999") + "," + (columnHeader ?: "9999")
    }

    /**
     * Prepares the cells of a pivot state row for this pivot data row.
     *
     * @param level Level of the row for calculating indentation.
     * @param isGrandSummary Indicates whether the summary is for the grand total row.
     * @param parent The parent row of the current row, if applicable.
     * @return A [ZDPivotState.Row] object containing the row cells and metadata.
     */
    private fun Row.prepareRowSummary(
        level: Int,
        isGrandSummary: Boolean = false,
        parent: ZDPivotState.Row?,
    ): ZDPivotState.Row {
        // The grand summary row starts expanded and is never checked against the criteria.
        var isExpanded = isGrandSummary
        val structDet = zdPivotModal.structDet
        val dataAsRow = structDet?.dataAsRow ?: false
        val hasSubRows = subRows.isNotEmpty()

        val cells = mutableListOf<ZDPivotCell>()
        val cell: (ZDPivotData.Cell, level: Int, isLast: Boolean) -> ZDPivotCell = { data, level, isLast ->
            if (isGrandSummary) {
                // Only the last label cell of a grand total row gets the right padding, and only
                // when data is not shown as rows.
                ZDPivotCell.TotalCell(
                    data, level, if (!isDataAsRow && isLast) tL_padRight else tL
                )
            } else {
                if (subRows.isNotEmpty()) {
                    // Label cells of a row that has sub-rows are styled as subtotals unless
                    // subtotals are hidden.
                    if (subTotalConfig.subTotalPosition.isHidden) ZDPivotCell.RowDataCell(data, level) else ZDPivotCell.SubTotalCell(
                        data, level, sL
                    )
                } else ZDPivotCell.RowDataCell(data, level)
            }
        }
        // Outside compact mode there is one label slot per row field: slots before the level are
        // plain blanks and the row label goes in the slot at its level. For example, with 3 fields
        // at level 1 the row is [blank, label, styled blank].
        if (isCompact) cells.add(cell(rowLabel, level, true)) else {
            (0 until rowsCount).forEach { position ->
                val cCell =
                    if (position < level) ZDPivotCell.RowDataCell(Cell("", ""), level) else cell(
                        Cell("", ""), level, (position + 1) == rowsCount
                    )
                cells.add(cCell)
            }
            // A level at or past rowsCount has no slot, so the label is appended as the last cell.
            cells.getOrNull(level)?.let { cells[level] = cell(rowLabel, level, false) } ?: cells.add(
                cell(rowLabel, level, true)
            )
        }
        //Set expand collapse criteria
        if (!isGrandSummary) {
            isExpanded =
                Companion.isExpanded(criteriaNode = criteriaNode, row = this, level = level)
            // Invert the criteria result unless the pivot is collapsed
            if (!isCollapsed) isExpanded = !isExpanded
        }


        if (dataAsRow) {
            val groupedCells = mutableListOf<List<ZDPivotCell>>()

            val textAxisConfig = structDet?.textAxisConfig ?: emptyList()
            val row = this
            if (isCompact) {
                val compactRow = mutableListOf<ZDPivotCell>()
                // In compact mode an extra label row is added first, holding one blank per group
                // of textAxisConfig.size values; the step needs textAxisConfig to be non-empty.
                compactRow.add(CustomCell(row.rowLabel.fv, dL))
                (0 until row.values.size step textAxisConfig.size).forEach { _ ->
                    compactRow.add(CustomCell("", dR))
                }
                groupedCells.add(compactRow)
            }

            // Values are interleaved by data field: field k takes values k, k+size, k+2·size…,
            // e.g. with 2 fields and 6 values field 0 takes 0, 2 and 4.
            for ((index, config) in textAxisConfig.withIndex()) {
                val newRow = cells.toMutableList()
                //Clear the row label for subsequent rows
                if (index > 0 && level in newRow.indices) newRow[level] = cell(Cell("", ""), level, false)

                val rowStyle = if (isGrandSummary) tL_padRight
                else if (hasSubRows) sL else dL

                if (isCompact) newRow[0] = ZDPivotCell.DataAsRowCell(config, rowStyle)
                else {
                    while (newRow.size < textAxisConfig.size) {
                        newRow.add(cell(
                            Cell("", ""), level, newRow.size + 1 == textAxisConfig.size
                        ))
                    }
                    // For parent rows with hidden subtotals the data label cell is blank, and the
                    // break below keeps only the first data-field row.
                    if (hasSubRows && subTotalConfig.subTotalPosition.isHidden) {
                        newRow.add(cell(Cell("", ""), level, true))
                    } else {
                        newRow.add(ZDPivotCell.DataAsRowCell(config, rowStyle))
                    }
                }

                // Values start right after the label cells, so their positions line up with the
                // header columns.
                val columnPos = newRow.size
                (index until row.values.size step textAxisConfig.size).forEachIndexed { pos, i ->
                    newRow.add(computeCell(row.values[i], columnPos + pos, level, isGrandSummary, hasSubRows))
                }
                groupedCells.add(newRow)
                if (hasSubRows && subTotalConfig.subTotalPosition.isHidden) break
            }
            return ZDPivotState.Row(
                data = row, isExpanded = isExpanded, level = level, dataAsRowCells = groupedCells, parent = parent
            )
        } else {
            val columnPos = cells.size
            this.values.forEachIndexed { index, cell ->
                cells.add(
                    computeCell(
                        value = cell,
                        columnPosition = columnPos + index,
                        level = level,
                        isGrandSummary = isGrandSummary,
                        isSubTotalRow = hasSubRows
                    )
                )
            }
            return ZDPivotState.Row(this, isExpanded, level, cells = cells, parent = parent)
        }
    }

    /**
     * Prepares the sub-rows for a given pivot data row.
     *
     * @param row The pivot data row containing sub-rows.
     * @param parent The parent pivot state row.
     * @return A list of prepared ZDPivotState.Row objects.
     */
    private fun prepareSubRows(
        row: Row, level: Int, parent: ZDPivotState.Row?
    ): List<ZDPivotState.Row> {
        val subRows = mutableListOf<ZDPivotState.Row>()
        row.subRows.forEach { subRow ->
            subRows.add(prepareRows(subRow, level, parent))
        }
        return subRows
    }

    /**
     * Creates a `ZDPivotCell` for a pivot table cell with styling and metadata.
     *
     * @param value The value data of the cell.
     * @param columnPosition The column position of the cell to check the subtotal.
     * @param level The indentation level of the cell for hierarchical display.
     * @param isGrandSummary Indicates whether this is a grand summary cell.
     * @param isSubTotalRow Indicates if this cell is part of a subtotal row.
     * @return The styled `ZDPivotCell` with the appropriate styling based on its roles and properties.
     */
    private fun computeCell(
        value: Cell, columnPosition: Int, level: Int, isGrandSummary: Boolean, isSubTotalRow: Boolean
    ): ZDPivotCell {
        val minMaxKey = computeMinMaxKey(level, columnPosition)
        // The grand total style wins first, then a data bar, then the subtotal row style; the
        // subtotal column only affects the style of the remaining cells.
        val isSubTotal = subTotalColumnPositions[columnPosition] == true
        return if (isGrandSummary) ZDPivotCell.TotalCell(
            data = value, level = level, styleName = tL
        )
        else if (zdPivotModal.dataBarEnablingMap?.get(minMaxKey) == true) ZDPivotCell.BarCell(
            data = value, level = level, minMaxKey = minMaxKey, styleName =
            if (isSubTotalRow) sR else if (isSubTotal) dL else dR
        )
        else if (isSubTotalRow) ZDPivotCell.SubTotalCell(
            data = value, level = level, styleName = sR
        )
        else if (subTotalColumnPositions[columnPosition] == true) ZDPivotCell.RowDataCell(
            data = value, level = level
        ) else ZDPivotCell.DataCell(
            data = value, level = level,
        )
    }

    /**
     * Prepare the subtotal columns positions from the pivot data, so the style for those cell would be different as
     * other cells.
     *
     * @param headers list of header rows
     */
    private fun prepareSubTotalColumnsPositions(headers: ArrayList<List<ZDPivotCell>>) {
        // No subtotal columns are marked without column fields, with one column and one data
        // field, or with no data fields.
        if (oneColumnAndOneData || noColumns || structDetail.textAxisConfig.isEmpty()) return
        val start = if (isCompact) 1 else rowsCount

        if (oneData) {
            headers.lastOrNull()?.let { lastRow ->
                (start until lastRow.size).forEach { columnPosition ->
                    val header = lastRow[columnPosition] as? ColumnHeader
                    // With one data field, a column counts as a subtotal when its header idx
                    // equals that data field's id.
                    if (header != null && header.data.idx == structDetail.textAxisConfig.firstOrNull()?.id) subTotalColumnPositions[columnPosition] =
                        true
                }
            }
        } else {
            val maxLength: Int = colIndices.maxOfOrNull { it.size } ?: 0
            val start = if (isDataAsRow) start + 1 else start
            // The last textAxisConfig.size positions (or one in data-as-row mode) are not scanned;
            // a negative count scans nothing.
            val cCount = if (isDataAsRow) maxLength - 1 else maxLength - structDetail.textAxisConfig.size
            (0 until cCount).forEachIndexed { index, position ->
                for (i in colIndices.size - 1 downTo 0) {
                    val colIndex = colIndices.getOrNull(i)?.getOrNull(index)
                    if (colIndex == null || colIndex == "-NA-") {
                        subTotalColumnPositions[start + position] = true
                        return@forEachIndexed
                    }
                }
            }
        }
    }

    /**
     * Prepare the column index for columns by iterating through the column indices list.
     *
     * This function prepares a map of column indices for each column position in the header.
     */
    private fun prepareColIdxPositions(headers: ArrayList<List<ZDPivotCell>>) {
        val start = if (isCompact) 1 else rowsCount
        if (oneData) {
            headers.lastOrNull()?.getOrNull(start)?.let { (it as? ColumnHeader)?.data?.idx }
            headers.lastOrNull()?.let { lastRow ->
                (start until lastRow.size).forEach { position ->
                    val header = lastRow.getOrNull(position) as? ColumnHeader
                    val label = header?.data?.idx
                    // Columns without a ColumnHeader get "9999", the same fallback
                    // computeMinMaxKey uses.
                    colIdxForColumnPosition[position] = label ?: "9999"
                }
            }
        } else {
            val maxLength: Int = colIndices.maxOfOrNull { it.size } ?: 0

            val start = if (isDataAsRow) start + 1 else start
            val cCount = if (isDataAsRow) maxLength - 1 else maxLength - structDetail.textAxisConfig.size
            (0 until cCount).forEachIndexed { index, position ->
                for (i in colIndices.size - 1 downTo 0) {
                    val colIndex = colIndices.getOrNull(i)?.getOrNull(index)
                    // The lowest header row with a real entry gives the column index; a column
                    // whose entries are all null or "-NA-" stays unmapped.
                    if (colIndex == null || colIndex == "-NA-") continue
                    else {
                        colIdxForColumnPosition[start + position] = colIndex
                        break
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Checks if the current pivot data has any wild card (*) criteria which are set in the next
         * levels
         *
         * @param level The criteria level to get the child nodes
         * @param row The row data
         */
        private fun hasChildWildCardCriteria(criteriaNode: CriteriaNode?, level: Int, row: ZDPivotData.Row): Boolean {
            criteriaNode?.wildCardCriteria?.let {
                val maxLength = it.criteriaArray.size
                // Only levels below the given one are checked; any non-null entry there counts,
                // and a level at or past the end finds none.
                for (i in level + 1 until maxLength) {
                    it.criteriaArray.getOrNull(i)?.let { return true }
                }
            }
            return false
        }

        /**
         * Retrieves the root of the current pivot data row by traversing up the hierarchy until
         * a row without a parent is found.
         */
        private fun Row.getRootPivotDataRow(): Row {
            var rootRow = this
            while (rootRow.parent != null) {
                rootRow = rootRow.parent!!
            }
            return rootRow
        }

        /**
         * Checks if a row's expand/collapse state matches the required criteria for display.
         *
         * The result depends on the wild card criteria of the row's level and on whether any
         * self criteria remain for the row once its own label and the labels of its parents are removed.
         *
         * @param criteriaNode The expand/collapse criteria for controlling row visibility
         * @param row The row being evaluated for expansion state matching
         * @param level The current level in the hierarchy being evaluated
         * @return true if the row should be expanded, false otherwise
         */
        fun isExpanded(criteriaNode: CriteriaNode?, row: ZDPivotData.Row, level: Int): Boolean {
            val rowName = row.rowLabel.ov
            val isParentExpandAllCriteria = criteriaNode?.wildCardCriteria?.wholeFieldCriteria?.getOrNull(level) == true
            val hasChildWildCardCriteria = hasChildWildCardCriteria(criteriaNode, level, row)
            val criteria = criteriaNode?.wildCardCriteria?.criteriaArray?.getOrNull(level)?.firstOrNull()
            val matchesCriteria = criteria == rowName
            // First looks up the root row's label and then this row's label at position 0; if
            // either step finds nothing, it falls back to this row's label at its own level.
            val exclusionCriteria = criteriaNode?.getAnySelfCriteriaInPos(0, 0, row.getRootPivotDataRow().rowLabel.ov)
                ?.getAnySelfCriteriaInPos(0, 0, row.rowLabel.ov)
                ?: criteriaNode?.getAnySelfCriteriaInPos(level, 0, row.rowLabel.ov)

            // Collect all relevant criteria for this row
            val isLeafRowSelfCriteria = if (exclusionCriteria != null) {
                val allCriteriaForRow = exclusionCriteria.getCompleteCriteria().toMutableList()
                // remove drops only one occurrence, so a label repeated in the criteria leaves a
                // copy behind and the row does not count as matched.
                allCriteriaForRow.remove(rowName)
                var parent = row.parent
                while (parent != null) {
                    allCriteriaForRow.remove(parent.rowLabel.ov)
                    parent = parent.parent
                }
                // True only when every criterion is the label of this row or one of its ancestors,
                // e.g. ["A", "B"] for row B under parent A.
                allCriteriaForRow.isEmpty()
            } else false

            // The order matters: a wild card on a deeper level expands the row before its own
            // criteria are looked at.
            return when {
                // Child wild card criteria means all descendants should be expanded
                hasChildWildCardCriteria -> true

                // Row matches the wild card criteria of its level
                matchesCriteria -> if (isParentExpandAllCriteria) isLeafRowSelfCriteria else !isLeafRowSelfCriteria

                // Whole field criteria set for this level
                isParentExpandAllCriteria -> !isLeafRowSelfCriteria

                else -> isLeafRowSelfCriteria
            }
        }
    }
}
