/*
 * A serializable pivot cell that pairs a data cell with a nesting level, a min-max key and a
 * style, and hands the style and the data's sort value to PivotCell. Equality and hashing use all
 * four constructor fields, so two cells act as one key in sets and maps only when every field
 * matches.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class BarCell(
    val data: PivotDataCell,
    val level: Int,
    val minMaxKey: String,
    val styleName: CellType,
) : PivotCell(styleName, data.sortValue) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarCell) return false
        if (data != other.data) return false
        if (level != other.level) return false
        if (minMaxKey != other.minMaxKey) return false
        return styleName == other.styleName
    }

    /**
     * Hashes the same four fields that equals compares, combining them with the multiply-by-31
     * pattern, so cells that are equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + level
        result = 31 * result + minMaxKey.hashCode()
        result = 31 * result + styleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarCell(data=$data, level=$level, minMaxKey=$minMaxKey, styleName=$styleName)"
    }
}
