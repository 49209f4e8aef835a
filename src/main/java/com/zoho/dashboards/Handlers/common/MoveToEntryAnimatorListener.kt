/*
 * Blocks touches on the chart while a move animation runs. When it ends, touches are re-enabled,
 * the chart is refreshed with notifyDataSetChanged(false), and the chart is passed to the return
 * block.
 */
package com.zoho.dashboards.Handlers.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zoho.charts.plot.charts.ZChart

class MoveToEntryAnimatorListener(
    private var chart: ZChart,
    private val returnBlock: (ZChart) -> Unit
) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        returnBlock(chart.apply { isTouchEnabled = true; notifyDataSetChanged(false) })
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        chart.isTouchEnabled = false
    }
}
