/*
 * A WebView that keeps its parent views from intercepting touches while it is touched or still
 * moving vertically, and lets them intercept again when an overscroll reports the same vertical
 * position twice.
 */
package com.zoho.dashboards.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ZDWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * The last scrollY seen by onOverScrolled, starting at 0.
     */
    private var lastScrolledYValue = 0

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // An unchanged scrollY means the page did not move vertically, so parents may intercept
        // again; for example, a second overscroll at 0 releases them.
        if(scrollY == lastScrolledYValue) {
            requestDisallowInterceptTouchEvent(false)
        }
        else {
            lastScrolledYValue = scrollY
            requestDisallowInterceptTouchEvent(true)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each touch first blocks parent interception, and onOverScrolled may lift that block
        // later.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

}
