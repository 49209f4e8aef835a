/*
 * Serializable bundle of an optional label, data and kpi, each defaulting to null. equals and
 * hashCode defer to those three types' own equals and hashCode, so two instances match only as far
 * as those classes define value equality.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class WidgetPrimaryValue2(
    val label: WidgetLabel2? = null,
    val data: WidgetData2? = null,
    val kpi: WidgetKpi? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetPrimaryValue2) return false

        if (label != other.label) return false
        if (data != other.data) return false
        if (kpi != other.kpi) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (kpi?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZDWidgetPrimaryValue(label=$label, data=$data, kpi=$kpi)"
    }
}
