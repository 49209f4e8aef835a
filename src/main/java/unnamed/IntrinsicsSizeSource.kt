package unnamed

/**
 * Insets on the four sides, in pixels (the tree's copy of Compose's WindowInsets, over its own
 * DensityScale and LayoutDirection2): left and right may depend on the layout direction.
 */
interface IntrinsicsSizeSource {
    fun getLeft(density: DensityScale, layoutDirection: LayoutDirection2): Int

    fun getTop(density: DensityScale): Int

    fun getRight(density: DensityScale, layoutDirection: LayoutDirection2): Int

    fun getBottom(density: DensityScale): Int
}
