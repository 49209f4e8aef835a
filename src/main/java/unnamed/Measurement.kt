package unnamed

/**
 * The chart engine's series style base: the marker style a series' points are drawn with (ChartUiHelpers'
 * applyBubbleStyle sets its size, colours and draw style). Bubble, packed-bubble and scatter styles extend it.
 */
open class Measurement {
    @JvmField
    val markerStyle: SegmentStyle = SegmentStyle()
}
