package unnamed

/**
 * What a cached draw scope ([DensityScope]) reads its density and font scale through: Compose's
 * BuildDrawCacheParams, whose [current] density is the one of the node being drawn.
 */
interface DensityHolder {
    fun current(): DensityScale
}

/** The holder a draw scope starts with before any node hands it its own: Compose's EmptyBuildDrawCacheParams (density 1, font scale 1). */
object DensityDefaults {
    @JvmField
    val DEFAULT: DensityHolder = object : DensityHolder {
        private val unit = object : DensityScale {
            override fun getDensity(): Float = 1f
            override fun getFontScale(): Float = 1f
        }

        override fun current(): DensityScale = unit
    }
}
