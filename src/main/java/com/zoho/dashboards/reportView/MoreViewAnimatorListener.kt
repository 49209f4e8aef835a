/*
 * Completes hiding the more-content panel when its animation ends, swapping it for the activity's
 * more-option view and making the info view invisible.
 */
package com.zoho.dashboards.reportView

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class MoreViewAnimatorListener(private val activity: ReportViewActivity, private val moreContentView: ConstraintLayout) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (activity.isNeeded) {
            // Cleared before the swap so later animation ends on this panel do nothing until the
            // activity sets the flag again.
            activity.isNeeded = false
            moreContentView.visibility = View.GONE
            activity.moreOptionContentView?.visibility = View.VISIBLE
            activity.infoView?.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
