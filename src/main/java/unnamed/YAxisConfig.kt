/*
 * Serializable table-axis entry whose text() is the column name, with equality and hashing over
 * all five properties.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class YAxisConfig(val summary: Boolean = false, val vciKey: String = "", val id: String = "", val colName: String = "", val yIDX: Int = -1) :
    TableAxisConfig() {

    override fun text(): String = colName

    /**
     * Compares all five properties. Instances of any other TableAxisConfig type never equal this
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YAxisConfig) { return false }

        if (summary != other.summary) return false
        if (vciKey != other.vciKey) return false
        if (id != other.id) return false
        if (colName != other.colName) return false
        if (yIDX != other.yIDX) return false

        return true
    }

    /**
     * Combines the same five properties in the same order, each step multiplying by 31, so equal
     * instances always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = summary.hashCode()
        result = 31 * result + vciKey.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + colName.hashCode()
        result = 31 * result + yIDX.hashCode()
        return result
    }

    override fun toString(): String {
        return "YAxisConfig(summary=$summary, vciKey=$vciKey, id=$id, colName=$colName, yIDX=$yIDX)"
    }

}
