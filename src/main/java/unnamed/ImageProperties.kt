/*
 * Holds an image's natural height and width, read from the img_naturalHeight and img_naturalWidth
 * keys and compared by value.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ImageProperties(
    @SerialName("img_naturalHeight") val height: Int? = null,
    @SerialName("img_naturalWidth") val width: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageProperties) return false

        if (height != other.height) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing dimension hashes as 0: height null with width 5 gives 31*0+5 = 5, the same
        // hash as height 0 with width 5, though equals tells them apart.
        var result = height?.hashCode() ?: 0
        result = 31 * result + (width?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZDImageProperties(height=$height, width=$width)"
    }
}
