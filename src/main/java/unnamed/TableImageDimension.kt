package unnamed

import kotlinx.serialization.Serializable

/**
 * The size an image column draws its images at (height and width), and whether the user set that size
 * ([userDefImgSize]). All three fields are required when read.
 */
@Serializable
data class TableImageDimension(
    val height: Int,
    val width: Int,
    val userDefImgSize: Boolean,
)
