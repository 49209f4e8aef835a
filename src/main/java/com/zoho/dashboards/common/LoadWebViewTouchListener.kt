/*
 * A touch listener that either lets touches through or swallows them.
 */
package com.zoho.dashboards.common

import android.view.MotionEvent
import android.view.View

class LoadWebViewTouchListener(val shouldAllowInteraction: Boolean): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true consumes the touch, so when interaction is not allowed the view never
        // handles it.
        return !shouldAllowInteraction
    }
}
