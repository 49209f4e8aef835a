/*
 * Serializable table cell with an optional visual type, subtype and primary value plus a title
 * flag. Every field has a default, so any key may be missing from the input. Equality compares all
 * four fields, with primaryValue checked through WidgetPrimaryValue2.equals, so nested contents
 * decide the result.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class WhyTableCell(
    val visualType: String? = null,
    val visualSubType: String? = null,
    val primaryValue: WidgetPrimaryValue2? = null,
    val isTitleWidget: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhyTableCell) return false

        if (visualType != other.visualType) return false
        if (visualSubType != other.visualSubType) return false
        if (primaryValue != other.primaryValue) return false
        if (isTitleWidget != other.isTitleWidget) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visualType?.hashCode() ?: 0
        result = 31 * result + (visualSubType?.hashCode() ?: 0)
        result = 31 * result + (primaryValue?.hashCode() ?: 0)
        // Boolean hashes to 1231 for true and 1237 for false, so a cell with all nulls and false
        // hashes to 31*(31*(31*0+0)+0)+1237 = 1237.
        result = 31 * result + (isTitleWidget.hashCode())
        return result
    }

    override fun toString(): String {
        return "ZDWhyTableCell(visualType=$visualType, visualSubType=$visualSubType, primaryValue=$primaryValue, isTitleWidget=$isTitleWidget)"
    }
}
