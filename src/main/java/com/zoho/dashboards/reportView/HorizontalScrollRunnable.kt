package com.zoho.dashboards.reportView

/**
 * Starts the horizontal scrollbar fade-out animation.
 *
 * When executed, it animates the horizontal scrollbar to fully
 * transparent (alpha 0f).
 *
 * Behavior Notes:
 * - Uses a 300ms fade-out animation to make the scrollbar disappear visually.
 * - Attaches [HorizontalScrollAnimationListener] to handle
 *   the post-animation cleanup (changing visibility to INVISIBLE).
 *
 * Dependencies:
 * - [handler]: Holds the view that represents the horizontal scrollbar
 */
class HorizontalScrollRunnable(private val handler: TableViewHandler) : Runnable {
    override fun run() {
        // animate() returns the view's shared animator, so this listener stays attached for later
        // animations on the scrollbar until it is replaced or cleared.
        handler.horizontalScrollBar.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(HorizontalScrollAnimationListener(handler))
    }
}
