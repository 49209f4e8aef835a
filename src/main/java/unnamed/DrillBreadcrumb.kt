/*
 * A serializable drill-down step holding its level, the value shown to the user and the underlying
 * value.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DrillBreadcrumb(
    val level: Int,
    val displayValue: String,
    val value: String
) {
    override fun toString(): String =
        "ZDPreparedDrillBreadcrumb(level=$level, displayValue=$displayValue, value=$value)"
}
