/*
 * Serializable value with a required type. valueElement and isTitle default to null when they are
 * absent.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement as b

@Serializable
data class ZDPictorialValue(
    val type: String,
    val valueElement: b? = null,
    val isTitle: Boolean? = null
)
