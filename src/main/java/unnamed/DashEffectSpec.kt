package unnamed

/**
 * A dash pattern for a chart line (axis line, grid, path, chevron): alternating on/off lengths in px,
 * as ChartConfigParser builds it for a non-solid style (10/5 scaled by density).
 */
class DashEffectSpec(lengths: List<Number>) {
    /** The on/off lengths as the float array android.graphics.DashPathEffect takes. */
    @JvmField val intervals: FloatArray = FloatArray(lengths.size) { lengths[it].toFloat() }
}
