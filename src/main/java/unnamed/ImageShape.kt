package unnamed

/**
 * A line-shaped marker (a bar's target marker, a gauge's target line): a [SegmentStyle]'s marker
 * drawn as a line across the band, solid, dashed or dotted ([lineStyle]).
 */
class ImageShape {
    @JvmField var lineStyle: LineStyle = LineStyle.SOLID
}
