/*
 * A serializable pivot cell for a spark line that passes its style and the data cell's sort value
 * up to PivotCell and is compared by its own four properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class SparkLineCell(
    public val level: Int,
    public val styleName: CellType,
    public val data: PivotDataCell,
    public val minMaxKey: String,
) : PivotCell(
    styleName,
    data.sortValue,
) {
    /**
     * Only the four properties declared here take part, with data checked first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SparkLineCell) return false
        if (this.data != other.data) return false
        if (this.level != other.level) return false
        if (this.minMaxKey != other.minMaxKey) return false
        if (this.styleName != other.styleName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // level is an Int, so it is added directly instead of through hashCode().
        result = 31 * result + level
        result = 31 * result + minMaxKey.hashCode()
        result = 31 * result + styleName.hashCode()
        return result
    }

    override fun toString(): String =
        "SparkLineCell(data=$data, level=$level, minMaxKey=$minMaxKey, styleName=$styleName)"

    public companion object
}
