/*
 * Serializable wrapper around one columns value; equality, hash code and string form all derive
 * from that value alone.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class AskChartColumns(val columns: AskZiaChartColumns) {
    companion object {}

    override fun equals(other: Any?): Boolean {
        // The identity check returns early before columns are compared, and any
        // non-AskChartColumns argument, including null, compares unequal.
        if (this === other) {
            return true
        }
        else if (other !is AskChartColumns) {
            return false
        }
        else if (columns != other.columns) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return columns.hashCode()
    }

    override fun toString(): String {
        return "ZDAskZiaChartViewInto(columns=" + columns + ")"
    }
}
