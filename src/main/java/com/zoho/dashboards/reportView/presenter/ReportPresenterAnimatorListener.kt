/*
 * Keeps the chart's animation flag in step with an Animator: the flag is set on start and cleared
 * on end or cancel. Only a normal end also refreshes the butterfly tooltip state from the
 * presenter.
 */
package com.zoho.dashboards.reportView.presenter

import android.animation.Animator
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.reportView.tooltip.ZDTooltipUtils

internal class ReportPresenterAnimatorListener(
    private val presenter : ReportPresenter
) : Animator.AnimatorListener {

    private fun setChartAnimationInProgress(value: Boolean) {
        // Does nothing when the chart view or its data is null, or when the user data is not a
        // ChartUserData.
        val chartUserData = presenter.chartView?.data?.userData
        if (chartUserData is ChartUserData) {
            chartUserData.animationInProgress = value
        }
    }
    override fun onAnimationEnd(animation: Animator) {
        setChartAnimationInProgress(false)
        ZDTooltipUtils.updateTooltipStateForButterfly(
            presenter.tooltipState, presenter.chartView,
            presenter.reportProperties
        )
    }

    override fun onAnimationStart(animation: Animator) {
        setChartAnimationInProgress(true)
    }
    override fun onAnimationCancel(animation: Animator) {
        setChartAnimationInProgress(false)
    }

    override fun onAnimationRepeat(animation: Animator) {
       
    }

}
