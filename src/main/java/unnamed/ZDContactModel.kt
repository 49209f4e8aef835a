/*
 * Serializable contact whose three string fields all have defaults, so missing keys still decode.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDContactModel(
	val name: String = "", val id: String = "", val zuid: String = ""
)
