package unnamed

/**
 * A radial gradient fill of a chart shape (the shape's clip, which ShaderPaintUtils.createShader turns into an
 * android RadialGradient): centred at ([centerX], [centerY]), given as fractions of the shape's bounds, through
 * the [colors] at the stop offsets [positions] (AxisScale2's lists), repeated by [tileMode]. The chart options
 * parser builds it from a "radial" gradient's cx/cy; the sibling of [LinearGradientSpec].
 */
class RadialGradientSpec : AxisScale2() {
    @JvmField var centerX: Float = 0f
    @JvmField var centerY: Float = 0f
}
