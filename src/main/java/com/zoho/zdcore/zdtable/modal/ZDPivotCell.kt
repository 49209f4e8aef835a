package com.zoho.zdcore.zdtable.modal

/**
 * Sealed, so the when in displayText must cover every subclass and fails to compile until a new
 * subclass gets a branch there. Subclasses that override styleName have their property getter
 * return the override, not the value passed to this constructor.
 */
sealed class ZDPivotCell(open val styleName: ZDCellStyleName) {
    val isSparkLine: Boolean
        get() = this is SparkLineCell

    /**
     * Only SubTotalCell and RowDataCell can report true; every other cell type never shows an
     * expand control.
     */
    val shouldShowExpand: Boolean
        get() = when (this) {
            is SubTotalCell -> this.isExpandable
            is RowDataCell -> this.isExpandable
            else -> false
        }

    data class ColumnHeader(
        val data: ZDTableColHeader
    ) : ZDPivotCell(ZDCellStyleName.colHeadR) {

    }

    data class RowHeader(
        val data: ZDTableColHeader
    ) : ZDPivotCell(ZDCellStyleName.colHeadL) {

    }

    data class DataCell(
        val data: ZDPivotData.Cell, // The raw data cell,
        val level: Int, // Nesting level for multi-dimensional pivots
    ) : ZDPivotCell(ZDCellStyleName.dR) {

    }

    data class DataAsRowCell(
        val data: PivotStructDetail.TextAxisConfig, // The raw data cell
        override val styleName: ZDCellStyleName = ZDCellStyleName.dL, // The style selected for rendering
    ) : ZDPivotCell(styleName)


    data class RowDataCell(
        val data: ZDPivotData.Cell, // The raw data cell
        val level: Int, // Nesting level for multi-dimensional pivots
        val isExpandable: Boolean = false, // Whether this cell has children to expand
    ) : ZDPivotCell(ZDCellStyleName.dL)

    /**
     * styleName reads this overridden property, so a non-default style here takes effect even
     * though the base constructor always receives dR.
     */
    data class BarCell(
        val data: ZDPivotData.Cell, // The raw data cell,
        val level: Int, // Nesting level for multi-dimensional pivots
        val minMaxKey: String,
        override val styleName: ZDCellStyleName = ZDCellStyleName.dR, // The style resolved for rendering
    ) : ZDPivotCell(ZDCellStyleName.dR)

    data class SubTotalCell(
        val data: ZDPivotData.Cell, // The raw data cell
        val level: Int, // Nesting level for multi-dimensional pivots
        override val styleName: ZDCellStyleName = ZDCellStyleName.sL, // The style selected for rendering
        val isExpandable: Boolean=false, // Whether this cell has children to expand
        val isSubTotalBottom: Boolean = false // Whether the subtotal line sits below its rows
    ) : ZDPivotCell(styleName)

    data class TotalCell(
        val data: ZDPivotData.Cell, // The raw data cell
        val level: Int, // Nesting level for multi-dimensional pivots
        override val styleName: ZDCellStyleName = ZDCellStyleName.tL
    ) : ZDPivotCell(styleName)

    data class CustomCell(
        val displayValue: String,
        override val styleName: ZDCellStyleName,
    ) : ZDPivotCell(styleName)

    data class SparkLineCell(
        val data: ZDPivotData.Cell,
        val level: Int,
    ) : ZDPivotCell(ZDCellStyleName.dR)

    /**
     * data may be null; displayText is then an empty string.
     */
    data class GridHeaderCell(val data : ZDTableGridParams.ZDGridHeader?) : ZDPivotCell(
        ZDCellStyleName.colHeadR)

    // Text shown for the cell
    val displayText: String
        get() = when (this) {
            is ColumnHeader -> data.displayName
            is RowHeader -> data.displayName
            is GridHeaderCell -> data?.displayValue?:""
            is RowDataCell -> data.fv
            is DataCell -> data.fv
            is DataAsRowCell -> data.dispName
            is CustomCell -> displayValue
            is BarCell -> data.fv
            is SparkLineCell -> data.fv
            is SubTotalCell -> data.fv
            is TotalCell -> data.fv
        }
}
