package unnamed

/**
 * A continuous scale of the chart engine: maps a domain value (values) onto the range (points),
 * piecewise linearly between neighbouring stops, and back (invert). Subclasses give the domain's
 * interpolator (createPoint: (from, to) -> (fraction) -> value) and de-interpolator (createMapper:
 * (from, to) -> (value) -> fraction); the range's two come with the constructor. The third
 * argument is kept as the scale's range settings (getRange).
 */
abstract class ChartSeries(
    @JvmField val interpolateRange: Function2<Any?, Any?, Any?>,
    @JvmField val uninterpolateRange: Function2<Any?, Any?, Any?>,
    @JvmField val rangeConfig: Any?
) {
    /** The domain stops, in order; both lists start as 0..1. */
    @JvmField
    val values: ArrayList<Any?> = arrayListOf(0.0, 1.0)

    /** The range stops, one per domain stop. */
    @JvmField
    val points: ArrayList<Any?> = arrayListOf(0.0, 1.0)

    private var domainToRange: ((Any?) -> Any?)? = null
    private var rangeToDomain: ((Any?) -> Any?)? = null

    open fun getRange(): Any? = rangeConfig

    /** The domain's interpolator between two stops: a function of a fraction (0..1). */
    abstract fun createPoint(from: Any?, to: Any?): Any?

    /** The domain's de-interpolator between two stops: a function giving a value's fraction. */
    abstract fun createMapper(from: Any?, to: Any?): Function1<*, *>

    fun setDomain(domain: List<*>) {
        values.clear()
        values.addAll(domain)
        updateRange()
    }

    fun setRange(range: List<*>) {
        points.clear()
        points.addAll(range)
        updateRange()
    }

    /** Rebuilds both mappings from the current stops. */
    @Suppress("UNCHECKED_CAST")
    open fun updateRange() {
        domainToRange = piecewise(
            values, points,
            { a, b -> createMapper(a, b) as Function1<Any?, Any?> },
            { a, b -> interpolateRange.invoke(a, b) as Function1<Any?, Any?> }
        )
        rangeToDomain = piecewise(
            points, values,
            { a, b -> uninterpolateRange.invoke(a, b) as Function1<Any?, Any?> },
            { a, b -> createPoint(a, b) as Function1<Any?, Any?> }
        )
    }

    /** The range value of a domain value. */
    open fun getValueAt(value: Any?): Any? {
        if (domainToRange == null) updateRange()
        return domainToRange!!(value)
    }

    /** The domain value of a range value. */
    fun invert(value: Any?): Any? {
        if (rangeToDomain == null) updateRange()
        return rangeToDomain!!(value)
    }

    /**
     * Maps `from` stops onto `to` stops: finds the segment holding x (the last one whose start is
     * not above x, clamped to the first and last segment), takes x's fraction in it and reads
     * that fraction off the matching `to` segment. Descending stops are read reversed.
     */
    private fun piecewise(
        fromStops: List<Any?>,
        toStops: List<Any?>,
        deinterpolate: (Any?, Any?) -> Function1<Any?, Any?>,
        reinterpolate: (Any?, Any?) -> Function1<Any?, Any?>
    ): (Any?) -> Any? {
        val segments = minOf(fromStops.size, toStops.size) - 1
        if (segments < 1) return { toStops.firstOrNull() }
        var from = fromStops.subList(0, segments + 1)
        var to = toStops.subList(0, segments + 1)
        if (compareStops(from[segments], from[0]) < 0) {
            from = from.reversed()
            to = to.reversed()
        }
        val fractions = Array(segments) { deinterpolate(from[it], from[it + 1]) }
        val readers = Array(segments) { reinterpolate(to[it], to[it + 1]) }
        return { x ->
            var high = segments
            var low = 1
            while (low < high) {
                val mid = (low + high) ushr 1
                if (compareStops(x, from[mid]) < 0) high = mid else low = mid + 1
            }
            val index = low - 1
            readers[index](fractions[index](x))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compareStops(a: Any?, b: Any?): Int =
        if (a is Number && b is Number) a.toDouble().compareTo(b.toDouble())
        else (a as Comparable<Any?>).compareTo(b)
}
