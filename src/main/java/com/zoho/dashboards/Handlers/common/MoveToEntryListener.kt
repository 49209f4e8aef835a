package com.zoho.dashboards.Handlers.common

import android.animation.Animator
import com.zoho.charts.plot.charts.ZChart

/**
 * Hands the chart to returnBlock once the scroll that brings an entry to the centre has ended.
 */
class MoveToEntryListener(
    private val chart: ZChart,
    private val returnBlock: (ZChart) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        returnBlock(chart)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
