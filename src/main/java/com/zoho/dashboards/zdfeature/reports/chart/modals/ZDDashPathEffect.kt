/*
 * Wraps DashPathEffect so its intervals and phase stay readable. The shared default dashes 4dp on
 * and 4dp off from phase zero, using system density.
 */
package com.zoho.dashboards.zdfeature.reports.chart.modals

import android.content.res.Resources
import android.graphics.DashPathEffect

class ZDDashPathEffect(val intervals: FloatArray, val phase: Float) : DashPathEffect(intervals, phase) {
    companion object {
        val defaultDashPathEffect = ZDDashPathEffect(
            floatArrayOf(
                Resources.getSystem().displayMetrics.density * 4f,
                Resources.getSystem().displayMetrics.density * 4f
            ), 0f
        )
    }
}
