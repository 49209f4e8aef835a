/*
 * Holds the identity of a dashboard filter, with every field nullable and defaulting to null.
 */
package unnamed

data class ZDDashboardFilterIdentity(
    val uiType: String? = null,
    val columnId: String? = null,
    val defaultCriteria: String? = null,
    val baseListValues: List<String>? = null,
    val isOtherSelected: Boolean? = null,
    val isExcludeValues: Boolean? = null,
) {
    /**
     * uiType and columnId must be non-blank, while the other four fields need only be non-null. An
     * empty list or false flags still pass, but a uiType of " " fails.
     */
    fun isValid(): Boolean = uiType?.isNotBlank() == true &&
        columnId?.isNotBlank() == true &&
        defaultCriteria != null &&
        baseListValues != null &&
        isOtherSelected != null &&
        isExcludeValues != null
}
