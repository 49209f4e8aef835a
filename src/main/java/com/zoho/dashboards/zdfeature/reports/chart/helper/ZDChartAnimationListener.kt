/*
 * Implements the animator listener with empty callbacks, so animations run with no start, end,
 * cancel or repeat handling.
 */
package com.zoho.dashboards.zdfeature.reports.chart.helper

import android.animation.Animator

class ZDChartAnimationListener: Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator) {
    }
    override fun onAnimationEnd(animation: Animator) {
    }
    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationStart(animation: Animator) {
    }
}
