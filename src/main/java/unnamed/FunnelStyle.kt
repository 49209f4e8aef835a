package unnamed

/**
 * The series options of a funnel or pyramid (ChartLayout.options[FUNNEL]), as ChartOptionsParser.applyFunnelOptions
 * fills them: whether slices are weighted by width or height, the padding and spacing, what the labels show, the
 * largest slice height, the stem's size and, for a pyramid, the neck width (0).
 */
open class FunnelStyle : AbstractStyleState() {
    @JvmField var isPyramid: Boolean = false
    @JvmField var neckWidth: Float = 0f
    @JvmField var mode: DimensionMode = DimensionMode.Height
    @JvmField var padding: Float = 0f
    @JvmField var autoInterSliceSpacing: Boolean = false
    @JvmField var labelMode: FunnelLabelMode = FunnelLabelMode.Y
    @JvmField var maxSliceHeight: Float = 0f
    @JvmField var outerPadding: Float = 0f
    @JvmField var stemWidth: Float = 0f
    @JvmField var stemHeight: Float = 0f
}

/** What a funnel slice's label shows (x, y or percent): the chart's label value kinds. */
typealias FunnelLabelMode = LabelValueType
