package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b

/**
 * Both fields are required when decoding, since neither has a default.
 */
@Serializable
data class ZDAskZiaQueryTextFormat(val type: String, val value: b)
