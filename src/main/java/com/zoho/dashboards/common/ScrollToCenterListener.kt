/*
 * Tracks a chart scroll animation in the chart's ChartUserData so that gesture checks such as
 * isTapNotAllowed block input while it runs.
 */
package com.zoho.dashboards.common

import android.animation.Animator
import com.zoho.charts.plot.charts.ZChart

internal class ScrollToCenterListener(val chartView: ZChart) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        val chartUserData = chartView.data.userData as? ChartUserData
        chartUserData?.animationInProgress = true
    }

    /**
     * After the animation ends, the pending callback runs once and is replaced with a no-op so
     * that a later end or cancel does not run it again.
     */
    override fun onAnimationEnd(animation: Animator) {
        val chartUserData = chartView.data.userData as? ChartUserData
        chartUserData?.animationInProgress = false
        ChartUtils.returnBlockHolder()
        ChartUtils.returnBlockHolder = { Unit }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * A cancelled animation is cleaned up the same way as an ended one, so the flag is never left
     * set.
     */
    override fun onAnimationCancel(animation: Animator) {
        val chartUserData = chartView.data.userData as? ChartUserData
        chartUserData?.animationInProgress = false
        ChartUtils.returnBlockHolder()
        ChartUtils.returnBlockHolder = { Unit }
    }
}
