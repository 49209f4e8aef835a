package com.zoho.dashboards.reportView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the horizontal scrollbar after the fade-out animation completes.
 *
 * Attached to the fade-out animation (alpha to 0f, 300ms) started in
 * [HorizontalScrollRunnable].
 *
 * Behavior Notes:
 * - Does not remove or destroy the view, only changes its visibility state
 *
 * Functionality:
 * - Sets the horizontal scrollbar visibility to [View.INVISIBLE]
 *
 * @param handler Holds the view representing the horizontal scrollbar container.
 */
class HorizontalScrollAnimationListener(private val handler: TableViewHandler) : AnimatorListenerAdapter() {
    /**
     * This also runs when the fade is cancelled, because Animator fires onAnimationEnd after a
     * cancel.
     */
    override fun onAnimationEnd(animation: Animator){
        super.onAnimationEnd(animation)
        // INVISIBLE keeps the scrollbar's layout space, and alpha stays 0f, so showing it again
        // also needs alpha reset.
        handler.horizontalScrollBar.visibility = View.INVISIBLE
    }
}
