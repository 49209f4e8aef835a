/*
 * Turns a pivot table's nested address payload into rows of typed display cells. indexPaths must
 * run first: it walks the payload and records, for every comma-joined address path, the node's
 * decoded label, its raw values text and its count of child nodes in cellRefs. parseAddresses and
 * buildRowData then read those records to form a PivotData per path, and expandPivotRow lays out
 * that row's label and value cells through createCell and createDataCell. Several maps cache
 * cells, decoded labels and URL headers, so repeated requests for the same key reuse one instance;
 * reset clears them before another payload is read. Layout follows the config (row fields,
 * values-as-rows, repeated labels) and the compact indent flag read at construction.
 */
package unnamed

import com.zoho.zdcore.zdtable.modal.ZDPivotModal.SubTotalConfig.Position as Collector
import com.zoho.zdcore.zdtable.modal.ZDTableCell
import com.zoho.zdcore.zdtable.modal.ZDTableGridProps
import com.zoho.zdcore.zdtable.pivot.CriteriaNode
import unnamed.CellType as CellStyle
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.ranges.IntRange
import kotlinx.serialization.builtins.ListSerializer

/**
 * columnNumbers maps a value column index to its column key and includeCol marks columns that take
 * row-style cells; both are read by createDataCell and expandPivotRow, while sortInfo is not
 * stored.
 */
class PivotDataBuilder(
    val modal: PivotTableData,
    val valueFormatter: ChartValueFormatter?,
    val config: PivotStructDetail,
    val gridSortData: List<Any>,
    sortInfo: CriteriaNode,
    val theme: DashboardCardTheme?,
    val columnNumbers: MutableMap<Int, String>,
    val includeCol: MutableMap<Int, Boolean>
) {
    var currentRow: PivotData? = null
    var currentCellRef: CellRef? = null

    /** The root ("n"/"v") cell reference of the payload's dataTextNew, set by the model's builder. */
    var rootRef: CellRef? = null

    /** The root row built and evaluated from [rootRef]; null when the payload yields none. */
    var result: PivotRow? = null

    /**
     * Clears what the builder has read and built (cell addresses, cached cells, the current row and the root), so a
     * payload is read from a clean state; the widths and renderer it was built with stay.
     */
    fun reset() {
        currentRow = null
        currentCellRef = null
        rootRef = null
        result = null
        // The caches are cleared too, so cells built from an earlier payload are not handed out
        // again.
        cellRefs.clear()
        databarCells.clear()
        emptyCells.clear()
        parsedCells.clear()
        urls.clear()
        rowDataCells.clear()
        subTotalCells.clear()
        plainRowCells.clear()
    }

    val columnHeaders = modal.columns
    // The row fields' headers lead the column headers, one per row field.
    val rowHeaders = modal.columns.take(config.yAxisConfig.size)
    val dataBarValues = modal.dataBarEnablingMap
    /**
     * Filled in init with one 70 entry per leaf column; createDataCell treats its last index as
     * the final column when styling totals.
     */
    val columnWidths: ArrayList<Float> = arrayListOf()

    /**
     * True only for analysis grids whose compact indent is 1; then a row's headers share one cell
     * and non-breakdown rows also get a compact cell list.
     */
    val isCompactLayout: Boolean

    init {
        // one default width per leaf column
        val numberOfNodes = gridSortData.lastOrNull() as? List<*>
        numberOfNodes?.forEach { _ ->
            columnWidths.add(70f)
        }

        val spec = (modal.getTypedTable() as? ZDTableGridProps.Analysis)
        isCompactLayout = spec?.compactIndent == 1
    }

    /**
     * A non-numeric column limit becomes null.
     */
    // The structure carries no column limit (the renderer keeps the width without reading it).
    val tokenRepository = OAuthTokenRepository(modal, null, theme)
    /**
     * Its styles map, keyed by a value's id, decides in createDataCell which kinds of cell may
     * draw a data bar.
     */
    val dataBarSettings = PivotChartModel(modal, tokenRepository)

    /**
     * Filled by indexPaths: comma-joined address path (e.g. "3,0") to that node's label cell, raw
     * values JSON and child count.
     */
    val cellRefs = HashMap<String, CellRef>()

    /**
     * Cell caches keyed by column or by a content key; getOrPut in the methods below makes equal
     * requests return the same instance until reset.
     */
    val databarCells = HashMap<Int, RowDataCell>()
    val emptyCells = HashMap<Int, EmptyCell>()
    val parsedCells = HashMap<String, PivotDataCell>()
    /**
     * getUrl's cache; null results are computed again on each call, since getOrPut treats a stored
     * null as absent.
     */
    val urls = HashMap<Int, TableHeaderModel?>()
    val rowDataCells = HashMap<PivotRowCellKey, RowDataCell>()
    val subTotalCells = HashMap<SubTotalVisibleKey, SubTotalCell>()
    internal val plainRowCells = HashMap<RowDataCellKey, RowDataCell>()

    /**
     * Builds a row-label cell. Callers pass the breakdown flag as isCollapsed and the subtotal
     * flag as isExpanded, so breakdown takes precedence over subtotal. columnNo is the row's
     * level, colNo the row-field column and paramCellSize the number of cells already in the row.
     * Breakdown TotalCells are new on each call; the other kinds come from caches, so equal key
     * parts give one shared cell.
     */
    fun createCell(
        value: PivotDataCell,
        columnNo: Int,
        colNo: Int,
        isLastCol: Boolean,
        paramCellSize: Int,
        isCollapsed: Boolean,
        isExpanded: Boolean,
        docLink: Collector
    ): PivotCell {

        return if(isCollapsed) {
            // Breakdown label: left total style, padded on the right only for the last row-field
            // column when values are not shown as rows.
            TotalCell(
                level = colNo,
                styleName = if(config.dataAsRow || !isLastCol) CellStyle.tL else CellStyle.tL_padRight,
                data = value,
                minMaxKey = ""
            )
        } else if(isExpanded) {
            // Subtotals whose position setting is hidden get a plain row cell with the column's
            // URL header.
            if (docLink.isHidden) {
                val url = getUrl(colNo)
                rowDataCells.getOrPut(PivotRowCellKey(value, columnNo, isCompactLayout, url)) {
                    RowDataCell(data = value, level = columnNo, urlProps = url)
                }
            } else {
                // Visible subtotals carry a URL header only when the label lands at the row's next
                // position, e.g. level 1 with one cell already placed.
                val url = if (columnNo == paramCellSize) getUrl(colNo) else null

                subTotalCells.getOrPut(SubTotalVisibleKey(value, columnNo, isCompactLayout, url)) {
                    SubTotalCell(
                        data = value, level = columnNo, styleName = CellStyle.sL, urlProps = url
                    )
                }
            }
        } else {
            // Plain label: the URL header follows the cell's position in the row in the full
            // layout, and the row-field column in compact layout.
            val url = getUrl(if (!isCompactLayout) paramCellSize else colNo)
            plainRowCells.getOrPut(RowDataCellKey(value, columnNo, url)) {
                RowDataCell(data = value, level = columnNo, urlProps = url)
            }
        }
    }

    /**
     * Maps each depth of an address path to the label indexed for its prefix: "3,0,2" looks up
     * "3", "3,0" and "3,0,2" and fills depths 0, 1 and 2. A prefix missing from cellRefs leaves
     * its depth out, so the result is empty before indexPaths runs.
     */
    fun parseAddresses(input: String): Map<Int, PivotDataCell> {
        val cumulative = mutableMapOf<Int, PivotDataCell>()
        var path = ""
        input.split(",").forEachIndexed { index, segment ->
            path = if(index == 0) segment else "$path,$segment"
            cellRefs[path]?.let {
                cumulative[index] = it.cell
            }
        }
        return cumulative.toMap()
    }

    /**
     * Builds one value cell and its key "column,row header,value", where any missing part becomes
     * "9999". E.g. column key "c1", no row header and value id "sales" give "c1,9999,sales", which
     * counts as a row-grand-total cell when row fields exist. The key selects data-bar settings
     * and the bar's min/max entry, and the flags pick the kind: bar, sparkline, total, subtotal,
     * row cell, or else an EmptyCell holding the value.
     */
    fun createDataCell(
        value: PivotDataCell,
        columnNo: Int,
        level: Int,
        isTotal: Boolean,
        isSubtotal: Boolean,
        nParentData: TextAxisConfig?,
        isLastLevel: Boolean
    ): PivotCell {
        val gridDefaults = config

        val breakConfig = gridDefaults.sparkLineConfig
        val xAxis = gridDefaults.yAxisConfig
        val grandTotalCfg = gridDefaults.textAxisConfig

        // The value id comes from the single value field when there is exactly one, else from the
        // caller's value header, else from the leaf column header's text at this column.
        val nCells = if (grandTotalCfg.size == 1) {
            grandTotalCfg.firstOrNull()?.id
        }
        else if(nParentData != null) nParentData.id
        else (gridSortData.lastOrNull() as? List<*>)?.getOrNull(columnNo)?.let { (it as? BaseCell)?.text() }

        val columnNumber = columnNumbers[columnNo]

        // Row header value at the row's level; totals and pivots without row fields leave it out.
        val order = if (xAxis.isNotEmpty() && !isTotal) (modal.columns.getOrNull(level) as? TableColumnHeader)?.value else null

        val jointValue = "${columnNumber ?: "9999"},${order ?: "9999"},${nCells ?: "9999"}"
        val (eLevel, nLevel, cLevel) = jointValue.split(",")

        // columns exist but this cell has no column key
        val isTotalCell = gridDefaults.xAxisConfig.isNotEmpty() && eLevel == "9999" && nLevel != "9999"
        // rows exist but this cell has no row key
        val isAxisZeroCell = xAxis.isNotEmpty() && nLevel == "9999" && eLevel != "9999"
        // Columns marked in includeCol get row-style cells and left-aligned styling.
        val hasEmptyCell = includeCol[columnNo] == true

        // Bars are possible only in the two bar modes; the value's style entry, when present, then
        // settles it by cell kind, and totals keep the mode's answer.
        var isDataBar = breakConfig in listOf("dataBars", "dataBarsWithData")

        if (isDataBar) {
            isDataBar = dataBarSettings.styles[cLevel]?.let {
                when {
                    isAxisZeroCell -> it.rowGrandTotal
                    isTotalCell -> it.columnGrandTotal
                    !isTotal -> if (hasEmptyCell || isSubtotal) it.subTotal else it.data
                    else -> isDataBar
                }
            } ?: isDataBar
        }

        // Style precedence: subtotal, then included column, then total, then plain data.
        val style = when {
            isSubtotal -> CellStyle.sR
            hasEmptyCell -> CellStyle.dL
            isTotal -> {
                when {
                    isLastLevel -> CellStyle.tR_padRight
                    // boundary of a keyed column group, or the last column
                    (columnNumbers.containsKey(columnNo) != columnNumbers.containsKey(columnNo + 1))
                            || columnNo == columnWidths.lastIndex -> CellStyle.tR_padRight
                    else -> CellStyle.tR
                }
            }

            else -> CellStyle.dR
        }

        // A bar is drawn only when the model data also enables this exact key.
        if (isDataBar && dataBarValues?.get(jointValue) == true) {
            return BarCell(
                level = level,
                styleName = style,
                data = value,
                minMaxKey = jointValue
            )
        }

        val sparkLineConfig = breakConfig in listOf("sparklineAlone", "dataWithSparkline")

        // Sparkline cells need a sparkline mode and an image on the value; otherwise the kind
        // follows the same precedence as the style.
        return if(sparkLineConfig && value.image !== null) {
            SparkLineCell(
                level = level,
                styleName = style,
                data = value,
                minMaxKey = jointValue
            )
        }
        else if (isTotal) {
            TotalCell(
                level = level,
                styleName = style,
                data = value,
                minMaxKey = jointValue
            )
        } else if (isSubtotal) {
            SubTotalCell(
                data = value, level = level, styleName = style, minMaxKey = jointValue
            )
        } else if (hasEmptyCell) {
            RowDataCell(
                data = value, level = level, minMaxKey = jointValue
            )
        } else {
            EmptyCell(colIndex = level, dataCell = value, address = jointValue)
        }
    }

    /**
     * Records the node in source under path: "n" holds the label JSON, "v" the values JSON kept as
     * text, and each integer key a child node indexed under "path,key". Other keys are ignored and
     * a repeated key keeps its last range. A missing "n" gives an empty label and a missing "v"
     * empty text, which buildRowData decodes to no values. The stored count is the number of child
     * nodes.
     */
    fun indexPaths(
        source: String,
        path: String
    ) {
        val data = JsonEntries.parseTopLevelEntries(source)
        var prefix: Pair<String, IntRange>? = null
        var suffix: Pair<String, IntRange>? = null

        val nodes = mutableListOf<Pair<String, IntRange>>()

        data.forEach {(key, range) ->
            val nKey = key
            when (nKey) {
                "n" -> prefix = key to range
                "v" -> suffix = key to range
                else -> {
                    nKey.toIntOrNull()?.let {
                        nodes.add(key to range)
                    }
                }
            }
        }
        val preStr = prefix?.let {
            // Ranges are inclusive, hence the +1 end for substring.
            source.substring(it.second.first, it.second.last+1)
        } ?: ""

        val endStr = suffix?.let {
            source.substring(it.second.first, it.second.last+1)
        } ?: ""

        val cell = parseCellAddress(preStr)
        val count = nodes.size
        cellRefs[path] = CellRef(count, cell, endStr)

        nodes.forEach {
            // Recursion goes as deep as the payload nests.
            indexPaths(source.substring(it.second.first, it.second.last+1), "$path,${it.first}")
        }
    }

    /**
     * One empty placeholder per number, shared by every compact row that asks for it.
     */
    fun getEmptyCell(columnNo: Int): EmptyCell {
        return emptyCells.getOrPut(columnNo) {
            EmptyCell(columnNo, dataCell = PivotDataCell.EMPTY, address = "")
        }
    }

    fun getDatabarCell(columnNo: Int): RowDataCell {
        return databarCells.getOrPut(columnNo) {
            RowDataCell(
                data = PivotDataCell.EMPTY, level = columnNo
            )
        }
    }

    /**
     * The number of row fields, which is also the number of label columns in the full layout.
     */
    fun getColumnCount(): Int {
        return config.yAxisConfig.size
    }

    /**
     * Gives the column header only for URL-typed columns; other types and out-of-range indexes
     * give null.
     */
    fun getUrl(index: Int): TableHeaderModel? {
       return urls.getOrPut(index) {
            (modal.columns.getOrNull(index) as? TableColumnHeader)?.let {
                FieldTypeParser.parseFieldType(modal.config.type, it.dataType()).let { type ->
                    when(type) {
                        ZDTableCell.Type.URL -> it.toColumnHeader()
                        else -> null
                    }
                }
            }
        }
    }

    /**
     * Forms a PivotData for the node at cellRef, passing docLink as its first field and index as
     * its number (-1 when not an integer). The values JSON decodes to an empty list when
     * unreadable, then hidden columns are dropped. A node without a label yields null unless the
     * exception below applies; any thrown exception is logged and also yields null.
     */
    fun buildRowData(
        index: String,
        docLink: String,
        cellRef: CellRef,
        isBreakDown: Boolean
    ): PivotData? {
        return try {
            val itemConfig = config

            val order = cellRef.cell

            val cells = runCatching {
                JsonProvider.json.decodeFromString(ListSerializer(PivotDataCell.serializer()), cellRef.json)
            }.getOrDefault(listOf())

            val cellData =
                filterVisible(cells, itemConfig)

            // E.g. a "gs" node with two values and no row fields is kept though it has no label.
            val includeNo = docLink == "gs" && cellData.isNotEmpty() && getColumnCount() == 0

            if (order == PivotDataCell.EMPTY && !includeNo) null
            else PivotData(
                docLink,
                order,
                cellData,
                index.toIntOrNull() ?: -1,
                isBreakDown,
                RowNo2(),
                false,
                listOf(),
                listOf(),
                listOf(),
                isBreakDown,
                null,
                null,
                0
            )
        } catch (e: Exception) {
            val message = "prepareRow" + e.stackTraceToString()
            val logger = AppLogger.instance
            logger.tag("ZDPivotData")
            logger.log(message)
            null
        }
    }

    /**
     * Lays out a row: label cells first, then value cells. increment holds parent labels by depth
     * from parseAddresses. Three layouts: compact (one shared label cell plus a compact list),
     * full (one label cell per row field) and values-as-rows (one line per value field). The value
     * list is emptied on the returned copy at the end; the hidden-subtotal return in
     * values-as-rows mode leaves before that.
     */
    fun expandPivotRow(
        row: PivotData,
        isBreakDown: Boolean,
        increment: Map<Int, PivotDataCell>
    ): PivotData {
        val isSubtotal = row.isSubTotalRow
        val cells = row.values

        val itemConfig = config

        val enableRepeats = itemConfig.repeatLabel
        // The subtotal position setting, whose isHidden flag createCell also reads.
        val docLink = LegendPositionMapper.fromIndex(modal.subTotalConfig.cs)
        // The row's level: its address path's depth ("gs" and "3" give 0, "3,0,2" gives 2), the column its label takes.
        val columnNo = row.rowId.count { it == ',' }

        val tempRowData = ArrayList<PivotCell>()
        val hasNoRows = itemConfig.yAxisConfig.isEmpty()

        // In compact layout a breakdown row shows its label only when its node has no children.
        if (!hasNoRows && isCompactLayout) {
            // all row headers share one cell
            if (isBreakDown) {
                if (!row.hasLeafValues()) {
                    tempRowData.add(
                        createCell(row.rowLabel, columnNo, columnNo, true, tempRowData.size, isBreakDown, isSubtotal, docLink)
                    )
                }
            } else {
                tempRowData.add(
                    createCell(row.rowLabel, columnNo, columnNo, true, tempRowData.size, isBreakDown, isSubtotal, docLink)
                )
            }
        } else if (!hasNoRows) {
            val columnCount = getColumnCount()
            for (i in 0 until columnCount) {
                val cell: PivotCell
                // Columns before the row's level show parent labels, marked as dummies when labels
                // do not repeat; e.g. row "3,0,2" shows the labels of "3" and "3,0" in columns 0
                // and 1.
                if (i < columnNo) {
                    // parent levels of this row
                    val cellData = increment[i] ?: PivotDataCell.EMPTY
                    cell = RowDataCell(
                        data = cellData, level = columnNo, isDummy = !enableRepeats, urlProps = getUrl(i)
                    )
                } else {
                    // The row's own level gets its label, deeper columns get blanks.
                    val cellData = if (columnNo == i) {
                        row.rowLabel
                    } else {
                        PivotDataCell.EMPTY
                    }
                    cell = createCell(
                        cellData, columnNo, i, i + 1 == getColumnCount(), tempRowData.size, isBreakDown, isSubtotal, docLink
                    )
                }
                tempRowData.add(cell)
            }
            // A row deeper than the row fields gets its label appended after them, under the same
            // breakdown rule.
            if (tempRowData.getOrNull(columnNo) == null) {
                if (isBreakDown) {
                    if (!row.hasLeafValues()) {
                        tempRowData.add(
                            createCell(row.rowLabel, columnNo, columnNo, true, tempRowData.size, isBreakDown, isSubtotal, docLink)
                        )
                    }
                } else {
                    tempRowData.add(
                        createCell(row.rowLabel, columnNo, columnNo, true, tempRowData.size, isBreakDown, isSubtotal, docLink)
                    )
                }
            }
        }

        // Compact non-breakdown rows get a second list: the label, then one placeholder per
        // further leaf column, row-style where includeCol marks column it+1 and empty elsewhere;
        // four leaf columns give the label plus three placeholders.
        val dataBar = if (!hasNoRows && isCompactLayout && !isBreakDown) {
            val breakdownRow = ArrayList<PivotCell>()
            breakdownRow.add(
                RowDataCell(
                    data = row.rowLabel,
                    level = columnNo
                )
            )
            val key = gridSortData.lastOrNull() as? List<*>
            val size = key?.size ?: 1
            repeat(size - 1) {
                breakdownRow.add(
                    if(includeCol[it + 1] == true) getDatabarCell(columnNo)
                    else getEmptyCell(columnNo)
                )
            }
            breakdownRow
        } else null

        val updatedRowData = if(itemConfig.dataAsRow) {
            // one row per value
            val rows = ArrayList<List<PivotCell>>()
            val leafNodes = itemConfig.textAxisConfig

            // A hidden subtotal keeps only its label cells.
            if (isSubtotal && docLink.isHidden) {
                return row.copy(
                    compactCells = dataBar,
                    dataAsRowCells = listOf(tempRowData)
                )
            }

            leafNodes.forEachIndexed { j, xName ->
                val rowData = ArrayList(tempRowData)

                // Lines after the first blank the label when it should not repeat.
                if (j > 0 && (isSubtotal || isBreakDown || !enableRepeats) && columnNo < rowData.size) {
                    rowData[columnNo] =
                        createCell(
                            PivotDataCell.EMPTY, columnNo, columnNo, false, tempRowData.size, isBreakDown, isSubtotal, docLink
                        )
                }

                val style = when {
                    isBreakDown -> CellStyle.tL_padRight
                    isSubtotal -> CellStyle.sL
                    else -> CellStyle.dL
                }

                // Compact layout puts the value name in place of the first label cell; the full
                // layout pads to the row-field count and then appends it.
                if (isCompactLayout) {
                    if (rowData.isEmpty()) rowData.add(ValueHeaderCell(xName, style))
                    else rowData[0] = ValueHeaderCell(xName, style)
                } else {
                    while (rowData.size < getColumnCount()) {
                        rowData.add(
                            createCell(
                                PivotDataCell.EMPTY, columnNo, columnNo, rowData.size + 1 == getColumnCount(),
                                tempRowData.size, isBreakDown, isSubtotal, docLink
                            )
                        )
                    }
                    if (isSubtotal && docLink.isHidden) {
                        rowData.add(
                            createCell(PivotDataCell.EMPTY, columnNo, columnNo, true, tempRowData.size, isBreakDown, isSubtotal, docLink)
                        )
                    } else {
                        rowData.add(ValueHeaderCell(xName, style))
                    }
                }

                // n is the cell's position in the line, which createDataCell uses as its column
                // number.
                var n = rowData.size

                // cells of this value are interleaved with those of the other values
                var i = j
                while (i < cells!!.size) {
                    rowData.add(
                        createDataCell(
                            cells[i] as PivotDataCell, n, columnNo, isBreakDown, isSubtotal, xName, row.hasLeafValues()
                        )
                    )
                    i += leafNodes.size
                    n++
                }
                rows.add(rowData)
            }
            row.copy(
                compactCells = dataBar,
                dataAsRowCells = rows
            )
        } else {
            // Value cells are numbered after the label cells, e.g. with 2 label cells the first
            // value gets column 2.
            var j = tempRowData.size

            for (itemData in cells!!) {
                tempRowData.add(
                    createDataCell(
                        itemData as PivotDataCell, j, columnNo, isBreakDown, isSubtotal, null, row.hasLeafValues()
                    )
                )
                j++
            }

            row.copy(
                cells = tempRowData,
                compactCells = dataBar
            )
        }
        return updatedRowData.copy(values = emptyList<PivotDataCell>())
    }

    /**
     * Drops hidden value cells, only outside values-as-rows mode and only when the model has
     * custom columns. Column flags after the row-field columns line up with the cells; if the
     * counts differ, nothing is dropped. E.g. flags 1,1,0,1 with one row field leave 1,0,1, so of
     * three cells the second is removed.
     */
    fun filterVisible(
        horizontalCols: List<PivotDataCell>,
        predicate: PivotStructDetail
    ): List<PivotDataCell> {
        val givenOrder = modal.columns.map { if ((it as? TableColumnHeader)?.isVisible() == true) 1 else 0 }

        if(!predicate.dataAsRow && modal.hasCustomColumns) {
            val horizontalCols2 = runCatching {
                givenOrder.drop(getColumnCount())
            }.getOrDefault(givenOrder)
            if(horizontalCols2.size == horizontalCols.size) {
                // a flag of 0 hides the cell
                return horizontalCols.filterIndexed { i, _ ->
                    horizontalCols2.getOrNull(i) != 0
                }
            }
        }

        return horizontalCols
    }

    /**
     * Decodes a label JSON with a cache keyed by its text; empty or undecodable text gives
     * PivotDataCell.EMPTY, and a failed decode is cached as well.
     */
    fun parseCellAddress(jsonString: String): PivotDataCell {
        return when {
            jsonString.isEmpty() -> PivotDataCell.EMPTY
            else -> parsedCells.getOrPut(jsonString) {
                runCatching {
                    JsonProvider.json.decodeFromString(PivotDataCell.serializer(), jsonString)
                }.getOrElse { PivotDataCell.EMPTY }
            }
        }
    }

    /**
     * Whether the row is a leaf of the address tree: its cell reference (the root's for "gs") holds no nested
     * addresses. A reference that was never indexed counts as no leaf.
     */
    private fun PivotData.hasLeafValues(): Boolean = (if (rowId == "gs") rootRef else cellRefs[rowId])?.peek == 0
}
