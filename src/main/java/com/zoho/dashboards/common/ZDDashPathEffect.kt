package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.DashPathEffect

/**
 * An extension of [android.graphics.DashPathEffect] with a default dash pattern.
 *
 * This effect creates a dashed line with equal on and off segments, where each
 * segment has a length of 4 dp. The dash pattern is consistent across all screen densities.
 *
 * @property intervals The array containing the on/off interval lengths for the dash pattern.
 * @property phase The offset into the intervals array at which to start the pattern.
 */
public class ZDDashPathEffect(public val intervals: FloatArray, public val phase: Float) : DashPathEffect(intervals, phase) {
    /**
     * Dash intervals are in pixels, so 4 dp becomes 4 × density. At density 2.75, each dash and
     * gap is 11 px. Density comes from system resources when the companion is first loaded.
     */
    public companion object {
        /**
         * The default dash path effect.
         * A dash pattern of `on`: 4dp, `off`: 4dp.
         */
        public val defaultDashPathEffect: ZDDashPathEffect = ZDDashPathEffect(
            floatArrayOf(4f * Resources.getSystem().displayMetrics.density, 4f * Resources.getSystem().displayMetrics.density),
            0f
        )
    }
}
