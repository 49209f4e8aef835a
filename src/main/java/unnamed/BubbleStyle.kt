package unnamed

/**
 * The paint of a data-label note drawn as a change bubble (ChartSeriesStyler's style): a [SegmentStyle] with the
 * [indicator] that draws the change arrow and text for it.
 */
class BubbleStyle : SegmentStyle() {
    @JvmField var indicator: ChangeIndicator? = null
}
