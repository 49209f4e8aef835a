/*
 * Turns JSON row batches from a ZDTableModal into typed Row and Cell objects and publishes them,
 * keyed by row number, through a StateFlow for a paged table view. The constructor parses the
 * first batch, and addNextBatchData merges each later batch into the same map. loadedBatch and
 * currentNavConfig record which inclusive index ranges are present, which is what shouldFetchRow
 * uses to decide whether a row still needs loading. The nested Cell types and the companion object
 * then give each cell its text, line limit, colors, border edges and alignment. rowStylePosition
 * is one counter shared by every batch, so odd/even row striping carries across batch boundaries.
 */
package com.zoho.zdcore.zdtable.table

import com.zoho.zdcore.zdcommon.libs.ZDColor
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdtable.modal.ZDCellColor
import com.zoho.zdcore.zdtable.modal.ZDCellStyleName
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import com.zoho.zdcore.zdtable.modal.ZDCommonTableThemeProviderDefault
import com.zoho.zdcore.zdtable.modal.ZDTableCell
import com.zoho.zdcore.zdtable.modal.ZDTableColHeader
import com.zoho.zdcore.zdtable.modal.ZDTableModal
import com.zoho.zdcore.zdtable.modal.ZDTableNavConfig

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

class ZDTableState(private val zdTableModal: ZDTableModal, isNightMode: Boolean = true) :
    ZDCommonTableThemeProviderDefault(zdTableModal) {

    init { this.isNightMode = isNightMode }
    /**
     * Incremented once for every row that prepareRows builds, section rows included, and never
     * reset, so it numbers rows across all batches.
     */
    private var rowStylePosition = 0

    /**
     * Starts as the modal's navConfig; addNextBatchData replaces it, and shouldFetchRow reads its
     * totalRecord.
     */
    var currentNavConfig: ZDTableNavConfig = zdTableModal.navConfig

    /**
     * Each key holds a data row plus any section rows that follow it, or leading section rows at a
     * batch's start index; see the key logic in prepareRows.
     */
    private val dataRows = MutableStateFlow<Map<Int, List<Row>>>(mapOf())
    val themeProp: ZDCommonTable.ZDThemeProp = zdTableModal.themeProp
    /**
     * Inclusive ranges from each batch's navConfig. Ranges are only appended, never merged or
     * removed.
     */
    private val loadedBatch: MutableList<IntRange> by lazy {
        mutableListOf()
    }

    /**
     * With visibleColsAlone, a column is kept if it maps to AUTO, is visible, or is grouped.
     * prepareRows reads rowData[j] with j indexing this array, so data arrays are matched to
     * columns by position here.
     */
    private val visibleHeaders: Array<ZDTableColHeader> = if (zdTableModal.visibleColsAlone) {
        zdTableModal.colHead.filter {
            var type = it.type ?: ""
            var cellType = findCellDataType(type)
            cellType == ZDTableCell.Type.AUTO || it.isVisible || it.grouped
        }.toTypedArray()
    } else {
        zdTableModal.colHead.toTypedArray()
    }

    /**
     * Drops the invisible columns that visibleHeaders may still hold, so this list can be shorter
     * than visibleHeaders.
     */
    val headers: List<Cell.Header> = visibleHeaders.filter { it.isVisible }.map {
        Cell.Header(it)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * rowStylePosition and visibleHeaders, which prepareRows reads.
     */
    init {
        zdTableModal.dataText?.let {
            dataRows.value = dataRows.value.plus(prepareRows(it, zdTableModal.navConfig.startIndex))
            loadedBatch.add(zdTableModal.navConfig.startIndex .. zdTableModal.navConfig.endIndex)
        }
    }


    /**
     * A row is fetchable only if it is below totalRecord and no loaded range contains it. Example:
     * loaded 1..50 and totalRecord 120 gives 60 → true, 30 → false, 120 → false.
     */
    fun shouldFetchRow(rowIndex: Int): Boolean {
        val totalRecord = currentNavConfig.totalRecord
        if (rowIndex >= totalRecord) { return false }
        return loadedBatch.none { batchIndex -> rowIndex in batchIndex }
    }

    fun addNextBatchData(newTableData: ZDTableModal) {
        newTableData.dataText?.let {
            // Copies from the constructor's navConfig, not currentNavConfig, so startIndex and
            // totalRecord stay from the first load while endIndex moves to the newest batch.
            currentNavConfig = zdTableModal.navConfig.copy(endIndex = newTableData.navConfig.endIndex)
            loadedBatch.add(newTableData.navConfig.startIndex .. newTableData.navConfig.endIndex)
            // Map.plus replaces whole lists at shared keys. prepareRows already folds the existing
            // list at the batch's start key into its result, so those rows are not lost. Assigning
            // a new map emits it to collectors.
            dataRows.value = dataRows.value.plus(prepareRows(it, newTableData.navConfig.startIndex))
        }
    }

    fun getRows(): StateFlow<Map<Int, List<Row>>> = dataRows.asStateFlow()

    /**
     * Prints every loaded row as a padded text grid. Column widths are the longest displayText per
     * column index over all rows. The trailing number counts printed rows from 1, not row ids.
     */
    fun printTable() {
        val alldataRows = dataRows.value.values.flatten()
        if (alldataRows.isEmpty()) {return}
        // Calculate the max width for each column
        val columnWidths = IntArray(headers.size)
        alldataRows.forEach { row ->
            row.cells.forEachIndexed { colIndex, cell ->
                columnWidths[colIndex] = maxOf(columnWidths[colIndex], cell.displayText.length)
            }
        }

        alldataRows.forEachIndexed { rowIndex, row ->
            print("|")
            row.cells.forEachIndexed { colIndex, cell ->
                print(" ${cell.displayText.padEnd(columnWidths[colIndex])} |")
            }
            println("${rowIndex + 1} |")
        }
    }

    /**
     * valueOf throws IllegalArgumentException unless the uppercased alignment is CENTER, LEFT or
     * RIGHT. Locale.ROOT keeps the uppercasing independent of the device locale.
     */
    fun getColumnDataAlignments() = headers.map { Alignment.valueOf(it.header.alignment.uppercase(Locale.ROOT)) }

    fun getTableHeaderCellColor(): ZDCellColor? {
        return getCellColorForStyle(ZDCellStyleName.colHeadR)
    }

    /**
     * Blank cells use dataCell. Header cells return the header color at once and skip striping.
     * The other cells use their mainClass, or dataCell when it is null.
     */
    fun getCellColor(cell: ZDTableState.Cell, rowPosition: Int, columnPosition: Int): ZDCellColor? {
        return try {
            // valueOf needs mainClass to equal a ZDCellStyleName constant name exactly. Any other
            // string throws, and the catch below logs it and returns null.
            val cellStyle = when (cell) {
                is Cell.Blank -> ZDCellStyleName.dataCell
                is Cell.Header -> return getTableHeaderCellColor()
                is Cell.SectionHeader -> ZDCellStyleName.valueOf(cell.cell.mainClass ?: "dataCell")
                is Cell.Text -> ZDCellStyleName.valueOf(cell.cell.mainClass ?: "dataCell")
                is Cell.Url -> ZDCellStyleName.valueOf(cell.cell.mainClass ?: "dataCell")
            }
            // When alter1 has a color, odd rowPosition values take it instead of the style color.
            // Example: rowPosition 3 → alter1 color, 4 → cellStyle color.
            val cellAlterationColor = getCellColorForStyle(ZDCellStyleName.alter1)
            if (cellAlterationColor != null) {
                if (rowPosition % 2 != 0) {return cellAlterationColor}
            }
            getCellColorForStyle(cellStyle)
        } catch (exp: Exception) {
            ZDLogger.e("ZDTableState", exp.stackTraceToString())
            null
        }
    }

    /**
     * type is the section object's "type" field, or 1 by default. rowStylePosition is the shared
     * counter's value when the row was built.
     */
    class Row(val id: String = "", val cells: List<Cell> = listOf(), val type: Int, val rowStylePosition: Int)

    sealed class Cell {
        data class Blank(val empty: String = "") : Cell() // An empty cell
        data class Text(val cell: ZDTableCell) : Cell()
        data class Url(val cell: ZDTableCell) : Cell()
        data class Header(val header: ZDTableColHeader) : Cell()
        data class SectionHeader(val cell: ZDTableCell) : Cell()

        /**
         * Border type comes from the cell's mainClass string. Blank, Header and a null mainClass
         * all fall back to C.
         */
        val getBorderType: BorderType
            get() = when (this) {
                is Blank -> null
                is Header -> null
                is SectionHeader -> this.cell.mainClass
                is Text -> this.cell.mainClass
                is Url -> this.cell.mainClass
            }?.let { BorderType.findBorderType(it) } ?: BorderType.C

        /**
         * Header names swap spaces for U+00A0 no-break spaces, so a title does not wrap between
         * words. Data cells fall back from displayValue to value to an empty string.
         */
        val displayText: String
            get() {
                return when(this) {
                    is Blank -> this.empty
                    is Header -> this.header.displayName.replace(" ", "\u00A0")
                    is SectionHeader -> this.cell.displayValue ?: this.cell.value ?: ""
                    is Text -> this.cell.displayValue ?: this.cell.value ?: ""
                    is Url -> this.cell.displayValue ?: this.cell.value ?: ""
                }
            }

        /**
         * Only MULTI_LINE text cells and section headers are unlimited; every other cell is
         * clipped to one line.
         */
        val maxLines: Int
            get() {
                return when {
                    this is Text && (this.cell.type == ZDTableCell.Type.MULTI_LINE) -> Int.MAX_VALUE
                    this is SectionHeader -> Int.MAX_VALUE
                    else -> 1
                }
            }

        /**
         * Parsed from the cell's fontCol hex string. It is null for Blank and Header cells, or
         * when no color was given.
         */
        val fontColor: ZDColor?
            get() {
                return when(this) {
                    is Blank -> null
                    is Header -> null
                    is SectionHeader -> this.cell
                    is Text -> this.cell
                    is Url -> this.cell
                }?.fontCol?.let {
                    ZDColor.hexToColor(it)
                }
            }

        val bgColor: ZDColor?
            get() {
                return when(this) {
                    is Blank -> null
                    is Header -> null
                    is SectionHeader -> this.cell
                    is Text -> this.cell
                    is Url -> this.cell
                }?.bgCol?.let {
                    ZDColor.hexToColor(it)
                }
            }

        /**
         * Each constant picks a set of drawn edges in getBorderForType. D and E give the same
         * edges.
         */
        enum class BorderType{
            A,
            B,
            C,
            D,
            E,
            F;

            companion object {
                /**
                 * The order of checks matters because contains matches substrings. "groupCellEnd"
                 * must come before "groupCell", "dL bottomLine" before "dL", and "tr padding"
                 * before "tr". So "x dL bottomLine" → C, while "x dL" → A.
                 */
                fun findBorderType(type: String) = when {
                    type.contains("groupCellEnd") -> C
                    type.contains("groupCell") -> A
                    type.contains("sectionHeader") -> E
                    type.contains("dL bottomLine") -> C
                    type.contains("dR bottomLine") -> C
                    type.contains("dL") -> A
                    type.contains("dR") -> A
                    type.contains("sR") -> C
                    type.contains("sL") -> C
                    type.contains("groupColStartCell") -> C
                    type.contains("groupSummary") -> C
                    type.contains("groupSumPrevRowExists") -> C
                    type.contains("tr padding") -> F
                    type.contains("tr") -> D
                    else -> C
                }
            }
        }

        /**
         * Flags for which of a cell's four edges are drawn.
         */
        class Border(val hasStart: Boolean, val hasTop: Boolean, val hasEnd: Boolean, val hasBottom: Boolean)
    }

    enum class Alignment{CENTER, LEFT, RIGHT}

    companion object {
        /**
         * Apart from B, every type draws a top edge only in row 0 and a start edge only in column
         * 0. For C and F, each cell always draws its end and bottom, so every inner grid line is
         * drawn by just one of the two cells beside it.
         */
        fun getBorderForType(type: Cell.BorderType, rowIndex: Int, columnIndex: Int) = when (type) {
            // A draws no bottom edge, so cells stacked in a column show no horizontal line between
            // them.
            Cell.BorderType.A -> Cell.Border(
                hasTop = rowIndex == 0,
                hasStart = columnIndex == 0,
                hasBottom = false,
                hasEnd = true
            )
            Cell.BorderType.B -> Cell.Border(
                hasTop = false,
                hasStart = false,
                hasBottom = false,
                hasEnd = false
            )
            Cell.BorderType.D -> Cell.Border(
                hasTop = rowIndex == 0,
                hasStart = columnIndex == 0,
                hasBottom = true,
                hasEnd = false
            )
            Cell.BorderType.E -> Cell.Border(
                hasTop = rowIndex == 0,
                hasStart = columnIndex == 0,
                hasBottom = true,
                hasEnd = false
            )
            Cell.BorderType.F -> Cell.Border(
                hasTop = rowIndex == 0,
                hasStart = columnIndex == 0,
                hasBottom = true,
                hasEnd = true
            )
            else -> {
                Cell.Border(
                    hasTop = rowIndex == 0,
                    hasStart = columnIndex == 0,
                    hasBottom = true,
                    hasEnd = true
                )
            }
        }
    }

    /**
     * Each element is either a plain array (a data row) or an object whose "values" array is a
     * section row. Objects without "values" and other element kinds are skipped and get no row id.
     * Cells are built only for visible, non-AUTO, non-section columns, in visibleHeaders order.
     */
    private fun prepareRows(dataText: JsonArray, rowStart: Int = 1): MutableMap<Int, List<ZDTableState.Row>> {
        val rows = mutableMapOf<Int, List<ZDTableState.Row>>()
        var rowNo = rowStart

        for (i in 0 until dataText.size) {
            val rowData: JsonArray
            var rowType = 1
            var isSection = false

            if (dataText[i] is JsonArray) {
                rowData = dataText[i].jsonArray
            } else if (dataText[i] is JsonObject) {
                // A section row without "values" is skipped entirely, and a missing or non-integer
                // "type" becomes 1.
                rowData = (dataText[i] as JsonObject)["values"]?.jsonArray ?: continue
                rowType = (dataText[i] as JsonObject)["type"]?.jsonPrimitive?.intOrNull ?: 1
                isSection = true
            } else { continue }

            val rowCells = mutableListOf<ZDTableState.Cell>()

            for (j in 0 until visibleHeaders.size) {
                val headerCell = visibleHeaders[j]

                val dataType = findCellDataType(headerCell.type)
                // Skipped columns still use up their index j, so the next kept column reads a
                // later position in rowData.
                if (dataType == ZDTableCell.Type.AUTO || !headerCell.isVisible || headerCell.section) {continue}

                var value: String? = null
                var displayValue: String? = null
                var alt: String? = null
                var image: Boolean? = null
                var background: Boolean? = null
                var toggleStatus: Int? = null
                var mainClass: String? = null
                var bgCol: String? = null
                var fontCol: String? = null
                var linkUrl: String? = null
                var linkText: String? = null
                // Shift applied to value indices when the cell carries an extra array or style object at index 1
                var offset = 0

                // If element 1 is an array, shifts the later fields by one and takes linkUrl and
                // linkText from that array's positions 1 and 2.
                fun formatAssociatedColumn(cellValue: JsonArray) {
                    (cellValue.getOrNull(index = 1))?.let { backgroundCol ->
                        if (backgroundCol !is JsonArray) {return}
                        offset = 1
                        linkUrl = backgroundCol.getOrNull(index = 1)?.jsonPrimitive?.contentOrNull
                        linkText = backgroundCol.getOrNull(index = 2)?.jsonPrimitive?.contentOrNull
                    }
                }

                // If element 1 is an object, shifts the later fields by one and takes BGCOLOR and
                // FONTCOLOR from it.
                fun handleBgColor(cellValue: JsonArray) {
                    (cellValue.getOrNull(index = 1))?.let { backgroundCol ->
                        if (backgroundCol !is JsonObject) {return}
                        offset = 1
                        bgCol = backgroundCol["BGCOLOR"]?.jsonPrimitive?.contentOrNull
                        fontCol = backgroundCol["FONTCOLOR"]?.jsonPrimitive?.contentOrNull
                    }
                }

                // Base layout: value at 0, then displayValue, alt, image, background, toggleStatus
                // and mainClass at offset+1 through offset+6. The alt field uses a safe cast, so a
                // non-primitive there becomes null instead of throwing.
                fun formatCellValue(cellValue: JsonArray) {
                    value = cellValue.getOrNull(0)?.jsonPrimitive?.contentOrNull
                    displayValue = cellValue.getOrNull(index = offset + 1)?.jsonPrimitive?.contentOrNull
                    alt = (cellValue.getOrNull(index = offset + 2) as? JsonPrimitive)?.contentOrNull
                    image = cellValue.getOrNull(index = offset + 3)?.jsonPrimitive?.booleanOrNull
                    background = cellValue.getOrNull(index = offset + 4)?.jsonPrimitive?.booleanOrNull
                    toggleStatus = cellValue.getOrNull(index = offset + 5)?.jsonPrimitive?.intOrNull
                    mainClass = cellValue.getOrNull(index = offset + 6)?.jsonPrimitive?.contentOrNull

                    // A second layout applies when element 1 counts as non-blank and element 2 is
                    // an array. The link is then looked up inside element 2's own element 1, and
                    // every later field moves one more place. Example with offset 1: displayValue
                    // at 3, mainClass at 8.
                    if (cellValue.getOrNull(index = 1)?.isCellNotNullOrBlank() == true && cellValue.getOrNull(index = 2) is JsonArray) {
                        formatAssociatedColumn(cellValue = cellValue[2].jsonArray)
                        displayValue = cellValue.getOrNull(index = offset + 2)?.jsonPrimitive?.contentOrNull
                        alt = cellValue.getOrNull(index = offset + 3)?.jsonPrimitive?.contentOrNull
                        image = cellValue.getOrNull(index = offset + 4)?.jsonPrimitive?.booleanOrNull
                        background = cellValue.getOrNull(index = offset + 5)?.jsonPrimitive?.booleanOrNull
                        toggleStatus = cellValue.getOrNull(index = offset + 6)?.jsonPrimitive?.intOrNull
                        mainClass = cellValue.getOrNull(index = offset + 7)?.jsonPrimitive?.contentOrNull
                    }
                }

                // rowData[j] throws if a data row has fewer elements than the column index being
                // read.
                val cellValue = rowData[j]
                if (cellValue is JsonArray) {
                    formatAssociatedColumn(cellValue = cellValue)
                    handleBgColor(cellValue = cellValue)
                    formatCellValue(cellValue = cellValue)

                    // SummarySheet grids always take the link from offset+7 and offset+8. Report
                    // grids do so only when no link was found earlier.
                    if (cellValue.getOrNull(index = 1) !is JsonArray) {
                        val gridType = zdTableModal.gridParams.type
                        if (gridType == "SummarySheet" || (gridType == "Report" && linkText == null && linkUrl == null)) {
                            linkUrl = cellValue.getOrNull(index = offset + 7)?.jsonPrimitive?.contentOrNull
                            linkText = cellValue.getOrNull(index = offset + 8)?.jsonPrimitive?.contentOrNull
                        }
                    }
                }

                // For URL columns with displayAsUrl 2 and an altText, the alt text replaces the
                // shown value, unless the value is null or the literal "--NULL--".
                if (headerCell.type == "URL" && (headerCell.displayAsUrl == 2) && headerCell.altText != null && value != "--NULL--" && (value != null))  {
                    displayValue = headerCell.altText
                }

                val cell : ZDTableCell =
                    ZDTableCell(value = value, displayValue = displayValue, alt = alt, image = image, background = background,
                        toggleStatus = toggleStatus, mainClass = mainClass, bgCol = bgCol, fontCol = fontCol, pdfUrl = null,
                        linkUrl = linkUrl, linkText = linkText, type = dataType)

                // Most types give a Text cell, or a SectionHeader in section rows. EMAIL and URL
                // give Url cells even in section rows, and NONE gives a Blank cell.
                val rowCell = when (cell.type) {
                    ZDTableCell.Type.AUTO, ZDTableCell.Type.PLAIN, ZDTableCell.Type.DATE, ZDTableCell.Type.CURRENCY,
                    ZDTableCell.Type.POSITIVE_NUMBER, ZDTableCell.Type.DECIMAL_NUMBER, ZDTableCell.Type.BOOLEAN,
                    ZDTableCell.Type.GEO, ZDTableCell.Type.PERCENT, ZDTableCell.Type.NUMBER, ZDTableCell.Type.MULTI_LINE
                    -> if (isSection) Cell.SectionHeader(cell = cell) else Cell.Text(cell = cell)

                    ZDTableCell.Type.EMAIL, ZDTableCell.Type.URL -> Cell.Url(cell)
                    ZDTableCell.Type.NONE -> Cell.Blank()
                }
                rowCells.add(rowCell)
            }

            // Section rows reuse the current number with a "sectionHeader" suffix and do not
            // advance rowNo. Data rows take the number and then advance it.
            val rowId: String
            if (isSection) {
                rowId =  rowNo.toString() + "sectionHeader"
            } else {
                rowId = rowNo.toString()
                rowNo++
            }

            // The key is rowNo after any increment. With rowStart 1, the sequence section, data,
            // data gives key 1 = [section], key 2 = [row "1"], key 3 = [row "2"]. While rowNo
            // still equals rowStart, an existing list from an earlier batch under that key is kept
            // in front of the new rows.
            val rowList = rows[rowNo] ?: dataRows.value[rowNo]?.takeIf { rowNo == rowStart } ?: listOf()
            rows[rowNo] = rowList + listOf(Row(rowId, rowCells, rowType, rowStylePosition++))
        }
        return rows
    }

    /**
     * DATE types become PLAIN for SummaryView and Pivot grids, and null or unrecognised types
     * become PLAIN.
     */
    private fun findCellDataType(type: String? = ""): ZDTableCell.Type {
        val gridOpType = zdTableModal.gridParams.type
        return when (type) {
            "DATE_AS_DATE", "DATE" -> if ("SummaryView" != gridOpType  && "Pivot" != gridOpType ) ZDTableCell.Type.DATE else ZDTableCell.Type.PLAIN
            "NUMBER" -> ZDTableCell.Type.NUMBER
            "POSITIVE_NUMBER" -> ZDTableCell.Type.POSITIVE_NUMBER
            "DECIMAL_NUMBER" -> ZDTableCell.Type.DECIMAL_NUMBER
            "GEO" -> ZDTableCell.Type.GEO
            "URL" -> ZDTableCell.Type.URL
            "AUTO" -> ZDTableCell.Type.AUTO
            "PERCENT" -> ZDTableCell.Type.PERCENT
            "EMAIL" -> ZDTableCell.Type.EMAIL
            "PLAIN" -> ZDTableCell.Type.PLAIN
            "BOOLEAN" -> ZDTableCell.Type.BOOLEAN
            "CURRENCY" -> ZDTableCell.Type.CURRENCY
            "MULTI_LINE" -> ZDTableCell.Type.MULTI_LINE
            else -> ZDTableCell.Type.PLAIN
        }
    }

    /**
     * Arrays and objects count when they are non-empty. A primitive counts only as a non-zero
     * integer or a strict "true"/"false". So "5" → true, "0" → false, "abc" → false, "1.5" →
     * false, and JSON null → false.
     */
    private fun JsonElement.isCellNotNullOrBlank() =
        when (this) {
            is JsonArray -> this.size > 0
            is JsonObject -> this.keys.isNotEmpty()
            else -> {
                val value = this.jsonPrimitive.contentOrNull
                if (value != null) {
                    if (value.toIntOrNull() != null) value.toIntOrNull() != 0
                    else if (value.isNotEmpty() && value.toBooleanStrictOrNull() != null) true
                    else false
                } else false
            }
        }

}
