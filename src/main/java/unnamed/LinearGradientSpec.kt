package unnamed

/**
 * A linear gradient fill of a chart shape (the shape's clip, which ShaderPaintUtils.createShader turns into an
 * android LinearGradient): it runs from ([startX], [startY]) to ([endX], [endY]), given as fractions of the
 * shape's bounds, through the [colors] at the stop offsets [positions] (AxisScale2's lists), repeated by
 * [tileMode]. The chart options parser builds it from a "linear" gradient's x1/y1/x2/y2; the threshold colouring
 * (TaggedHolder3.buildGradient, under the name [GradientSpec]) from the axis direction.
 */
class LinearGradientSpec(
    @JvmField val startX: Float,
    @JvmField val startY: Float,
    @JvmField val endX: Float,
    @JvmField val endY: Float,
) : AxisScale2()

/** The threshold colouring's name for the same linear gradient. */
typealias GradientSpec = LinearGradientSpec
