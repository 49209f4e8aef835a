/*
 * A serializable report payload that pairs error metadata and a raw payload with an optional
 * pivot.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Pivot(
    val meta: ErrorMeta,
    val rawPayload: RawPayload,
    val pivot: PivotModal? = null
): ReportPayload() {
}
