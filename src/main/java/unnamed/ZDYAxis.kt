/*
 * Describes one Y axis of a chart as a serializable value: title, position, data type, scale,
 * range limits, thresholds, series and category labels. Every property has a default, so an axis
 * can be built, or decoded, from only the fields that differ. equals, hashCode and toString are
 * written by hand, and all three cover the same fifteen properties, which keeps equal axes hashing
 * alike.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Nullable properties use null to mean "not set", which is separate from a value. For example,
 * categoriesData null is distinct from an empty list, and timeOperation defaults to "-" rather
 * than an empty string.
 */
@Serializable
class ZDYAxis(
    val title: String = "",
    val index: Int = 0,
    val dataType: AxisDataType = AxisDataType.None,
    val dataIndex: Int? = null,
    val reversed: Boolean? = null,
    val timeOperation: String = "-",
    val valueFormat: ValueFormat? = null,
    val scaleType: AxisScale = AxisScale.LINEAR,
    val isDiscrete: Boolean = false,
    val minRange: Double? = null,
    val maxRange: Double? = null,
    val thresholds: List<ThresholdItem> = emptyList(),
    val series: List<ZDYAxisSeries> = emptyList(),
    val showThreshold: Boolean = false,
    val categoriesData: List<String>? = null
) {

    override
    /**
     * Compares all fifteen properties in declaration order and returns false at the first
     * difference. The lists thresholds, series and categoriesData are compared by content and
     * order, not by identity.
     */
    fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZDYAxis) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (index != other.index) {
            return false
        }
        if (dataType != other.dataType) {
            return false
        }
        if (dataIndex != other.dataIndex) {
            return false
        }
        if (reversed != other.reversed) {
            return false
        }
        if (timeOperation != other.timeOperation) {
            return false
        }
        if (valueFormat != other.valueFormat) {
            return false
        }
        if (scaleType != other.scaleType) {
            return false
        }
        if (isDiscrete != other.isDiscrete) {
            return false
        }
        if (minRange != other.minRange) {
            return false
        }
        if (maxRange != other.maxRange) {
            return false
        }
        if (thresholds != other.thresholds) {
            return false
        }
        if (series != other.series) {
            return false
        }
        if (showThreshold != other.showThreshold) {
            return false
        }
        if (categoriesData != other.categoriesData) {
            return false
        }
        return true
    }

    override
    /**
     * Lists every property in declaration order; nested values and lists print through their own
     * toString.
     */
    fun toString(): String {
        return "ZDYAxis(title=" + title + ", index=" + index + ", dataType=" + dataType + ", dataIndex=" + dataIndex +
            ", reversed=" + reversed + ", timeOperation=" + timeOperation + ", valueFormat=" + valueFormat +
            ", scaleType=" + scaleType + ", isDiscrete=" + isDiscrete + ", minRange=" + minRange +
            ", maxRange=" + maxRange + ", thresholds=" + thresholds + ", series=" + series +
            ", showThreshold=" + showThreshold + ", categoriesData=" + categoriesData + ")"
    }

    override
    /**
     * Folds each property into the result with the usual multiply-by-31 step, in the same order as
     * equals. For example, title "" gives 0, then index 3 gives 31*0+3 = 3. Int overflow simply
     * wraps.
     */
    fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + index
        result = 31 * result + dataType.hashCode()
        // A null nullable property contributes 0, so null dataIndex and dataIndex 0 add the same
        // amount here; equals still tells them apart.
        result = 31 * result + (dataIndex?.hashCode() ?: 0)
        result = 31 * result + (reversed?.hashCode() ?: 0)
        result = 31 * result + timeOperation.hashCode()
        result = 31 * result + (valueFormat?.hashCode() ?: 0)
        result = 31 * result + scaleType.hashCode()
        result = 31 * result + isDiscrete.hashCode()
        result = 31 * result + (minRange?.hashCode() ?: 0)
        result = 31 * result + (maxRange?.hashCode() ?: 0)
        result = 31 * result + thresholds.hashCode()
        result = 31 * result + series.hashCode()
        result = 31 * result + showThreshold.hashCode()
        result = 31 * result + (categoriesData?.hashCode() ?: 0)
        return result
    }
}
