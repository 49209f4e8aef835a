package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * One token of an Ask Zia query typed with "@" mentions: [type] is "email" for a mention (its
 * [value] is the mentioned field, serialized, or its id/alias) or "text" for a plain word or a
 * delimiter (its [value] is the text).
 */
data class EmailToken(val type: String, val value: JsonElement)
