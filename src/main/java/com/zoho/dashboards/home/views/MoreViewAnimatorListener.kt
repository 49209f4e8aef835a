/*
 * Animator listener that sets the given view to GONE when an animation ends; start, repeat and
 * cancel do nothing.
 */
package com.zoho.dashboards.home.views

import android.animation.Animator
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

internal class MoreViewAnimatorListener(private val moreContentView: ConstraintLayout) :
    Animator.AnimatorListener {

    // The view is hidden only on the first animation end.
    var isNeeded = true

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (isNeeded) {
            // Cleared before hiding, so later ends are ignored; setting isNeeded back to true
            // allows one more hide.
            isNeeded = false
            moreContentView.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
