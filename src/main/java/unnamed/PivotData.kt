/*
 * Holds one row's data: its id and label cell, its value cells, position, sub-total flag,
 * row-number cell, expansion flag, several cell layouts and its bottom-border settings. Properties
 * with defaults may be absent from serialized input, but rowId, rowLabel, rowPosition and
 * isSubTotalRow must be present. copy can change only the layout fields. equals and toString read
 * all fourteen properties, and hashCode folds in all of them, taking rowHead through its row
 * number.
 */
package unnamed

import kotlinx.serialization.Serializable

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * drawBottom defaults to isSubTotalRow whenever it is not passed or is missing from input.
 */
@Serializable
class PivotData(
    val rowId: String,
    val rowLabel: PivotDataCell,
    val values: List<PivotDataCell> = emptyList(),
    val rowPosition: Int,
    val isSubTotalRow: Boolean,
    val rowHead: RowNo2 = RowNo2(),
    val isExpanded: Boolean = false,
    val cells: List<PivotCell> = emptyList(),
    val compactCells: List<PivotEntry>? = emptyList(),
    val dataAsRowCells: List<List<PivotEntry>> = emptyList(),
    val drawBottom: Boolean = isSubTotalRow,
    val drawBottomFrom: Int? = null,
    val dRowIndex: Int? = null,
    val finalRowOrder: Int = 0,
) {
    companion object {
        /**
         * One slot per constructor property, in declaration order (14 slots). Only values, cells,
         * compactCells and dataAsRowCells (slots 2, 7, 8 and 9) have lazily built serializers.
         * PUBLICATION lets concurrent first calls each run the factory, but all readers see one
         * stored result. Each factory is the plain lambda of its LazyFactory case (8-11).
         */
        val lazySerializers: kotlin.Array<Lazy<*>?> = kotlin.arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ElementListSerializer(PivotDataCell.serializer(), 0) },
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ElementListSerializer(PivotCell.serializer(), 0) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ElementListSerializer(PivotEntry.serializer(), 0) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ElementListSerializer(ElementListSerializer(PivotEntry.serializer(), 0), 0) },
            null,
            null,
            null,
            null
        )
    }

    /**
     * rowId, rowLabel, rowPosition, isSubTotalRow and finalRowOrder always carry over unchanged.
     * drawBottom keeps its current value and does not follow isSubTotalRow again.
     */
    fun copy(
        values: List<PivotDataCell> = this.values,
        rowHead: RowNo2 = this.rowHead,
        isExpanded: Boolean = this.isExpanded,
        cells: List<PivotCell> = this.cells,
        compactCells: List<PivotEntry>? = this.compactCells,
        dataAsRowCells: List<List<PivotEntry>> = this.dataAsRowCells,
        drawBottom: Boolean = this.drawBottom,
        drawBottomFrom: Int? = this.drawBottomFrom,
        dRowIndex: Int? = this.dRowIndex,
    ): PivotData {
        return PivotData(
            rowId, rowLabel, values, rowPosition, isSubTotalRow, rowHead, isExpanded,
            cells, compactCells, dataAsRowCells, drawBottom, drawBottomFrom, dRowIndex,
            finalRowOrder
        )
    }

    /**
     * True only when the id is exactly "gs" and the label's formatted value is empty.
     */
    fun isEmptyGsRow() = this.rowId == "gs" && rowLabel.formattedValue.isEmpty()

    /** The row's row-number cell (the pivot views' name for rowHead). */
    val rowHeader: RowNo2
        get() = rowHead

    /**
     * Compares all fourteen properties in declaration order. List fields compare element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PivotData) return false
        val that = other
        if (rowId != that.rowId) return false
        if (rowLabel != that.rowLabel) return false
        if (values != that.values) return false
        if (rowPosition != that.rowPosition) return false
        if (isSubTotalRow != that.isSubTotalRow) return false
        if (rowHead != that.rowHead) return false
        if (isExpanded != that.isExpanded) return false
        if (cells != that.cells) return false
        if (compactCells != that.compactCells) return false
        if (dataAsRowCells != that.dataAsRowCells) return false
        if (drawBottom != that.drawBottom) return false
        if (drawBottomFrom != that.drawBottomFrom) return false
        if (dRowIndex != that.dRowIndex) return false
        return finalRowOrder == that.finalRowOrder
    }

    /**
     * Chains each property as (running + hash) * 31, starting from rowId. finalRowOrder is added
     * last without a final multiply, and rowHead enters only through its rowNo.
     */
    override fun hashCode(): Int {
        val rowIdHash = rowId.hashCode() * 31
        val labelHash = (rowLabel.hashCode() + rowIdHash) * 31
        val valuesHash = HashUtils.hashList(values, labelHash, 31)
        val expandedHash = HashUtils.hashBoolean(
            TextUtils2.hashStringMixed(
                HashUtils.hashBoolean(StringUtils2.hashInt(rowPosition, valuesHash, 31), 31, isSubTotalRow),
                31,
                rowHead.rowNo
            ),
            31,
            isExpanded
        )
        val cellsHash = HashUtils.hashList(cells, expandedHash, 31)
        val compact = compactCells
        // A null compactCells adds 0 while an empty list adds 1, so null and empty hash
        // differently.
        val compactHash = (cellsHash + (compact?.hashCode() ?: 0)) * 31
        val bottomHash = HashUtils.hashBoolean(HashUtils.hashList(dataAsRowCells, compactHash, 31), 31, drawBottom)
        val fromHash = (bottomHash + (drawBottomFrom?.hashCode() ?: 0)) * 31
        val indexHash = (fromHash + (dRowIndex?.hashCode() ?: 0)) * 31
        // Int.hashCode is the value itself, so finalRowOrder is added unchanged.
        return finalRowOrder.hashCode() + indexHash
    }

    override fun toString(): String {
        // The output starts with "Row(" rather than the class name.
        val builder = StringBuilder("Row(rowId=")
        builder.append(rowId)
        builder.append(", rowLabel=")
        builder.append(rowLabel)
        builder.append(", values=")
        builder.append(values)
        builder.append(", rowPosition=")
        builder.append(rowPosition)
        builder.append(", isSubTotalRow=")
        builder.append(isSubTotalRow)
        builder.append(", rowHead=")
        builder.append(rowHead)
        builder.append(", isExpanded=")
        builder.append(isExpanded)
        builder.append(", cells=")
        builder.append(cells)
        builder.append(", compactCells=")
        builder.append(compactCells)
        builder.append(", dataAsRowCells=")
        builder.append(dataAsRowCells)
        builder.append(", drawBottom=")
        builder.append(drawBottom)
        builder.append(", drawBottomFrom=")
        builder.append(drawBottomFrom)
        builder.append(", dRowIndex=")
        builder.append(dRowIndex)
        builder.append(", finalRowOrder=")
        builder.append(finalRowOrder)
        builder.append(")")
        return builder.toString()
    }

    /**
     * Counts the commas in rowId one character at a time, e.g. "a,b,c" gives 2 and an empty id
     * gives 0.
     */
    fun countCommas():Int {
        var index = 0
        var count = 0
        while (true) {
            val text: CharSequence = rowId
            if (index >= text.length) return count
            if (text[index] == ',') count++
            index++
        }
    }

    /**
     * Returns rowId up to, but not including, the comma index that StringUtils.indexOf reports, or
     * null when that index is negative. An index of 0 gives an empty string, not null.
     */
    fun getFirstSegment(): String? {
        val id = rowId
        val commaIndex = StringUtils.indexOf(id, ',', 0, 6)
        if (commaIndex < 0) return null
        return id.substring(0, commaIndex)
    }
}
