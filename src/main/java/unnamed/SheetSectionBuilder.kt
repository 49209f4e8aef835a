/*
 * Turns a TableModal into grid data for display. The constructor picks the columns to keep and
 * builds the per-column entries and sizes; when the modal carries row data, it parses that data
 * into sections held in the sectionMap state flow. buildSections walks each row of the JSON array
 * and reads each kept cell's value, colours, key ids and links through CellValueReader and
 * readAssocTriple, which share Ref holders. It then wraps the result in a cell type chosen by the
 * column's field type and keys each row by its row number.
 */
package unnamed

import unnamed.CellType as CellStyle
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Builder class for sheet sections with table data and styling
 */
class SheetSectionBuilder(theme: DashboardCardTheme?, tableModal: TableModal, isReportMode: Boolean) {
    /**
     * The same TableModal; buildSections reads its gridParams.type for every cell.
     */
    val config = tableModal
    val context: TableTheme
    
    companion object {
        /**
         * Suffix appended to the names of settings-mode rows.
         */
        const val SECTION_CELL = "sectionHeader"
    }

    val columns: Array<TableColumnHeader>
    val showHeaders: Boolean
    val entries: ArrayList<ColumnEntry>
    val rowHeights: ArrayList<Float>
    /**
     * Maps a row number to its rows; init assigns a merged copy instead of mutating the current
     * map.
     */
    val sectionMap = StateFlowFactory.create(emptyMap<Int, List<SheetGridSectionRow>>())
    /**
     * Advanced once for every row buildSections emits, giving each row a running index across
     * calls.
     */
    var sectionIndex = 0
    var headerList: List<TableMoreOption> = emptyList()
    var range = tableModal.navConfig
    // zdcore's ZDTableModal carries no conditional format (as TableTheme's rows), so the table has none.
    val sourceLink: CellConfig? = null
    /**
     * Row ranges recorded from navConfig each time data was loaded; isRowMissing treats rows
     * inside any of them as present.
     */
    val hiddenRanges = ArrayList<IntRange>()
    var pendingState: TableMoreOptionData? = null

    init {
        // Built first because rowHeights reads the line height and scale factor from it.
        context = TableTheme(theme, tableModal, isReportMode)
        // Id and insert-time columns are always kept, as are visible columns and those whose
        // attribute 21 parses true.
        // zdcore's model: visibleColsAlone, its colHead arrays (TableColumnHeader reads the same arrays; the field name is entry 1).
        this.columns = (if (tableModal.visibleColsAlone) {
            tableModal.colHead.map { TableColumnHeader(it.colHeadArray) }.filter { column ->
                column.value == "__ZDBID" || 
                column.value == "__ZAINSERTTIME" || 
                column.isVisible() || 
                (column.attributes.getOrNull(21)?.let { 
                    // parseBoolean is true only for "true" in any letter case, so any other value
                    // leaves the column to the other tests.
                    java.lang.Boolean.parseBoolean(it.jsonPrimitive.content) 
                } ?: false)
            }
        } else {
            // Without visibleColsAlone, every header is kept, in the modal's order.
            tableModal.colHead.map { TableColumnHeader(it.colHeadArray) }
        }).toTypedArray()
        
        val config = tableModal.newGridProps
        // Headers are shown unless the grid props are a sheet's that hide the row-header id.
        this.showHeaders = if (config is com.zoho.zdcore.zdtable.modal.ZDTableGridProps.Analysis) !config.hideRhId else true
        
        // Entries cover visible columns only, and each pairs a column with the field type parsed
        // from the grid type and the column's data type.
        this.entries = columns
            .filter { it.isVisible() }
            .map { column ->
                ColumnEntry(
                    column, 
                    FieldTypeParser.parseFieldType(tableModal.gridParams.type, column.dataType())
                )
            }
            .let { existingColumns ->
                val isByZDBID = existingColumns.find { 
                    it.column.value == "__ZDBID" || it.column.value == "__ZAINSERTTIME" 
                } != null
                
                // An extra AUTO column is put first only when no id or insert-time column survived
                // the filter and headers are shown; in every other case the list is unchanged.
                if (!isByZDBID) {
                    if (showHeaders) {
                        // The added header is a 61-entry array that is null except for the five
                        // fixed entries set below.
                        listOf(
                            ColumnEntry(
                                TableColumnHeader(JsonArray(
                                    (0..60).map { index ->
                                        when (index) {
                                            6 -> "AUTO"
                                            10 -> "46.0"
                                            12 -> "false"
                                            14 -> "-1"
                                            27 -> "CENTER"
                                            else -> null
                                        }.let { JsonPrimitive(it) }
                                    }
                                )),
                                FieldType.AUTO
                            )
                        ) + existingColumns
                    } else {
                        existingColumns
                    }
                } else {
                    existingColumns
                }
            }
            .let { ArrayList(it) }
            
        // One value per entry: hidden columns get 46; a width of -1 becomes 150 times the theme
        // line height, rounded, so a line height of 1.25 gives 187.5 and then 188; any other width
        // is multiplied by the theme's scale factor.
        this.rowHeights = entries.map { column ->
            val cellHeight = column.column
            if (!cellHeight.isVisible()) {
                46f
            } else if (cellHeight.width == -1f) {
                (150f * (context as TableTheme).getLineHeight()).roundToInt().toFloat()
            } else {
                cellHeight.width * ReportFilterHelper.getScaleFactor(context as TableTheme)
            }
        }.let { ArrayList(it) }

        // Sections are built only when the modal has row data, and the navConfig range at that
        // moment is then recorded as loaded.
        tableModal.dataText?.let { settingsHeader ->
            sectionMap.value = sectionMap.value + buildSections(settingsHeader)
            val layoutRange = tableModal.navConfig
            hiddenRanges.add(IntRange(layoutRange.startIndex, layoutRange.endIndex))
        }
    }

    /**
     * True for an index below totalRecord that lies outside every recorded range, so rows past the
     * end are never reported missing; with totalRecord 100 and 0..49 loaded, row 60 is missing,
     * while rows 20 and 120 are not.
     */
    fun isRowMissing(rowIndex: Int): Boolean = 
        if (rowIndex < range.totalRecord) {
            hiddenRanges.any { it.contains(rowIndex) }.not()
        } else {
            false
        }

    /**
     * Whether a cell entry holds something (CellValueReader's test of entry 1, as zdcore's ZDTableState has it): numbers
     * unless zero, "true"/"false", non-empty arrays and objects.
     */
    fun isCellNotNullOrBlank(element: JsonElement): Boolean =
        when (element) {
            is JsonArray -> element.size > 0
            is JsonObject -> element.keys.isNotEmpty()
            else -> {
                // JsonNull has null content and counts as blank.
                val value = element.jsonPrimitive.contentOrNull
                if (value != null) {
                    // A non-integer string counts only if it is exactly "true" or "false", so
                    // "1.5", "abc" and "True" are blank, as is "0".
                    if (value.toIntOrNull() != null) value.toIntOrNull() != 0
                    else if (value.isNotEmpty() && value.toBooleanStrictOrNull() != null) true
                    else false
                } else false
            }
        }

    /**
     * Each element is a row, either a plain array of cells or an object whose "values" array holds
     * the cells. An object row is in settings mode, which blanks its header label, turns body
     * cells into TitleCells and suffixes its name. Elements of other kinds, and objects without
     * "values", are skipped.
     */
    fun buildSections(tableData: JsonArray): LinkedHashMap<Int, List<SheetGridSectionRow>> {
        val sections = linkedMapOf<Int, List<SheetGridSectionRow>>()

        for (i in 0 until tableData.size) {
            var isSettingsMode = false
            val sectionData: JsonArray
            
            if (tableData[i] is JsonArray) {
                sectionData = tableData[i].jsonArray
            } else {
                if (tableData[i] !is JsonObject) continue
                
                val valuesElement = tableData[i].jsonObject["values"] ?: continue
                sectionData = valuesElement.jsonArray
                
                // The section type is read but its value is not used
                val headerElement = tableData[i].jsonObject["type"]
                if (headerElement != null) {
                    headerElement.jsonPrimitive.intOrNull
                }
                isSettingsMode = true
            }

            val rowCells = ArrayList<CellModel>()
            
            // The row number sits just after the cells, at index columns.size or one further, and
            // a row with no integer at either spot is dropped; with 3 columns, [a, b, c, 7] gives
            // row 7.
            val rowNumber = sectionData.getOrNull(columns.size)?.jsonPrimitive?.intOrNull
                ?: sectionData.getOrNull(columns.size + 1)?.jsonPrimitive?.intOrNull
                ?: continue

            val sectionHeader = if (!isSettingsMode) {
                RowHeaderCell(rowNumber.toString())
            } else {
                RowHeaderCell("")
            }

            // When headers are shown, every data cell in the row sits one position later.
            if (showHeaders) {
                rowCells.add(sectionHeader)
            }

            for (columnIndex in columns.indices) {
                val column = columns[columnIndex]
                val moduleName = config.gridParams.type
                val screenName = config.gridParams.type
                val columnType = FieldTypeParser.parseFieldType(moduleName, column.dataType())

                // Auto, hidden and attribute-21 columns produce no cell, so a row has fewer cells
                // than there are headers whenever any column is skipped.
                if (columnType == FieldType.AUTO || !column.isVisible() || (column.attributes.getOrNull(21)?.let { 
                    java.lang.Boolean.parseBoolean(it.jsonPrimitive.content) 
                } ?: false)) {
                    continue
                }

                // These holders are filled in by the two readers below; styleOffset counts the
                // optional entries found in the cell array so later reads step past them.
                val value = Ref.ObjectRef<String?>()
                val subDispValue = Ref.ObjectRef<String?>()
                val zkInfo = Ref.ObjectRef<String?>()
                val isLocked = Ref.ObjectRef<Boolean?>()
                val trueValue = Ref.ObjectRef<Boolean?>()
                val dbKeyAddresses = Ref.ObjectRef<Int?>()
                val numericCellData = Ref.ObjectRef<String?>()
                val bgColor = Ref.ObjectRef<String?>()
                val fontColor = Ref.ObjectRef<String?>()
                val assocUrl = Ref.ObjectRef<String?>()
                val assocImg = Ref.ObjectRef<String?>()
                val styleOffset = Ref.IntRef()

                // This cannot go out of range, because a row that reaches this point has an entry
                // at columns.size or beyond.
                val row = sectionData[columnIndex]
                val indexReader = { row: Any? -> readAssocTriple(styleOffset, assocUrl, assocImg, row as JsonArray) }
                val valueReader = CellValueReader(
                    value, subDispValue, styleOffset, zkInfo, isLocked,
                    trueValue, dbKeyAddresses, numericCellData, this, indexReader
                )

                if (row is JsonArray) {
                    // An object at index 1 carries the colours and moves styleOffset to 1, so for
                    // [v, {BGCOLOR: ...}, [...]] the link reader then looks at index 2.
                    val styleObject = row.getOrNull(1) as? JsonObject
                    if (styleObject != null) {
                        styleOffset.element++
                        bgColor.element = styleObject["BGCOLOR"]?.jsonPrimitive?.let {
                            if (it is JsonNull) null else it.content
                        }
                        fontColor.element = styleObject["FONTCOLOR"]?.jsonPrimitive?.let {
                            if (it is JsonNull) null else it.content
                        }
                    }
                    // The link reader runs first and may advance styleOffset again, and the value
                    // reader is handed the resulting offset.
                    indexReader.invoke(row)
                    valueReader.invoke(row)

                    // Associated links follow the style entries in the cell array
                    if (row.getOrNull(1) !is JsonArray &&
                        (screenName == "SummarySheet" ||
                            (screenName == "Report" && assocImg.element == null && assocUrl.element == null))) {
                        // These fallback links come from styleOffset plus 7 and 8, read always for
                        // SummarySheet and for Report only when the earlier step found neither
                        // link; nothing is read when index 1 is itself an array.
                        assocUrl.element = row.getOrNull(styleOffset.element + 7)?.jsonPrimitive?.let {
                            if (it is JsonNull) null else it.content
                        }
                        assocImg.element = row.getOrNull(styleOffset.element + 8)?.jsonPrimitive?.let {
                            if (it is JsonNull) null else it.content
                        }
                    }
                }
                
                // URL columns displayed as alt text use the column's alt text as the sub-display
                // value, unless the value is null or the "--NULL--" marker.
                if (column.dataType() == "URL" && column.displayType() == ImageSourceType.AltTxt && 
                    column.altText() != null && value.element != "--NULL--" && value.element != null) {
                    subDispValue.element = column.altText()
                }

                // zkInfo is space-separated, and tokens starting with FID, KID or TID, matched
                // case-sensitively, map that prefix to the rest, so "dataCell FID12 KID3" gives
                // FID=12 and KID=3; if a prefix repeats, the last token wins.
                val zkinfoData = LinkedHashMap<String, String>().apply {
                    zkInfo.element?.let {
                        it.split(" ").forEach { item ->
                            if (item.startsWith("FID", false) || 
                                item.startsWith("KID", false) || 
                                item.startsWith("TID", false)) {
                                put(item.substring(0, 3), item.substring(3))
                            }
                        }
                    }
                }
                
                val schemaId = zkinfoData["FID"]
                val keyId = zkinfoData["KID"]
                val tableId = zkinfoData["TID"]

                // The first zkInfo token names the cell style, as dataCell in the example above;
                // an unknown name is logged and, like a missing zkInfo, falls back to dataCell.
                val cellStyleValue = zkInfo.element?.split(" ")?.firstOrNull()?.let {
                    try {
                        CellStyle.valueOf(it)
                    } catch (e: Exception) {
                        val errorMessage = "Unknown Cell Style Name: $it"
                        val logger = AppLog.instance
                        logger.tag("ZDCellStyleName")
                        logger.log(errorMessage)
                        CellStyle.dataCell
                    }
                } ?: CellStyle.dataCell

                val cellData = CellData(
                    value.element, subDispValue.element, zkInfo.element, isLocked.element,
                    trueValue.element, dbKeyAddresses.element, numericCellData.element,
                    bgColor.element, fontColor.element,
                    assocUrl.element, assocImg.element, columnType, schemaId, keyId,
                    tableId, cellStyleValue
                )

                // EMAIL and URL become FooterCells and NONE becomes a Blank; every other type
                // becomes a BodyCell, or a TitleCell in settings mode, and AUTO never gets here
                // because those columns were skipped above.
                val cell = when (columnType) {
                    FieldType.EMAIL, FieldType.URL -> FooterCell(cellData)
                    FieldType.AUTO, FieldType.PLAIN, FieldType.DATE,
                    FieldType.CURRENCY, FieldType.POSITIVE_NUMBER,
                    FieldType.DECIMAL_NUMBER, FieldType.BOOLEAN,
                    FieldType.GEO, FieldType.PERCENT,
                    FieldType.NUMBER, FieldType.MULTI_LINE -> {
                        if (!isSettingsMode) {
                            BodyCell(cellData)
                        } else {
                            TitleCell(cellData)
                        }
                    }
                    FieldType.NONE -> Blank()
                }

                rowCells.add(cell)
            }

            // Row 7 is named "7", or "7sectionHeader" in settings mode.
            val rowName = if (!isSettingsMode) {
                rowNumber.toString()
            } else {
                "${rowNumber}$SECTION_CELL"
            }

            // Rows that share a number are appended in order under that key, each tagged with the
            // next sectionIndex.
            val existingRows = sections[rowNumber] ?: emptyList()
            sections[rowNumber] = existingRows + SheetGridSectionRow(sectionIndex++, rowName, rowCells)
        }

        return sections
    }
}

// LambdaDispatcher case 20 (the cell index reader of buildSections): the associated link's entries of a cell array.
internal fun readAssocTriple(rowIndex: Ref.IntRef, objectAxis: Ref.ObjectRef<String?>, seriesAxis: Ref.ObjectRef<String?>, row: JsonArray) {
    // Looks for an array just after the current offset; if one is there, it moves the offset past
    // it and reads entries 1 and 2 into the two holders, which buildSections passes as assocUrl
    // and assocImg. A missing entry or JsonNull gives null.
    val triple = row.getOrNull(rowIndex.element + 1)
    if (triple is JsonArray) {
        rowIndex.element += 1
        objectAxis.element = triple.getOrNull(1)?.jsonPrimitive?.contentOrNull
        seriesAxis.element = triple.getOrNull(2)?.jsonPrimitive?.contentOrNull
    }
}
