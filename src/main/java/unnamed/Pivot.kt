package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * pivot is optional and is null when not supplied.
 */
@Serializable2
data class Pivot(
    val meta: ErrorMeta,
    val rawPayload: RawPayload,
    val pivot: PivotModal? = null
): ReportPayload() {
}
