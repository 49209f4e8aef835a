/*
 * Serializable wrapper for an optional list of column values, null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDWhyColumnDetail (
    val value:List<WhyColumnValue>? = null
)
