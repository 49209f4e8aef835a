/*
 * A row style made of an id, a height and column widths, with value equality; hashCode and
 * toString also account for two selection slots that are always null here.
 */
package unnamed

import kotlin.collections.List

class ZDTableRowStyle(@JvmField val rowId : String, @JvmField val height : Float, @JvmField val columnWidths : List<Float>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDTableRowStyle) return false

        if (rowId != other.rowId) return false
        // compareTo treats NaN heights as equal and treats 0.0 and -0.0 as different, which
        // matches how Float.hashCode behaves.
        if (height.compareTo(other.height) != 0) return false
        if (columnWidths != other.columnWidths) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + columnWidths.hashCode()
        // the always-null selectedColumn and selectedRow slots each add a factor of 31
        result = 961 * result
        return result
    }

    override fun toString(): String {
        return "ZDTableRowStyle(rowId=$rowId, height=$height, columnWidths=$columnWidths, selectedColumn=null, selectedRow=null)"
    }


}
