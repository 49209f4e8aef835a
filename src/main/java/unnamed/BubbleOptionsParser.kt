package unnamed

/**
 * Reads the bubble kinds' size options (bubble, bubble pie, packed bubble) from their plot options: the
 * smallest and largest bubble in pixels, under the same keys as the scatter chart's marker sizes.
 */
object BubbleOptionsParser {
    @JvmStatic
    fun applySizeOptions(map: Map<String, Any?>, options: ScatterOptions) {
        (map["minimumShapeSizeInPx"] as? Number)?.let { options.minShapeSize = it.toFloat() }
        (map["maximumShapeSizeInPx"] as? Number)?.let { options.maxShapeSize = it.toFloat() }
    }
}
