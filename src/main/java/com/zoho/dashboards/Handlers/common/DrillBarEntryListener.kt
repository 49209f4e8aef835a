package com.zoho.dashboards.Handlers.common

import android.animation.Animator
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUserData

/**
 * Ends the shrink animation of a tapped bar: the chart's animation flag is cleared and the drill
 * on barEntry is handed to the listener.
 */
class DrillBarEntryListener(
    private val chart: ZChart,
    private val listener: ChartInterActionDelegate?,
    private val barEntry: Entry
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        (chart.data?.userData as? ChartUserData)?.animationInProgress = false
        listener?.drillPerformed(chart, barEntry)
    }

    override fun onAnimationCancel(animation: Animator) {
        (chart.data?.userData as? ChartUserData)?.animationInProgress = false
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
