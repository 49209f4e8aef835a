/*
 * A serializable error payload with a required message and an optional meta and raw payload,
 * compared by value.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class ErrorResponse internal constructor(
    val rawPayload: RawPayload? = null,
    val meta: ErrorMeta? = null,
    val message: String,
) : ReportPayload() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (meta != other.meta) return false
        if (message != other.message) return false
        if (rawPayload != other.rawPayload) return false

        return true
    }

    /**
     * The hash folds meta, message and rawPayload with factor 31, with nulls counting as 0, which
     * matches the three fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = meta?.hashCode() ?: 0
        result = result * 31 + message.hashCode()
        return result * 31 + (rawPayload?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Error(meta=$meta, message=$message, rawPayload=$rawPayload)"
    }
}
