/*
 * A serializable image-format record whose identifiers and URL prefix all default to null when
 * absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZDImageFormats(
   @SerialName("formatId") val formatId: String? = null,
   @SerialName("dbId") val dbId: Long? = null,
   @SerialName("objId") val objId: Long? = null,
   @SerialName("imgURLPrefix") val imgURLPrefix: String? = null
) {
    companion object
}
