package unnamed

import kotlinx.serialization.Serializable

/**
 * The report's data exactly as the server sent it ([payload], the JSON text). The prepared report keeps it so
 * a view that renders from the raw data (a pivot, a card) can parse it itself.
 */
@Serializable
data class RawPayload(val payload: String = "")
