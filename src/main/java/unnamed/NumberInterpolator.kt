package unnamed

/**
 * Linear number interpolation between two stops, as a function reference the scales pass around (ChartScale's
 * linear and polar-linear scales, SliderRangeState): (a, b) gives the function of a fraction t that returns
 * a + (b - a) * t (t 0 gives a, 1 gives b); any Number stop is widened to Double.
 */
object NumberInterpolator : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val a = (p1 as Number).toDouble()
        val b = (p2 as Number).toDouble()
        return { t: Any? -> a + (b - a) * (t as Number).toDouble() }
    }
}
