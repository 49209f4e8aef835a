package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.Serializable

/**
 * Where and how large a cell's associated image is drawn beside its text (a pivot cell's "assimgprops"): [position]
 * is the side of the text the image sits on (Left/Right/Center, or Top/Bottom above or below it) and [width]/[height]
 * its size. The wire keys are the property names (no file in the tree gives the server's); a missing size reads 32.
 */
@Serializable
data class AssociatedImageProp(
    val align: String? = null,
    val imgWidth: Int = 32,
    val imgHeight: Int = 32,
) {
    val position: HorizontalAlignment
        get() {
            val name = align?.lowercase() ?: return HorizontalAlignment.Left
            return when (name) {
                "" -> HorizontalAlignment.Left
                "top" -> HorizontalAlignment.Top
                "bottom" -> HorizontalAlignment.Bottom
                else -> HorizontalAlignment.fromAlignment(name)
            }
        }

    val width: Dp get() = imgWidth.dp
    val height: Dp get() = imgHeight.dp
}

/** PivotDataCell's name for the same image properties. */
typealias AssetImageProps = AssociatedImageProp
