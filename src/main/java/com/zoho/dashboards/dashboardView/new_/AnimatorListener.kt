/*
 * Sets animationInProgress on the chart's ChartUserData to true when an Animator starts and back
 * to false when it ends; a chart whose user data is not ChartUserData is left alone.
 */
package com.zoho.dashboards.dashboardView.new_

import android.animation.Animator
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.common.ChartUserData

class AnimatorListener(val chartView : ZChart) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        (chartView.data.userData as? ChartUserData)?.animationInProgress = true
    }

    override fun onAnimationEnd(animation: Animator) {
        (chartView.data.userData as? ChartUserData)?.animationInProgress = false
    }

    /**
     * Cancel leaves the flag as it is, because Animator still calls onAnimationEnd after
     * onAnimationCancel and that clears it.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
