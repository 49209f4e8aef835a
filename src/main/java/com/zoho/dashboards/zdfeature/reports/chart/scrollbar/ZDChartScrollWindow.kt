package com.zoho.dashboards.zdfeature.reports.chart.scrollbar

/**
 * A window onto a chart's full x range, expressed as two fractions in
 * `[0, 1]`: `[start, end]`. [Full] = `[0, 1]` (no zoom); `start == 0, end == 0.1`
 * covers the first 10% of the x axis.
 */
public data class ZDChartScrollWindow(
    val start: Float,
    val end: Float,
) {

    /** The window's size in fractional x; `1.0` = entire range. */
    inline val size: Float
        get() = end - start

    public companion object {
        /**
         * The window that covers the entire x range (no zoom).
         */
        public val Full: ZDChartScrollWindow = ZDChartScrollWindow(start = 0f, end = 1f)

        /**
         * Default minimum window size, as a fraction of `[0, 1]`, used by [coerced].
         */
        public const val MIN_SIZE_FRACTION: Float = 0.08f
    }
}

/**
 * Orders and clamps this window into `[0, 1]` so that `end - start` is at least
 * `minSize`, but never more than `1`.
 */
public fun ZDChartScrollWindow.coerced(
    minSize: Float = ZDChartScrollWindow.MIN_SIZE_FRACTION,
): ZDChartScrollWindow {
    // minOf/maxOf accept a reversed window, so start 0.5, end 0.2 becomes [0.2, 0.5].
    val lo = minOf(start, end).coerceIn(0f, 1f)
    val hi = maxOf(start, end).coerceIn(0f, 1f)
    val size = (hi - lo).let { if (it < minSize) minSize else it }.coerceAtMost(1f)
    // Start moves left so the widened window stays inside [0, 1]; e.g. [0.95, 0.97] widens to 0.08
    // and becomes [0.92, 1.0].
    val s =
        lo.coerceIn(0f, 1f - size)
    return ZDChartScrollWindow(start = s, end = s + size)
}

/**
 * Translate this window by `deltaFraction` (positive = pan right) with the same
 * size, clamped so the window stays within `[0, 1]`.
 */
public fun ZDChartScrollWindow.draggedBy(deltaFraction: Float): ZDChartScrollWindow {
    // Clamping keeps 1 - size non-negative, so the coerceIn range below is never empty; a reversed
    // window gets size 0.
    val size = this.size.coerceIn(0f, 1f)
    val s = (start + deltaFraction).coerceIn(0f, 1f - size)
    return ZDChartScrollWindow(start = s, end = s + size)
}
