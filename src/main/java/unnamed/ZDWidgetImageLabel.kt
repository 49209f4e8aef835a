/*
 * Plain holder for an image label's URL, size and alignment.
 */
package unnamed

data class ZDWidgetImageLabel(
    val url: String,
    val userDefImgSize: Boolean,
    val width: Int?,
    val height: Int?,
    val alignment: HorizontalAlignment,
)
