package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b

/**
 * Both fields are required when decoding, since neither has a default.
 */
@Serializable
data class ZDAskZiaQueryTextFormat(val type: String, val value: b)

/** The chip under the name the query cache uses. */
typealias QueryTextFormat = ZDAskZiaQueryTextFormat
