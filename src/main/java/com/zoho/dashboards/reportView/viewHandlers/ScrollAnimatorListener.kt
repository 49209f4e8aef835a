/*
 * Once a scroll animation ends, logs its target x under the "Scroll" tag; start, repeat and cancel
 * do nothing.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.animation.Animator
import com.zoho.charts.model.data.Entry
import unnamed.Logger

 internal class ScrollAnimatorListener(private val entry: Entry) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The logged target is half a unit before the entry, so an entry at x = 4 logs 3.5.
        val scrollToX = entry.x - 0.5
        val logTree = Logger.tree
        logTree.tag("Scroll")
        logTree.log("Scroll Animation complete to $scrollToX")
    }
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

}
