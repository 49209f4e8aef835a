package unnamed

/**
 * A number interpolation between two stops as a function of a fraction (SliderRangeState.createPoint, the polar
 * linear scale's domain interpolator): t gives [start] + [span] * t (t 0 gives start, 1 gives start + span). [kind] is
 * the R8 role number its constructor call passes (0).
 */
class RangeSpan(@JvmField val start: Double, @JvmField val span: Double, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = start + span * (p1 as Number).toDouble()
}
