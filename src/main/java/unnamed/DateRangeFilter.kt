/*
 * A date-column filter that compares by value. equals and hashCode both use all five properties,
 * so equal filters always hash alike, and toString prints them under the name DateRange.
 */
package unnamed

data class DateRangeFilter(
    override val filterId: String = "created",
    override val label: String = "Created",
    val columnId: String = "created_col",
    val operator: String = "between",
    val includeTime: Boolean = false
) : FilterBase() {

    override fun toString(): String {
        return "DateRange(filterId=" + filterId + ", label=" + label + ", columnId=" + columnId + ", operator=" + operator + ", includeTime=" + includeTime + ")"
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and then multiplies by 31. includeTime's hash is
        // added last, with no multiply after it.
        var result = filterId.hashCode() * 31
        result = (result + label.hashCode()) * 31
        result = (result + columnId.hashCode()) * 31
        result = (result + operator.hashCode()) * 31
        return includeTime.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DateRangeFilter) {
            return false
        }
        if (filterId == other.filterId && label == other.label && columnId == other.columnId && operator == other.operator) {
            return includeTime == other.includeTime
        }
        return false
    }
}
