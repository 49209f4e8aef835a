/*
 * Clears the animationInProgress flag in the chart's ChartUserData when a drill animation is
 * cancelled or ends. The end callback also hands the stored chart and entry to the delegate's
 * drillPerformed.
 */
package com.zoho.dashboards.Handlers.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUserData

/**
 * [AnimatorListenerAdapter] Implementation to handle drill.
 *
 * @property chart ZChart
 * @property delegate ChartInterActionDelegate?
 * @property entry Entry
 */
class DrillBarEntryAnimatorListener(
    private var chart: ZChart,
    private var delegate: ChartInterActionDelegate?,
    private val entry: Entry
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        (chart.data?.userData as? ChartUserData)?.animationInProgress = false
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        (chart.data?.userData as? ChartUserData)?.animationInProgress = false
        // The flag is cleared first, so the delegate runs with the animation already marked
        // finished. A null delegate skips the drill.
        delegate?.drillPerformed(chart,entry)
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }
}
