package unnamed

/**
 * The series options of a scatter chart (ChartLayout.options[SCATTER]) and the base of the bubble kinds:
 * the smallest and largest marker size in pixels ("minimumShapeSizeInPx" / "maximumShapeSizeInPx").
 */
open class ScatterOptions : AbstractStyleState() {
    @JvmField var minShapeSize: Float = 0f
    @JvmField var maxShapeSize: Float = 0f
}
