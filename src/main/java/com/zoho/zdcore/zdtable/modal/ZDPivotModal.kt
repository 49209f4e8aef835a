/*
 * Holds a serializable pivot table model and renders it as plain text. Its JSON properties carry
 * structure, formatting, sorting and subtotal settings, along with the row tree in pivotData.
 * printTable prints the column headers and then flattens that tree through prepareRows and
 * prepareSubRows, which recurse into each row's sub rows one level deeper. It appends the grand
 * summary last and pads every cell using colMaxLength.
 */
package com.zoho.zdcore.zdtable.modal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * Every property has a default, so JSON missing any key still decodes. Some properties read from
 * renamed keys, such as pivotData from dataTextNew and zafDetails from zaf.
 */
@Serializable
data class ZDPivotModal(
    val structDet: PivotStructDetail? = null,
    val isShowMissingValueAllowed: Boolean = false,
    val colMaxLength: List<Int> = emptyList(),
    val allowedMissValColInXAxis : List<String> = emptyList(),
    val allowedMissValColInYAxis: List<String> = emptyList(),

    val keyVsColValIndexPosMap : List<String> = emptyList(),
    val keyInOrder: List<String> = emptyList(),
    val valueInfos: Map<String, ValueInfo> = emptyMap(),
    val colInfos: Map<String, ColInfo> = emptyMap(),
    val condFormat: ConditionalFormats? = null,
    val sortInfoClient : Map<String,ColInfo> = emptyMap(),
    val resetSort: Boolean = false,
    @SerialName("PVTColHead")
    val pvtColHead: List<JsonArray> = emptyList(),
    val subTotalConfig : SubTotalConfig = SubTotalConfig(),

    val dataBarEnablingMap: Map<String, Boolean>? = null,
    val minmaxMap: Map<String, List<Double>>? = null,
    val sparkLineFormatObject: Map<String, kotlinx.serialization.json.JsonElement> = emptyMap(),

    @SerialName("dataTextNew")
    val pivotData: ZDPivotData? = null,

    @SerialName("zaf")
    val zafDetails: ZAFDetails? = null,
    val zaProp: ZAProp? = null,
    @SerialName("PVCritProp")
    val pvCritProp : List<PivotCritProp>? = null
): ZDCommonTable() {

    @Serializable
    data class ConditionalFormats(
        val formatRows: List<FormatRow> = emptyList(),
        val kpiRows: List<KPIRow> = emptyList(),
        val textFuncRowsList: List<TextFunctionRow> = emptyList()
    ) {
        /**
         * Encoded and decoded by FormatRowSerializer instead of the generated serializer, so its
         * JSON shape is set there.
         */
        @Serializable(with = FormatRowSerializer::class)
        data class FormatRow(
            val fid: String,
            val fontCol: String,
            val bgCol: String? = null,
            val alignment: String? = null,
        )

        @Serializable
        data class TextFunctionRow(
            val tfId: String = "",
            val textBold: Boolean = false,
            val textItalic: Boolean = false
        )

        @Serializable
        data class KPIRow(
            val kpiId: String,
            val kpiIcon: String,
            val iconColor: String,
            val iconOption: String,
            val iconPlacement: Boolean,
            val iconAlign: String
        )
    }

    /**
     * Each of the four Ints is a position code, decoded on read by Position.getValue; the default
     * 0 hides every total.
     */
    @Serializable
    data class SubTotalConfig(
        val rs: Int = 0,
        val rg: Int = 0,
        val cs: Int = 0,
        val cg: Int = 0
    ) {enum class Position(val value: Int) {
        /**
         * The enum values do not follow declaration order, so positions must be looked up through
         * getValue or value, never ordinal.
         */
        HIDE(0), RIGHT(4), LEFT(3), TOP(2), BOTTOM(1);

        val isHidden: Boolean get() = this == HIDE

        val isShown: Boolean get() = this != HIDE

        companion object {
            /**
             * Maps codes 1 to 4 to their positions; 0 and any other value, such as 7 or -1, fall
             * back to HIDE, so unknown codes never throw.
             */
            fun getValue(value: Int) = when (value) {
                1 -> BOTTOM
                2 -> TOP
                3 -> LEFT
                4 -> RIGHT
                else -> HIDE
            }
        }
    }

        /**
         * cs gives the subtotal position; for cs = 3 this returns LEFT, and for cs = 9 it returns
         * HIDE.
         */
        val subTotalPosition: Position get() = Position.getValue(cs)

        val grandTotalPosition: Position get() = Position.getValue(cg)

        val rowSummary: Position get() = Position.getValue(rs)

        val rowGrandSummary: Position get() = Position.getValue(rg)
    }

    @Serializable
    data class ColInfo(
        val so : Int,
        val si : Int
    )

    @Serializable
    data class ValueInfo(
        val key: String,
        val displayName: String,
        val type: String,
        val alignment : String,
        val valPos: Int,
        val currency: String? = null
    )

    /**
     * Flattens each sub row at the given level in the map's iteration order, concatenating the row
     * lists they return.
     */
    private fun prepareSubRows(zdPivotModal: ZDPivotData.Row, isCompact: Boolean, level: Int): List<List<String>> {
        val rowAsList: MutableList<List<String>> = mutableListOf()
        zdPivotModal.subRows.values.forEach {
            rowAsList += prepareRows(it, isCompact, level)
        }
        return rowAsList
    }

    // Sub rows come before their parent row; in non-compact mode the first sub row carries the parent label at its level
    private fun prepareRows(zdPivotModal: ZDPivotData.Row, isCompact: Boolean, level: Int): List<List<String>> {
        val rowAsList: MutableList<List<String>> = mutableListOf()
        val cellsAsList: MutableList<String> = mutableListOf()
        var labelIndent = ""
        // Compact mode puts the label in one cell indented by two spaces per level, so level 2
        // gives four spaces; otherwise the label follows level empty cells.
        if (isCompact) {
            repeat(level) {
                labelIndent += "  "
            }
            cellsAsList.add("$labelIndent${zdPivotModal.rowLabel.fv}")
        } else {
            repeat(level) {
                cellsAsList.add("")
            }
            cellsAsList.add(zdPivotModal.rowLabel.fv)
        }
        cellsAsList.addAll(zdPivotModal.values.map { it.fv })
        val subRow: MutableList<List<String>> = prepareSubRows(zdPivotModal, isCompact, level + 1).toMutableList()
        // Sub rows were built one level deeper, leaving an empty cell at index level, which is
        // filled with this row's label. For parent A with sub row B, this turns ["", B, ...] into
        // [A, B, ...]. Copying to a mutable list and writing it back leaves the list returned by
        // the recursion untouched.
        if (!isCompact) subRow.getOrNull(0)?.toMutableList()?.let { row -> row[level] = zdPivotModal.rowLabel.fv; subRow[0] = row }
        rowAsList.addAll(subRow)
        rowAsList.add(cellsAsList)
        return rowAsList
    }

    fun printTable() {

        // Indentation is compact only when the grid props are the Analysis variant with
        // compactIndent equal to 1; any other props give false.
        val compactIndent: Boolean = when (newGridProps as? ZDTableGridProps.Analysis) {
            null -> false
            else -> ((newGridProps as? ZDTableGridProps.Analysis)?.compactIndent == 1)
        }

        // When visibleColsAlone is set, hidden columns are dropped unless they are grouped.
        val visibleColHeaders: List<ZDTableColHeader> = if(visibleColsAlone.not()) colHead else colHead.filter { it.isVisible or it.grouped }.toMutableList()
        visibleColHeaders.map {
            val columnHeader = "| ${it.displayName} |"
            print(columnHeader)
        }

        println()

        val rowAsList = mutableListOf<List<String>>()
        pivotData?.rows?.values?.forEach {
            rowAsList.addAll(prepareRows(it, compactIndent, 0))
        }

        // The grand summary is one flat row with no sub rows, added after all other rows.
        pivotData?.grandSummary?.let {
            val cellsAsList = mutableListOf<String>()
            cellsAsList.add(it.rowLabel.fv)
            cellsAsList.addAll(it.values.map { cell -> cell.fv })
            rowAsList.add(cellsAsList)
        }

        // Each width is widened by five. Cells are padded by their position, so a row with more
        // cells than colMaxLength has entries throws IndexOutOfBoundsException.
        val finalMaxLength = colMaxLength.map { it + 5 }
        rowAsList.forEachIndexed { index, row ->
            print("|")
            row.forEachIndexed { index, cellValue ->
                val value = cellValue.padEnd(finalMaxLength[index])
                print(" $value |")
            }
            // Ends each row with its 1-based number in the flattened order.
            println("${index + 1} |")
        }
    }
}
