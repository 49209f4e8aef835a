package unnamed
import androidx.compose.ui.unit.LayoutDirection

/**
 * Insets on the four sides, in pixels (the tree's copy of Compose's WindowInsets, over its own
 * DensityScale and LayoutDirection): left and right may depend on the layout direction.
 */
interface IntrinsicsSizeSource {
    fun getLeft(density: DensityScale, layoutDirection: LayoutDirection): Int

    fun getTop(density: DensityScale): Int

    fun getRight(density: DensityScale, layoutDirection: LayoutDirection): Int

    fun getBottom(density: DensityScale): Int
}
