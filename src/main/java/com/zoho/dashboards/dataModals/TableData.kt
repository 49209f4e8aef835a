/*
 * Converts a loosely typed view payload of nested maps and lists into rows of CellProperty cells
 * for a grid, either as a flat table through generateTableData or as a nested pivot through
 * generatePivotData. Both entry points first load conditional-format rules into the three property
 * maps, read paging info, build optional grouped header rows and one column header row, and then
 * append data rows to rowDatas. Each cell may carry a space-separated token string: its first word
 * picks the view and border type, and tokens prefixed FID, KID or TID look up those maps to
 * restyle the cell text. The pivot path walks numbered child maps recursively through getRows,
 * adding summary and grand summary rows.
 */
package com.zoho.dashboards.dataModals

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.zdcommon.logs.DashboardLogger
import java.text.SimpleDateFormat

/**
 * One instance holds the result of one generate call. rowDatas is rebuilt on each call, but
 * tableHeaderCount and the three format maps are only added to. findTableDataType reads tableType,
 * so tableType must be set before either generate method runs.
 */
class TableData {

    /**
     * findTableDataType reads this value. When it equals "SummaryView" or "Pivot", DATE and
     * DATE_AS_DATE columns become PLAIN, so no date conversion happens for those tables.
     */
    var tableType = ""
    /**
     * generateTableData sets this from grid_param "type" via toString(), so a missing key gives
     * the text "null" rather than an empty string.
     */
    var tableSubType = ""
    /**
     * These are the raw rows from response.result.rows. They are assigned together with
     * headerValues only when both "rows" and "column_order" are present with the expected list
     * types; otherwise the previous values stay.
     */
    var rowValues: ArrayList<ArrayList<String>>? = null
    var headerValues: ArrayList<String>? = null
    /**
     * Holds one entry per shown column header that carries an alignment string at position 27.
     * Columns without that string add nothing, so this list can be shorter than the header row.
     */
    var columnAlign: ArrayList<Textalignment>? = null
    var totalRows = 0
    /**
     * startRow comes from navigInfo position 0. A value of 1 is the only case in which grouped and
     * column header rows are put into rowDatas, so later pages hold data rows only.
     */
    var startRow = 0
    var endRow = 0
    /**
     * Only generateTableData sets this, to the final size of rowDatas. That size includes header
     * rows when startRow is 1. generatePivotData leaves it unchanged.
     */
    var actualRowEnd: Int = 0
    var newRowCount: Int = 0
    /**
     * This is the output grid: a list of rows, each a list of cells in display order. Both
     * generate methods replace it with a fresh list before filling it.
     */
    var rowDatas: ArrayList<ArrayList<CellProperty>>? = null
    /**
     * Neither generate method writes these maps. copy() hands the same map objects to the copy, so
     * both instances see one map.
     */
    var rowHeight: Map<Int, Int> = mutableMapOf()
    var columnWidth: Map<Int, Int> = mutableMapOf()
    /**
     * Set to the number of cells in the column header row built by the last generate call. That
     * count includes shown columns without a type name but excludes hidden and AUTO columns.
     */
    var columnCount: Int = 0
    /**
     * Gets one added per grouped header row and one for the column header row. It is never reset
     * here, so a second generate call on the same instance counts its headers again on top.
     */
    var tableHeaderCount: Int = 0
    var bottomStartRow = 0
    var bottomEndRow = 0
    var category = ""


    /**
     * Keys are the ids that follow "FID" in a cell's format tokens. parseFormattingData fills it
     * from formatRows and setRowProperty reads it. A repeated id overwrites the earlier entry.
     */
    var formatProperty: HashMap<String, FormatRowProperty> = hashMapOf()

    /**
     * Keys are the ids that follow "TID" in format tokens. The map is filled from textFuncRows and
     * read by setTextProperty.
     */
    var textStyleProperty: HashMap<String, TextFunctionRowProperty> = hashMapOf()

    /**
     * Keys are the ids that follow "KID" in format tokens. The map is filled from kpiRows and read
     * by setIconProperty.
     */
    var iconProperty: HashMap<String, KpiRowProperty> = hashMapOf()

    /**
     * Lists are copied one level deep: the copy gets new outer lists but shares the inner row
     * lists and the CellProperty objects. It also shares the rowHeight and columnWidth maps. The
     * three format maps are not carried over and start empty on the copy.
     */
    fun copy(): TableData {
        return TableData().also {
            it.tableType = this.tableType
            it.tableSubType = this.tableSubType
            it.category = this.category
            it.rowValues = this.rowValues?.let { ArrayList(it) }
            it.headerValues = this.headerValues?.let { ArrayList(it) }
            it.columnCount = this.columnCount
            it.tableHeaderCount = this.tableHeaderCount
            it.columnAlign = this.columnAlign?.let { ArrayList(it) }
            it.totalRows = this.totalRows
            it.startRow = this.startRow
            it.endRow = this.endRow
            it.actualRowEnd = this.actualRowEnd
            it.newRowCount = this.newRowCount
            it.rowDatas = this.rowDatas?.let { ArrayList(it) }
            it.rowHeight = this.rowHeight
            it.columnWidth = this.columnWidth
            it.bottomStartRow = this.bottomStartRow
            it.bottomEndRow = this.bottomEndRow
        }
    }

    /**
     * Each input key is cast softly, so a missing or mistyped key skips its step instead of
     * failing. The order of steps matters: format rules are parsed before any cell is built,
     * because cell tokens look them up. navigInfo is read before headers, because startRow decides
     * whether header rows enter rowDatas. Column types are worked out before data rows, because
     * they choose which data positions become cells and how their text is shown.
     */
    fun generateTableData(viewData: Map<String, Any?>) {
        (viewData["response"] as? Map<String, Any?>)?.let { it ->
            (it["result"] as? Map<String, Any?>)?.let { finalResult ->
                (finalResult["rows"] as? ArrayList<ArrayList<String>>)?.let { rows ->
                    (finalResult["column_order"] as? ArrayList<String>)?.let { columnOrder ->
                        this.rowValues = rows
                        this.headerValues = columnOrder
                    }
                }

            }
        }

        // Starting from an empty list keeps rows from a previous call out of this page.
        rowDatas = arrayListOf()

        var rows: ArrayList<ArrayList<CellProperty>> = arrayListOf()
        var confiFormat = (viewData["condFormat"] as? Map<String, Any?>)

        confiFormat?.let {
            parseFormattingData(it)
        }

        (viewData["navigInfo"] as? ArrayList<Any?>)?.let {
            // navigInfo positions 0, 1, 2 and 5 feed startRow, endRow, totalRows and newRowCount;
            // positions 3 and 4 are not read. A missing or non-numeric entry becomes 0, because
            // toString() of null is "null", which toIntOrNull rejects.
            this.startRow = it.getOrNull(0).toString().toIntOrNull() ?: 0
            this.endRow = it.getOrNull(1).toString().toIntOrNull() ?: 0
            this.totalRows = it.getOrNull(2).toString().toIntOrNull() ?: 0
            this.newRowCount = it.getOrNull(5).toString().toIntOrNull() ?: 0
        }

        (viewData["colHead"] as? ArrayList<ArrayList<Any?>>)?.let { colHead ->
            val headerRow: ArrayList<CellProperty> = arrayListOf()
            // columnDataTypes and columnDateFormat get exactly one entry per colHead entry,
            // whether the column is hidden, untyped or typed. That lets them be indexed by the raw
            // data position i further down. visibleColumnKeys lists the data positions that turn
            // into cells.
            val columnDataTypes: ArrayList<TableDataType> = arrayListOf()
            val columnDateFormat: ArrayList<String> = arrayListOf()
            val columnAlignment: ArrayList<Textalignment> = arrayListOf()
            val visibleColumnKeys: ArrayList<Int> = arrayListOf()
            // originIndex advances for hidden, AUTO and typed columns. Its value at a typed,
            // non-AUTO column is the data position recorded in visibleColumnKeys.
            var originIndex = 0
            (viewData["grid_param"] as? Map<String, Any?>)?.let {
                (it["type"].toString()).let {
                    tableSubType = it
                }
                (it["gridHeaderRows"] as? ArrayList<ArrayList<ArrayList<Any?>>>)?.let { gridHeaderRows ->
                    var groupColStart = 0
                    if (gridHeaderRows.size > 0) {
                        // Columns not covered by the first grouped header row get placeholder
                        // cells. For example, with 7 colHead entries and first-row spans of 2 and
                        // 3, groupColStart is 7 - 5 = 2. A span that is not a number adds 0 to the
                        // total.
                        groupColStart = colHead.size - (gridHeaderRows[0].fold(0) { acc, item ->
                            item.getOrNull(2).toString().toIntOrNull()?.let { acc + it } ?: acc
                        })
                    }

                    // Each grouped header row becomes one output row: groupColStart blank PH
                    // cells, then one cell per group. Each group cell lists the column positions
                    // it covers.
                    for (headerRow in gridHeaderRows) {
                        var data: ArrayList<CellProperty> = arrayListOf()
                        tableHeaderCount += 1
                        for (index in 0 until groupColStart) {
                            var headerFetchModal = CellProperty()
                            headerFetchModal.cellViewt = CellViewType.PH
                            headerFetchModal.borderType = CellBorderType.C
                            headerFetchModal.alignment = Textalignment.Center
                            data.add(headerFetchModal)
                        }
                        var visibleColIndex = groupColStart
                        for (gridElement in headerRow) {
                            val groupColHeadName = gridElement.getOrNull(1) as? String ?: ""
                            val groupColHeadSpan = gridElement.getOrNull(2).toString().toIntOrNull() ?: 0
                            val headerCell = CellProperty()

                            for (i in 0 until groupColHeadSpan) {
                                // For example, with groupColStart 2 and spans 2 and 3, the first
                                // group records positions [2, 3] and the second records [4, 5, 6].
                                // A span of 0 or a non-numeric span records nothing.
                                headerCell.subSetIndeces.add(visibleColIndex)
                                visibleColIndex += 1
                            }
                            headerCell.cellViewt = CellViewType.PH
                            headerCell.borderType = CellBorderType.C
                            headerCell.alignment = Textalignment.Center
                            headerCell.displayName = groupColHeadName
                            data.add(headerCell)
                        }
                        // Header rows go into rowDatas only on the first page. tableHeaderCount
                        // was still increased above.
                        if (startRow == 1) {
                            rowDatas?.add(data)
                        }
                    }
                }

            }
            tableHeaderCount += 1
            for ((index, colData) in colHead.withIndex()) {
                // Position 12 must be the literal Boolean true for the column to show. Otherwise
                // NONE and an empty date format are recorded, so the per-position lists stay
                // aligned with data positions.
                val isShowColumn = colData.getOrNull(12) as? Boolean
                if (isShowColumn != true) {
                    originIndex += 1
                    columnDataTypes.add(TableDataType.NONE)
                    columnDateFormat.add("")
                    continue
                }
                var propert = CellProperty()
                propert.cellViewt = CellViewType.CH
                propert.borderType = CellBorderType.C
                propert.labelplace = LabelPosition.Center
                var columnDataType: TableDataType = findTableDataType("")
                // Position 6 holds the type name. When it is not a string, the header cell is
                // still added, but no data position is recorded for the column, so its data never
                // becomes cells.
                val columnType = colData.getOrNull(6) as? String
                if (columnType != null) {
                    columnDataType = findTableDataType(columnType)
                    columnDataTypes.add(columnDataType)
                    // Only DATE columns take a format string from position 31. findTableDataType
                    // yields DATE only when tableType is neither "SummaryView" nor "Pivot".
                    if (columnDataType == TableDataType.DATE) {
                        (colData.getOrNull(31) as? String)?.let { dateFormat ->
                            columnDateFormat.add(dateFormat)
                        } ?: run {
                            columnDateFormat.add("")
                        }
                    } else {
                        columnDateFormat.add("")
                    }
                    // AUTO columns produce neither a header cell nor data cells, but they keep
                    // their slot in columnDataTypes and columnDateFormat.
                    if (columnDataType == TableDataType.AUTO) {
                        originIndex += 1
                        continue
                    } else {
                        visibleColumnKeys.add(originIndex)

                    }
                    originIndex += 1
                    propert.type = columnDataType
                } else {
                    columnDataTypes.add(TableDataType.NONE)
                    columnDateFormat.add("")
                }
                (colData.getOrNull(2) as? String)?.let { displayName ->
                    propert.displayName = displayName
                }

                (colData.getOrNull(27) as? String)?.let { columnAlignText: String ->
                    val alignment: Textalignment = when (columnAlignText) {
                        "Right" -> {
                            Textalignment.Right
                        }

                        "Left" -> {
                            Textalignment.Left
                        }

                        else -> {
                            Textalignment.Center
                        }
                    }
                    propert.alignment = Textalignment.Center
                    columnAlignment.add(alignment)
                }
                headerRow.add(propert)
            }

            rows.add(headerRow)
            // This replaces the whole list, so alignments from an earlier call are dropped.
            columnAlign = columnAlignment

            if (startRow == 1) {
                rowDatas?.add(headerRow)
            }

            // columnCount tracks the header row just built, whether or not that row was added to
            // rowDatas.
            columnCount = headerRow.count()
            (viewData["dataText"] as? ArrayList<Any?>)?.let { dataRows ->
                for (row in dataRows) {
                    // Each entry in dataText is either a list of cell entries or a map whose
                    // "values" list holds them. One output row is appended per entry, even when
                    // the entry has neither shape, in which case the row is empty.
                    var data: ArrayList<CellProperty> = arrayListOf()

                    // Array check
                    (row as? ArrayList<Any?>)?.let { dataRow ->
                        for (i in 0 until dataRow.size) {
                            // Only data positions recorded from colHead produce a cell. Positions
                            // of hidden, AUTO or untyped columns are dropped here.
                            if (i in visibleColumnKeys) {
                                val cellValue = CellProperty()

                                (dataRow.getOrNull(i) as? ArrayList<Any?>)?.let { eachRow ->
                                    // If size > 1 → actual + internal
                                    if (eachRow.size > 1) {
                                        // A cell entry of two or more items is laid out as
                                        // [actual, optional colour map, display, format tokens,
                                        // number]. currentIndex points at the display slot: 1
                                        // without a map, 2 with one. For example, ["5",
                                        // {"FONTCOLOR":"#336699"}, "5.00", "dR FID2", 3] gives
                                        // display "5.00", tokens "dR FID2" and internaltype 3.
                                        var currentIndex = 1


                                        (eachRow.getOrNull(0) as? String)?.let { actual ->
                                            cellValue.actualName = actual
                                        }


                                        // Map check (may or may not exist)
                                        val mapObj = eachRow.getOrNull(1) as? HashMap<String, String>
                                        // When a map follows the actual value, every later slot
                                        // moves one place to the right. Its FONTCOLOR and BGCOLOR
                                        // strings are parsed with Color.parseColor.
                                        if (mapObj != null) {
                                            currentIndex += 1
                                            mapObj["FONTCOLOR"]?.let {
                                                cellValue.fontColor = Color.parseColor(it)
                                            }
                                            mapObj["BGCOLOR"]?.let {
                                                cellValue.backgroundColor = Color.parseColor(it)
                                            }

                                        }

                                        // Display value, style and internal type follow the optional color map



                                        (eachRow.getOrNull(currentIndex) as? String)?.let { displayName ->
                                            if(columnDataTypes.getOrNull(i) == TableDataType.DATE){
                                                // When a display string is present, date columns use
                                                // it as given. Boolean columns replace it with the
                                                // localised yes text for exactly "true" and the no
                                                // text for anything else, or "" when
                                                // AppDelegate.instance is null. Other types use it
                                                // unchanged.
                                                columnDateFormat.getOrNull(i)?.let { dateFormat ->
                                                    cellValue.displayName = displayName
                                                } ?: run{
                                                    cellValue.displayName = displayName
                                                }
                                            } else if(columnDataTypes[i] == TableDataType.BOOLEAN) {
                                                if(displayName == "true") {
                                                    cellValue.displayName = AppDelegate.instance?.getString(R.string.reportData_table_boolean_yes) ?: ""
                                                } else {
                                                    cellValue.displayName = AppDelegate.instance?.getString(R.string.reportData_table_boolean_no) ?: ""
                                                }
                                            } else {
                                                cellValue.displayName = displayName
                                            }

                                        } ?: run {
                                            // With no display string, the text is derived from
                                            // actualName instead. A date column with a non-empty
                                            // format goes through convertDateFormater, which
                                            // returns "" if parsing fails. A boolean column gets
                                            // yes or no, and any other type reuses actualName.
                                            if(columnDataTypes.getOrNull(i) == TableDataType.DATE){
                                                columnDateFormat.getOrNull(i)?.takeIf { it.isNotEmpty() }?.let { dateFormat ->
                                                    cellValue.displayName =  convertDateFormater(cellValue.actualName,dateFormat)
                                                } ?: run{
                                                    cellValue.displayName = cellValue.actualName
                                                }
                                            } else if(columnDataTypes.getOrNull(i) == TableDataType.BOOLEAN) {
                                                if(cellValue.actualName == "true") {
                                                    cellValue.displayName = AppDelegate.instance?.getString(R.string.reportData_table_boolean_yes) ?: ""
                                                } else {
                                                    cellValue.displayName = AppDelegate.instance?.getString(R.string.reportData_table_boolean_no) ?: ""
                                                }
                                            } else {
                                                cellValue.displayName = cellValue.actualName
                                            }
                                        }

                                        (eachRow.getOrNull(currentIndex + 1) as? String)?.let { internal ->
                                            val separated = internal.split(" ")
                                            val internaltype = separated[0]
                                            setConditionalFormat(separated, cellValue)
                                            cellValue.cellViewt = getCellViewType(internaltype)
                                            cellValue.borderType = this.findBorderType(internaltype)
                                        }

                                        (eachRow.getOrNull(currentIndex + 2)?.toString()
                                            ?.toIntOrNull())?.let {
                                            // The slot after the tokens becomes internaltype.
                                            // Because it is converted with toString() and then
                                            // toIntOrNull, a numeric string is accepted as well as
                                            // a number.
                                            cellValue.internaltype = it
                                        }

                                    } else if (eachRow.size == 1) {
                                        // If size == 1 → actual only
                                        (eachRow.getOrNull(0) as? String)?.let { actual ->
                                            cellValue.actualName = actual
                                            // A single-item entry applies the same date and
                                            // boolean rules to the actual value. It has no tokens,
                                            // so view type, border and formatting keep the
                                            // CellProperty defaults.
                                            if(columnDataTypes.getOrNull(i) == TableDataType.DATE){
                                                columnDateFormat.getOrNull(i)?.takeIf { it.isNotEmpty() }?.let { dateFormat ->
                                                    cellValue.displayName = convertDateFormater(actual,dateFormat)
                                                } ?: run{
                                                    cellValue.displayName = actual
                                                }
                                            } else if(columnDataTypes[i] == TableDataType.BOOLEAN) {
                                                if(actual == "true") {
                                                    cellValue.displayName = AppDelegate.instance?.getString(R.string.reportData_table_boolean_yes) ?: ""
                                                } else {
                                                    cellValue.displayName = AppDelegate.instance?.getString(R.string.reportData_table_boolean_no) ?: ""
                                                }
                                            } else {
                                                cellValue.displayName = actual
                                            }
                                        }
                                    }
                                    // size == 0 → nothing happens
                                }

                                // A cell is added even when the entry was not a list or was empty,
                                // so each recorded position yields exactly one cell and the
                                // columns stay aligned.
                                data.add(cellValue)

                            }
                        }
                    } ?: run {
                        (row as? Map<String, Any?>)?.let { dataRow ->
                            (dataRow["values"] as? ArrayList<Any?>)?.let { dataRow ->
                                for (i in 0 until dataRow.size) {
                                    if (i in visibleColumnKeys) {
                                        val cellValue = CellProperty()

                                        (dataRow.getOrNull(i) as? ArrayList<Any?>)?.let { eachRow ->
                                            // If size > 1 → actual + internal
                                            if (eachRow.size > 1) {


                                                (eachRow.getOrNull(0) as? String)?.let { actual ->
                                                    cellValue.actualName = actual

                                                }



                                                (eachRow.getOrNull(1) as? String)?.let { displayName ->
                                                    cellValue.displayName = displayName
                                                }


                                                (eachRow.getOrNull(2) as? String)?.let { internal ->
                                                    val separated = internal.split(" ")
                                                    val internaltype = separated[0]
                                                    setConditionalFormat(separated, cellValue)
                                                    cellValue.cellViewt =
                                                        getCellViewType(internaltype)
                                                    cellValue.borderType =
                                                        this.findBorderType(internaltype)
                                                }

                                                (eachRow.getOrNull(3)?.toString()?.toIntOrNull())?.let {
                                                    cellValue.internaltype = it
                                                }

                                            } else if (eachRow.size == 1) {
                                                // If size == 1 → actual only
                                                (eachRow.getOrNull(0) as? String)?.let { actual ->
                                                    cellValue.actualName = actual
                                                    // For a single-item entry, the actual value doubles
                                                    // as the display text.
                                                    cellValue.displayName = actual
                                                }
                                            }
                                            // size == 0 → nothing happens
                                        }

                                        data.add(cellValue)

                                    }
                                }
                            }


                        }
                    }
                    // The row is appended even when neither row shape matched, in which case it is
                    // empty.
                    rowDatas?.add(data)

                }
            }
        }

        // This counts every row in rowDatas, including the grouped and column header rows when
        // startRow is 1.
        actualRowEnd = ((rowDatas?.size) ?: 0)


    }

    /**
     * Follows the same format, paging and header steps as generateTableData, but does not set
     * rowValues or tableSubType and also records the span of a "Summary" group. Data comes from
     * "dataTextNew", a tree of maps. Each node may hold an "n" map, which prepareCell turns into
     * one DL-typed cell, a "v" list of value maps, and children under the keys "0", "1" and so on.
     */
    fun generatePivotData(viewData: Map<String, Any?>) {
        rowDatas = arrayListOf()

        val rows: ArrayList<ArrayList<CellProperty>> = arrayListOf()
        var confiFormat = (viewData["condFormat"] as? Map<String, Any?>)

        confiFormat?.let {
            parseFormattingData(it)
        }

        (viewData["navigInfo"] as? ArrayList<Any?>)?.let {
            this.startRow = it.getOrNull(0).toString().toIntOrNull() ?: 0
            this.endRow = it.getOrNull(1).toString().toIntOrNull() ?: 0
            this.totalRows = it.getOrNull(2).toString().toIntOrNull() ?: 0
            this.newRowCount = it.getOrNull(5).toString().toIntOrNull() ?: 0
        }
        /**
         * ##### DISPLAY HEADER VIEW ####
         */
        (viewData["colHead"] as? ArrayList<ArrayList<Any?>>)?.let { colHead ->
            val headerRow: ArrayList<CellProperty> = arrayListOf()

            val columnDataTypes: ArrayList<TableDataType> = arrayListOf()
            val columnDateFormat: ArrayList<String> = arrayListOf()
            val columnAlignment: ArrayList<Textalignment> = arrayListOf()
            val visibleColumnKeys: ArrayList<Int> = arrayListOf()
            var originIndex = 0
            // Stays 0 when no grouped header is named exactly "Summary". getGrandSummarryRow uses
            // it to mark one more padding cell.
            var summaryColSpan = 0
            (viewData["grid_param"] as? Map<String, Any?>)?.let {
                (it["gridHeaderRows"] as? ArrayList<ArrayList<ArrayList<Any?>>>)?.let { gridHeaderRows ->
                    var groupColStart = 0
                    if (gridHeaderRows.size > 0) {
                        groupColStart = colHead.size - (gridHeaderRows[0].fold(0) { acc, item ->
                            item.getOrNull(2).toString().toIntOrNull()?.let { acc + it } ?: acc
                        })

                    }

                    for (headerRow in gridHeaderRows) {
                        var data: ArrayList<CellProperty> = arrayListOf()
                        tableHeaderCount += 1
                        for (index in 0 until groupColStart) {
                            var headerFetchModal = CellProperty()
                            headerFetchModal.cellViewt = CellViewType.PH
                            headerFetchModal.borderType = CellBorderType.C
                            headerFetchModal.alignment = Textalignment.Center
                            data.add(headerFetchModal)
                        }
                        var visibleColIndex = groupColStart
                        for (gridElement in headerRow) {
                            val groupColHeadName = gridElement.getOrNull(1) as? String ?: ""
                            val groupColHeadSpan = gridElement.getOrNull(2).toString().toIntOrNull()
                            val headerCell = CellProperty()
                            // Only a group whose name is exactly "Summary" and whose span is
                            // numeric sets this. If several match, the last one wins.
                            if (groupColHeadSpan != null && groupColHeadName == "Summary") {
                                summaryColSpan = groupColHeadSpan
                            }
                            for (i in 0 until (groupColHeadSpan ?: 0)) {
                                headerCell.subSetIndeces.add(visibleColIndex)
                                visibleColIndex += 1
                            }
                            headerCell.cellViewt = CellViewType.PH
                            headerCell.borderType = CellBorderType.C
                            headerCell.alignment = Textalignment.Center
                            headerCell.displayName = groupColHeadName
                            data.add(headerCell)
                        }
                        if (startRow == 1) {
                            rowDatas?.add(data)
                        }
                    }
                }

            }
            // This counts the column header row, whether or not startRow lets it into rowDatas.
            tableHeaderCount += 1

            for ((index, colData) in colHead.withIndex()) {
                val isShowColumn = colData.getOrNull(12) as? Boolean
                if (isShowColumn != true) {
                    originIndex += 1
                    columnDataTypes.add(TableDataType.NONE)
                    columnDateFormat.add("")
                    continue
                }
                var propert = CellProperty()
                propert.cellViewt = CellViewType.CH
                propert.borderType = CellBorderType.C
                propert.labelplace = LabelPosition.Center
                var columnDataType: TableDataType = findTableDataType("")
                val columnType = colData.getOrNull(6) as? String
                if (columnType != null) {
                    columnDataType = findTableDataType(columnType)
                    columnDataTypes.add(columnDataType)
                    if (columnDataType == TableDataType.DATE) {
                        (colData.getOrNull(31) as? String)?.let { dateFormat ->
                            columnDateFormat.add(dateFormat)
                        } ?: run {
                            columnDateFormat.add("")
                        }
                    } else {
                        columnDateFormat.add("")
                    }
                    if (columnDataType == TableDataType.AUTO) {
                        originIndex += 1
                        continue
                    } else {
                        visibleColumnKeys.add(originIndex)

                    }
                    originIndex += 1
                    propert.type = columnDataType
                } else {
                    columnDataTypes.add(TableDataType.NONE)
                    columnDateFormat.add("")
                }
                (colData.getOrNull(2) as? String)?.let { displayName ->
                    propert.displayName = displayName
                }

                (colData.getOrNull(27) as? String)?.let { columnAlignText: String ->
                    val alignment: Textalignment = when (columnAlignText) {
                        "Right" -> {
                            Textalignment.Right
                        }

                        "Left" -> {
                            Textalignment.Left
                        }

                        else -> {
                            Textalignment.Center
                        }
                    }
                    propert.alignment = Textalignment.Center
                    columnAlignment.add(alignment)
                }
                headerRow.add(propert)
            }

            rows.add(headerRow)
            columnAlign = columnAlignment


            if (startRow == 1) {
                rowDatas?.add(headerRow)
            }

            columnCount = headerRow.count()
            /**
             * ##### DISPLAY DATA ####
             */
            (viewData["dataTextNew"] as? Map<String, Any?>)?.let { dataText ->
                if (dataText.keys.size > 2 || dataText["n"] == null && dataText["v"] == null && dataText.keys.isNotEmpty()) {
                    var fetchedRows = arrayListOf<ArrayList<CellProperty>>()
                    var depth = subRowCount(dataText)
                    for (index in 0 until depth) {
                        (dataText[index.toString()] as? Map<String, Any?>)?.let {
                            fetchedRows.addAll(getRows(it, 1))
                        }

                    }
                    // When no numbered child was a map, the whole root goes through getRows
                    // instead, so its own layout still produces rows.
                    if (fetchedRows.size == 0) {
                        fetchedRows = getRows(dataText, 1)
                    }
                    rowDatas?.addAll(fetchedRows)

                } else {
                    (dataText["v"] as? ArrayList<Map<String, Any?>>)?.let {
                        rowDatas?.add(getCells(it, CellViewType.DR, "dR bottomLine"))
                    }

                }

                // A grand summary row is appended last, and only when the root holds both "n" and
                // "v". This applies in both branches above.
                if (dataText["n"] != null && dataText["v"] != null) {
                    rowDatas?.add(getGrandSummarryRow(dataText, summaryColSpan))
                }
            }
        }

    }

    /**
     * Rules are only added to the maps, and a repeated id replaces the earlier rule. formatRows
     * entries are lists of [id, font colour, background colour, alignment code]. textFuncRows and
     * kpiRows entries are maps; entries that are not maps are skipped, and entries without an id
     * are dropped.
     */
    private fun parseFormattingData(config: Map<String, Any?>) {
        (config["formatRows"] as? ArrayList<ArrayList<Any?>>)?.let {
            for (row in it) {
                val rowateds = row
                // A missing slot becomes the text "null", because toString() is called on a
                // possibly null value. A bad colour text is therefore caught later when
                // setRowProperty parses it.
                val cellRowId: String = rowateds.getOrNull(0).toString()
                val property: FormatRowProperty = FormatRowProperty()
                property.fontColor = rowateds.getOrNull(1).toString()
                property.cellBgColor = rowateds.getOrNull(2).toString()
                val alignment = rowateds.getOrNull(3)?.toString()?.toIntOrNull()
                // Codes 1, 2 and 3 map to Left, Center and Right; any other code, or a non-numeric
                // value, leaves the alignment null.
                property.textAlignment = alignment?.getFontAlignment()
                formatProperty[cellRowId] = property
            }
        }

        (config["textFuncRows"] as? ArrayList<Any?>)?.let {
            for (row in it) {
                val rowItem = row as? Map<String, Any?> ?: continue  // attempt cast

                val cellRowId = rowItem["tfId"]?.toString()

                val textFuncProperty = TextFunctionRowProperty().apply {
                    prefixText = rowItem["textPrefix"]?.toString() ?: ""
                    suffixText = rowItem["textSuffix"]?.toString() ?: ""
                    // Kotlin's String.toBoolean() is true only for "true", ignoring case, so any
                    // other value counts as false.
                    isBold = rowItem["textBold"]?.toString()?.toBoolean() ?: false
                    isItalic = rowItem["textItalic"]?.toString()?.toBoolean() ?: false
                    textReplacement = rowItem["textReplacement"]?.toString()
                }

                cellRowId?.let { textStyleProperty[it] = textFuncProperty }
            }
        }

        (config["kpiRows"] as? ArrayList<Any?>)?.let {
            for (row in it) {
                val rowItem = row as? Map<String, Any?> ?: continue

                val cellRowId = rowItem["kpiId"]?.toString()

                val kpiProperty = KpiRowProperty().apply {
                    // Null values are kept as null here. setIconProperty later treats a null
                    // placeNearBy as true and a null iconOption as not 2.
                    iconAlign = rowItem["iconAlign"]?.toString()?.toIntOrNull()?.getFontAlignment()
                    icon = rowItem["kpiIcon"]?.toString()
                    iconColor = rowItem["iconColor"]?.toString()
                    iconOption = rowItem["iconOption"]?.toString()?.toIntOrNull()
                    placeNearBy = rowItem["iconPlacement"]?.toString()?.toBoolean()
                }

                cellRowId?.let { iconProperty[it] = kpiProperty }
            }
        }

    }

    /**
     * Builds the grand summary row. It holds the root "n" cell, then getLCount - 1 empty TR cells,
     * then the root "v" cells. For example, with getLCount 2, five values and count 2, the row has
     * 7 cells; the empty cell, the value at index 4 (7 - 3) and the final value become TRP.
     */
    fun getGrandSummarryRow(dict: Map<String, Any?>, count: Int): ArrayList<CellProperty> {
        var row: ArrayList<CellProperty> = arrayListOf()
        row.add(
            this.prepareCell(dict["n"] as? Map<String, Any?>, CellViewType.TR, "tr")
        )
        row.addAll(getEmptyCells(getLCount(dict) - 1, CellViewType.TR, "tr"))
        // The last cell so far becomes the padding cell in front of the values. It is the last
        // empty cell, or the "n" cell itself when getLCount is 1 or less, since a count of 0 or
        // less adds no empty cells.
        row.last().cellViewt = CellViewType.TRP
        row.last().borderType = this.findBorderType("tr padding")
        (dict["v"] as? ArrayList<Map<String, Any?>>)?.let {
            row.addAll(getCells(it, CellViewType.TR, "tr"))
        }

        if (count > 0) {
            // count is the Summary span. This marks the cell just before the last count cells,
            // i.e. the boundary where the Summary columns begin. getOrNull ignores a span larger
            // than the row.
            row.getOrNull(row.size - (count + 1))?.let {
                it.cellViewt = CellViewType.TRP
                it.borderType = this.findBorderType("tr padding")
            }
        }

        // The final cell is marked again because the value cells added after the first marking
        // replaced it as the last one.
        row.last().cellViewt = CellViewType.TRP
        row.last().borderType = this.findBorderType("tr padding")

        return row

    }

    /**
     * Each map gives one cell: "ov" becomes actualName and "fv" becomes displayName, with "" when
     * absent or not a string. Tokens in "sv" are applied as formatting, while view and border type
     * come from the caller, never from the tokens.
     */
    fun getCells(
        dicts: ArrayList<Map<String, Any?>>, type: CellViewType, borderString: String
    ): ArrayList<CellProperty> {
        var row: ArrayList<CellProperty> = arrayListOf()
        for (data in dicts) {
            var cell = CellProperty()
            cell.actualName = data["ov"] as? String ?: ""
            cell.displayName = data["fv"] as? String ?: ""
            (data["sv"] as? String)?.let { conditional ->
                setConditionalFormat(conditional.split(" "), cell)
            }
            cell.cellViewt = type
            cell.borderType = this.findBorderType(borderString)
            row.add(cell)
        }

        return row
    }

    /**
     * Tokens are handled left to right. A token is skipped when blank or up to three characters
     * long; otherwise its first three characters pick the rule map and the rest is the id, so
     * "FID12" calls setRowProperty("12"). Unknown prefixes are ignored. setIconProperty builds on
     * a formattedDisplayName set by an earlier FID token, while setTextProperty changes only
     * displayName, so a TID after an FID does not reach formattedDisplayName.
     */
    private fun setConditionalFormat(cellFormatArray: List<String>, cell: CellProperty) {
        for (formatIds in cellFormatArray) {
            if (formatIds.isBlank() || formatIds.length <= 3) {
                continue
            }

            formatIds.substring(0, 3).let { condition ->
                formatIds.substring(3).let { conditionId ->

                    when (condition) {
                        "FID" -> {
                            this.setRowProperty(conditionId, cell)
                        }

                        "KID" -> {
                            this.setIconProperty(conditionId, cell)
                        }

                        "TID" -> {
                            this.setTextProperty(conditionId, cell)
                        }

                        else -> {

                        }
                    }

                }
            }
        }

    }

    private fun setRowProperty(id: String, cell: CellProperty) {
        // An unknown id leaves the cell unchanged. Otherwise formattedDisplayName is rebuilt from
        // displayName, so formatting from any earlier FID or KID token on this cell is lost.
        val property = this.formatProperty[id] ?: return
        // The colour text may be "null" when its source slot was missing. A parse failure gives
        // null, which means no span is applied and the cell's fontColor is left as it was.
        val fontColor: Int? = try { Color.parseColor(property.fontColor) } catch (ex: Exception) { null }
        val spannableString = SpannableStringBuilder()
        val fontColorSpan = fontColor?.let { ForegroundColorSpan(it) }
        var startIndex = spannableString.length
        // Display text is parsed as HTML and the whole result is coloured when a font colour is
        // set. formattedDisplayName is replaced, not merged.
        spannableString.append(Html.fromHtml(cell.displayName, Html.FROM_HTML_MODE_COMPACT))
        // The builder starts empty, so startIndex is 0 and the span covers all of the converted
        // text.
        fontColorSpan?.let { spannableString.setSpan(it, startIndex, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        cell.formattedDisplayName = SpannedString(spannableString)

        fontColor?.let { cell.fontColor = it }
        // When the background colour cannot be parsed, the failure is logged and the cell keeps
        // its previous background.
        try {
            cell.backgroundColor = Color.parseColor(property.cellBgColor)
        } catch (ex: Exception) {
            DashboardLogger.e("Pivot Color", "Invalid Color Code")
        }
        // This overwrites the cell's alignment even when the rule's code was not 1 to 3, which
        // leaves it null.
        cell.alignment = property.textAlignment
    }

    private fun setTextProperty(id: String, cell: CellProperty) {
        val property = this.textStyleProperty[id] ?: return

        val prefixText = property.prefixText
        val textReplacement = property.textReplacement ?: cell.displayName
        val suffixValue = property.suffixText

        // Parts are joined with single spaces even when empty. For example, an empty prefix, no
        // replacement, displayName "42" and suffix "%" give " 42 %". A textReplacement replaces
        // the value completely.
        cell.displayName = "$prefixText $textReplacement $suffixValue"
        // When neither bold nor italic is set, textStyle keeps whatever it already had.
        if (property.isBold && property.isItalic) {
            cell.textStyle = Typeface.BOLD_ITALIC
        } else if (property.isBold) {
            cell.textStyle = Typeface.BOLD
        } else if (property.isItalic) {
            cell.textStyle = Typeface.ITALIC
        }

    }

    private fun setIconProperty(id: String, cell: CellProperty) {
        val property = this.iconProperty[id] ?: return
        // The icon is combined with the styled text from an earlier FID token when one exists and
        // is non-empty. Otherwise it uses displayName converted from HTML.
        val displayName = cell.formattedDisplayName?.let {
            if (it.length > 0) it else Html.fromHtml(cell.displayName, Html.FROM_HTML_MODE_COMPACT)
        } ?: run {
            Html.fromHtml(cell.displayName, Html.FROM_HTML_MODE_COMPACT)
        }

        val spannableString = SpannableStringBuilder()

        val color: Int? = try { Color.parseColor(property.iconColor) } catch (ex: Exception) { null }
        val fontColorSpan = color?.let { ForegroundColorSpan(it) }
        val startIndex = spannableString.length
        // The icon field is put into an HTML hex character reference after "&#x", and the
        // resulting characters are tinted with iconColor when that colour parses.
        spannableString.append(Html.fromHtml("&#x${property.icon}", Html.FROM_HTML_MODE_LEGACY))
        fontColorSpan?.let { spannableString.setSpan(it, startIndex, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        val iconChar = SpannedString(spannableString)
        val alignment = property.iconAlign
        // The icon joins the text when placeNearBy is true or null and iconOption is not 2. Left
        // puts the icon before the text and Right puts it after. Any other alignment, including
        // Center and null, keeps only the icon, with a centre alignment span over its first
        // character, and the text is left out.
        if ((property.placeNearBy ?: true) && property.iconOption != 2) {
            val textSpan = SpannableStringBuilder()
            when (alignment) {
                Textalignment.Left -> {
                    textSpan.append(iconChar)
                    textSpan.append(displayName)
                }

                Textalignment.Right -> {
                    textSpan.append(displayName)
                    textSpan.append(iconChar)
                }

                else -> {
                    textSpan.append(iconChar)
                    val alignmentSpan = AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER)
                    textSpan.setSpan(alignmentSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            }
            cell.formattedDisplayName = SpannedString(textSpan)

        } else {
            // Here the icon and its alignment are stored separately on the cell, and
            // formattedDisplayName is left as it was.
            cell.iconAlign = alignment
            cell.iconChar = iconChar
        }

    }

    /**
     * Builds one leaf row: the node's "n" cell as DL, then its "v" values as DR. The suffix picks
     * the border: "bottomLine" gives "dL bottomLine" and "dR bottomLine", both C, while "" gives
     * "dL " and "dR ", both A.
     */
    fun getCells(dict: Map<String, Any?>, borderString: String): ArrayList<CellProperty> {
        var row: ArrayList<CellProperty> = arrayListOf()
        row.add(
            this.prepareCell(
                dict["n"] as? Map<String, Any?>, CellViewType.DL, "dL $borderString"
            )
        )

        (dict["v"] as? ArrayList<Map<String, Any?>>)?.let {
            row.addAll(getCells(it, CellViewType.DR, "dR $borderString"))
        }
        return row
    }

    /**
     * Returns false only for a leaf: an empty map, a map with just "n" or just "v", or a map with
     * both and nothing else. For example, a map with "n" and "v" gives false, one with "0" and "n"
     * gives true, and one with only "0" gives true. A key whose value is null counts as absent for
     * the "n" and "v" checks.
     */
    fun hasDepth(dataText: Map<String, Any?>): Boolean {
        return (dataText.keys.size > 2 || (dataText["n"] == null || dataText["v"] == null) && dataText.keys.size > 1 || dataText["n"] == null && dataText["v"] == null && dataText.keys.isNotEmpty())

    }

    /**
     * A null dict gives a blank cell of the requested type and border. getRows uses such cells to
     * indent child rows under their parent's cell.
     */
    fun prepareCell(dict: Map<String, Any?>?, type: CellViewType, borderString: String): CellProperty {
        var cell = CellProperty()

        cell.cellViewt = type
        cell.actualName = (dict?.get("ov") as? String?) ?: ""
        cell.displayName = (dict?.get("fv") as? String?) ?: ""
        (dict?.get("sv") as? String?)?.let { conditional ->
            setConditionalFormat(conditional.split(" "), cell)

        }

        cell.borderType = this.findBorderType(borderString)
        return cell

    }

    /**
     * Counts nesting levels by following only the "0" child, stopping at the first node that
     * hasDepth would call a leaf. For example, a root with "0", "n" and "v", whose "0" child has
     * the same shape, whose own "0" child has only "n" and "v", gives 2. A missing or non-map "0"
     * child counts as an empty node and stops the walk.
     */
    fun getLCount(dict: Map<String, Any?>): Int {
        var column = 0
        var modDict: Map<String, Any?>? = dict
        while (true) {
            val keyCount = modDict?.keys?.size ?: 0

            if (keyCount <= 2 && !(modDict?.get("v") == null && keyCount > 1) && !(modDict?.get("n") == null && keyCount > 1) && (modDict?.get("n") != null || modDict?.get("v") != null || keyCount <= 0)
            ) {
                break
            }
            column += 1
            modDict = modDict?.get("0") as? Map<String, Any?>

        }
        return column
    }

    /**
     * Builds a summary row: the node's "n" cell as SL, getLCount empty SL cells, then the "v"
     * values typed SR. Every cell uses the "sL" border, which findBorderType maps to C.
     */
    fun getSummarryRow(dict: Map<String, Any?>): ArrayList<CellProperty> {
        var row: ArrayList<CellProperty> = arrayListOf()
        row.add(this.prepareCell(
            dict["n"] as? Map<String, Any?>, CellViewType.SL, "sL"
        ))
        row.addAll(getEmptyCells(getLCount(dict), CellViewType.SL, "sL"))
        (dict["v"] as? ArrayList<Map<String, Any?>>)?.let {
            row.addAll(getCells(it, CellViewType.SR, "sL"))
        }
        return row
    }

    fun getEmptyCells(
        count: Int, type: CellViewType, borderString: String
    ): ArrayList<CellProperty> {
        val row: ArrayList<CellProperty> = arrayListOf()
        // A count of zero or less gives an empty list, because the range is then empty.
        for (i in 0 until count) {
            var cell = CellProperty()
            cell.actualName = ""
            cell.displayName = ""
            cell.cellViewt = type
            cell.borderType = this.findBorderType(borderString)
            row.add(cell)
        }
        return row
    }

    /**
     * Returns the rows for one tree node. A leaf gives one row. A node whose "0" child is itself
     * an inner node recurses into each numbered child and indents their rows. A node whose "0"
     * child is a leaf builds one row per child directly. Calls within this class always pass level
     * 1.
     */
    fun getRows(dict: Map<String, Any?>, level: Int): ArrayList<ArrayList<CellProperty>> {
        val rows: ArrayList<ArrayList<CellProperty>> = arrayListOf()
        if (hasDepth(dict)) {
            // True when the "0" child is itself an inner node. When "0" is missing or not a map,
            // neither branch runs and an empty list is returned.
            if (dict["0"] is Map<*, *> && (dict["0"] as? Map<String, Any?> ?: mapOf()).keys.size > 2 || (dict["0"] as? Map<String, Any?> ?: mapOf())["v"] == null && (dict["0"] as? Map<String, Any?> ?: mapOf()).keys.size > 1 || (dict["0"] as? Map<String, Any?> ?: mapOf())["n"] == null && (dict["0"] as? Map<String, Any?> ?: mapOf()).keys.size > 1 || (dict["0"] as? Map<String, Any?> ?: mapOf())["n"] == null && (dict["0"] as? Map<String, Any?> ?: mapOf())["v"] == null && (dict["0"] as? Map<String, Any?> ?: mapOf()).keys.isNotEmpty()) {
                // Children are read as "0" up to subcount - 1, so numbered keys must run without
                // gaps from "0". Entries that are not maps are skipped.
                val subcount: Int = subRowCount(dict)

                for (i in 0 until subcount) {
                    (dict[i.toString()] as? Map<String, Any?>)?.let {
                        rows.addAll(getRows(it, 1))
                    }
                }

                // Only the first child row gets the node's "n" cell, and every other row gets a
                // blank DL cell, so the parent occupies one column. For example, three child rows
                // become [n, row0], [blank, row1] and [blank bottomLine, row2]. If "n" is not a
                // map, the rows are left unprefixed.
                if (rows.size > 0) {
                    (dict["n"] as? Map<String, Any?>)?.let {
                        val nRow =
                            this.prepareCell(it, CellViewType.DL, if (rows.size == 1) "dL bottomLine" else "dL")

                        var row: ArrayList<CellProperty> = arrayListOf()
                        row.add(nRow)
                        row.addAll(rows[0])
                        rows[0] = row
                        for (index in 1 until rows.size) {
                            val row =
                                this.prepareCell(
                                    null,
                                    CellViewType.DL,
                                    if (index + 1 == rows.size && level == 1) "dL bottomLine" else "dL"
                                )

                            var newRow: ArrayList<CellProperty> = arrayListOf()

                            newRow.add(row)
                            newRow.addAll(rows[index])
                            rows[index] = newRow
                        }
                    }
                }

                // A summary row for this node follows its child rows when the node holds both "n"
                // and "v".
                if (dict["n"] != null && dict["v"] != null) {
                    rows.add(getSummarryRow(dict))
                }
            } else if (dict["0"] is Map<*, *>) {
                (dict["0"] as? Map<String, Any?>)?.let { groupDict ->
                    val subcount = subRowCount(dict)
                    // The first row is this node's "n" cell followed by the "0" child's "n" cell
                    // and values. Each later child row starts with level blank DL cells, so it
                    // lines up under the parent column. The bottom-line border goes on the last
                    // child's row, or on the first row when subcount is 1.
                    var nRow: ArrayList<CellProperty> = arrayListOf()
                    nRow.add(
                        this.prepareCell(
                            dict["n"] as? Map<String, Any?>, CellViewType.DL,
                            if (subcount == 1) "dL bottomLine" else "dL"
                        )

                    )
                    nRow.addAll(
                            this.getCells(
                                groupDict, if (subcount == 1) "bottomLine" else ""
                            )
                            )
                    rows.add(nRow)
                    for (index in 1 until subcount) {
                        (dict[index.toString()] as? Map<String, Any?>)?.let {
                            val rowCell = this.getCells(
                                it, if (subcount == index + 1) "bottomLine" else ""
                            )
                            // This local value shadows the level parameter; the number of blank
                            // cells comes from the parameter.
                            val level =
                                this.getEmptyCells(level, CellViewType.DL, if (subcount == index + 1) "dL bottomLine" else "dL")
                            level.addAll(rowCell)

                            rows.add(level)

                        }
                    }
                    if (dict["n"] != null && dict["v"] != null) {

                        rows.add(getSummarryRow(dict))
                    }
                }
            }
        } else {
            // A leaf node becomes a single row with a bottom line.
            rows.add(getCells(dict, "bottomLine"))
        }
        return rows
    }

    /**
     * Counts the keys other than "n" and "v". For example, a map with "0", "1", "n" and "v" gives
     * 2, and one with "0" and "n" gives 1. A key holding a null value is not subtracted.
     */
    fun subRowCount(dict: Map<String, Any?>): Int {
        var count = dict.keys.size
        if (dict["n"] != null) {
            count -= 1
        }
        if (dict["v"] != null) {
            count -= 1
        }
        return count
    }


    private fun Int.getFontAlignment(): Textalignment? {
        return when (this) {
            1 -> Textalignment.Left
            2 -> Textalignment.Center
            3 -> Textalignment.Right
            else -> null
        }

    }

    /**
     * An empty or unknown name falls back to PLAIN. The two date names give DATE only when
     * tableType is not "SummaryView" or "Pivot".
     */
    fun findTableDataType(type: String): TableDataType {

        return when (type) {
            "BOOLEAN" -> TableDataType.BOOLEAN
            "AUTO" -> TableDataType.AUTO
            "CURRENCY" -> TableDataType.CURRENCY
            "DATE_AS_DATE", "DATE" -> if (tableType == "SummaryView" || tableType == "Pivot") TableDataType.PLAIN else TableDataType.DATE
            "DECIMAL_NUMBER" -> TableDataType.DECIMAL_NUMBER
            "EMAIL" -> TableDataType.EMAIL
            "GEO" -> TableDataType.GEO
            "MULTI_LINE" -> TableDataType.MULTI_LINE
            "NUMBER" -> TableDataType.NUMBER
            "PERCENT" -> TableDataType.PERCENT
            "PLAIN" -> TableDataType.PLAIN
            "POSITIVE_NUMBER" -> TableDataType.POSITIVE_NUMBER
            "URL" -> TableDataType.URL
            else -> TableDataType.PLAIN
        }

    }

    /**
     * Parses the value with the fixed input pattern "dd MMM yyyy HH:mm:ss.SSS", then reuses the
     * same formatter with the requested pattern to format it. Both steps use the default locale. A
     * parse failure or an invalid output pattern throws, is caught, and gives "".
     */
    fun convertDateFormater(dateVal: String, toFprmat: String): String {
        var dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss.SSS")
        try {
            var date = dateFormat.parse(dateVal)
            date?.let {
                dateFormat.applyPattern(toFprmat)
                return dateFormat.format(it)
            }
        } catch (ex: Exception) {

        }
        return ""
    }

    /**
     * Substring checks run in order and the first match wins, so "tr padding" must be checked
     * before "tr". Anything unmatched gives None. Data-row parsers pass only the first
     * space-separated token, so a token string starting "tr padding" arrives here as "tr" and
     * gives TR.
     */
    fun getCellViewType(celltype: String): CellViewType {
        if (celltype.contains("groupCell")) {
            return CellViewType.GC
        } else if (celltype.contains("sectionHeader")) {
            return CellViewType.SH
        } else if (celltype.contains("dL")) {
            return CellViewType.DL
        } else if (celltype.contains("dR")) {
            return CellViewType.DR
        } else if (celltype.contains("sR")) {
            return CellViewType.SR
        } else if (celltype.contains("sL")) {
            return CellViewType.SL
        } else if (celltype.contains("groupColStartCell")) {
            return CellViewType.GC
        } else if (celltype.contains("groupSummary")) {
            return CellViewType.GS
        } else if (celltype.contains("groupSumPrevRowExists")) {
            return CellViewType.GS
        } else if (celltype.contains("tr padding")) {
            return CellViewType.TRP
        } else if (celltype.contains("tr")) {
            return CellViewType.TR
        } else {
            return CellViewType.None
        }
    }

    /**
     * Order decides overlaps: "groupCellEnd" comes before "groupCell", the bottomLine forms before
     * plain "dL" and "dR", and "tr padding" before "tr". For example, "dL bottomLine" gives C, "dL
     * " gives A, "tr padding" gives F, "tr" gives D, and unknown text gives C.
     */
    fun findBorderType(type: String): CellBorderType {
        if (type.contains("groupCellEnd")) {
            return CellBorderType.C
        } else if (type.contains("groupCell")) {
            return CellBorderType.A
        } else if (type.contains("sectionHeader")) {
            return CellBorderType.E
        } else if (type.contains("dL bottomLine")) {
            return CellBorderType.C
        } else if (type.contains("dR bottomLine")) {
            return CellBorderType.C
        } else if (type.contains("dL")) {
            return CellBorderType.A
        } else if (type.contains("dR")) {
            return CellBorderType.A
        } else if (type.contains("sR")) {
            return CellBorderType.C
        } else if (type.contains("sL")) {
            return CellBorderType.C
        } else if (type.contains("groupColStartCell")) {
            return CellBorderType.C
        } else if (type.contains("groupSummary")) {
            return CellBorderType.C
        } else if (type.contains("groupSumPrevRowExists")) {
            return CellBorderType.C
        } else if (type.contains("tr padding")) {
            return CellBorderType.F
        } else if (type.contains("tr")) {
            return CellBorderType.D
        } else {
            return CellBorderType.C
        }
    }


}
