/*
 * Serializable description of a drill column. Every property has a default, so any key missing
 * from the input decodes to "", an empty list, false or null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PreparedDrillColumn(
    val displayName: String = "",
    val tableId: String = "",
    val columnId: String = "",
    val operation: String = "",
    val type: String = "",
    val filterValues: List<String> = listOf(),
    val timeOperation: String? = null,
    val isDrillable: Boolean = false,
    val timeOps: PreparedTimeDrillOps? = null
) {
    /**
     * This prints under the name ZDPreparedDrillColumn, not the class's own name.
     */
    override fun toString(): String =
        "ZDPreparedDrillColumn(displayName=$displayName, tableId=$tableId, columnId=$columnId, " +
            "operation=$operation, type=$type, filterValues=$filterValues, timeOperation=$timeOperation, " +
            "isDrillable=$isDrillable, timeOps=$timeOps)"
}
