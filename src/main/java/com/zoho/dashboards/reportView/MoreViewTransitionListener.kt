/*
 * Chains a fade onto the end of a transition: the more-content panel fades to transparent, then
 * MoreViewAnimatorListener completes the view swap when the fade ends.
 */
package com.zoho.dashboards.reportView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Transition

class MoreViewTransitionListener(private val moreContentView: ConstraintLayout, private val activity: ReportViewActivity) : Transition.TransitionListener {


    override fun onTransitionStart(transition: Transition) {

    }

    override fun onTransitionEnd(transition: Transition) {
        // Only alpha is animated here; the visibility changes wait for the animator listener's end
        // callback.
        moreContentView.animate().alpha(0f).setListener(MoreViewAnimatorListener(activity,moreContentView))
    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionResume(transition: Transition) {

    }
}
