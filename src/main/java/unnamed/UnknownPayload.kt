package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A report payload of a type this app does not know. It keeps the report's meta and raw payload
 * when the server sent them, and the [reason] the payload could not be read.
 */
@Serializable
@SerialName("unknown")
data class UnknownPayload(
    val meta: ErrorMeta? = null,
    val rawPayload: RawPayload? = null,
    val reason: String = "",
) : ReportPayload()
