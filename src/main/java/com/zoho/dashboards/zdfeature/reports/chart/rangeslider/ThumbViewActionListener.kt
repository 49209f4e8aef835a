/*
 * Turns drag gestures on a thumb view into step-by-step pixel offsets for the range slider. A down
 * event records the raw position. Each move sends the change since the previous event along the
 * slider's axis, then moves that baseline forward. Lifting the finger passes the thumb to the
 * slider's end animation.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ThumbViewActionListener(private val rangeSlider: RangeSlider) : View.OnTouchListener {
    private var prevX = 0
    private var prevY = 0
    private var diffX = 0
    private var diffY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Raw coordinates are screen-based, so the deltas are unaffected by the thumb view itself
        // moving during the drag.
        val currX = event.rawX.toInt()
        val currY = event.rawY.toInt()
        val action = event.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                prevX = currX
                prevY = currY
            }
            MotionEvent.ACTION_UP -> rangeSlider.animateThumbOnEnd(view)
            MotionEvent.ACTION_MOVE -> {
                // Only the change since the last event is sent. For example, moves to x=100 then
                // x=108 after a down at 95 send 5 and then 8.
                diffX = currX - prevX
                diffY = currY - prevY
                if (rangeSlider.rangeSliderConfig.isVertical) {
                    rangeSlider.updateFromThumbView(view, diffY)
                } else {
                    rangeSlider.updateFromThumbView(view, diffX)
                }
                prevX = currX
                prevY = currY
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this listener
        // after ACTION_DOWN.
        return true
    }
}
