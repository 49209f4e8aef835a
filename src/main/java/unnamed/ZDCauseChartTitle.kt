/*
 * Serializable chart title text with a bold flag, compared and hashed by both fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ZDCauseChartTitle(val value: String? = null, val isBold:Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZDCauseChartTitle) return false

        if (value != other.value) return false
        if (isBold != other.isBold) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, so ZDCauseChartTitle() hashes to 0 * 31 + 1237 = 1237.
        var result = value.hashCode()
        result = 31 * result + isBold.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZDCauseChartTitle(value=$value, isBold=$isBold)"
    }
}
