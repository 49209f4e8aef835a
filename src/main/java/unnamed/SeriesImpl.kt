package unnamed

/**
 * The chart engine's linear scale (ChartScale's LINEAR and DATETIME kinds): a [ChartSeries] whose domain stops are
 * numbers, interpolated and de-interpolated linearly (createMapper as SliderRangeState's); the range's interpolators
 * and settings come with the constructor.
 */
class SeriesImpl(
    interpolateRange: Function2<Any?, Any?, Any?>,
    uninterpolateRange: Function2<Any?, Any?, Any?>,
    rangeConfig: Any?,
) : ChartSeries(interpolateRange, uninterpolateRange, rangeConfig) {

    override fun createPoint(from: Any?, to: Any?): Any? = NumberInterpolator.invoke(from, to)

    override fun createMapper(from: Any?, to: Any?): Function1<*, *> =
        ComposeUtils.createLinearMapper((from as Number).toDouble(), (to as Number).toDouble())
}
