/*
 * Serializable report payload holding only error metadata and the raw payload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class EmptyPayload(
    val meta: ErrorMeta,
    val rawPayload: RawPayload,
) : ReportPayload() {
    override fun toString(): String = "Empty(meta=$meta, rawPayload=$rawPayload)"
}
