/*
 * Turns drag gestures on a thumb view into incremental moves of the owning RangeSlider. Each move
 * event passes the change since the previous event along the slider's axis, and lifting the finger
 * hands the thumb to the slider's end animation.
 */
package com.zoho.dashboards.reportView

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ThumbViewActionListener(private val rangeSlider: RangeSlider) : View.OnTouchListener {
    private var prevX = 0
    private var prevY = 0
    private var diffX = 0
    private var diffY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        // Raw screen coordinates are used so the deltas stay correct while the thumb view itself
        // moves under the finger.
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                prevX = x
                prevY = y
            }
            // Deltas are measured per event, not from the down point: with down at x 100 and moves
            // to 112 then 115, updateFromThumbView receives 12 and then 3.
            MotionEvent.ACTION_MOVE -> {
                diffX = x - prevX
                diffY = y - prevY
                if (rangeSlider.rangeSliderConfig.isVertical) {
                    rangeSlider.updateFromThumbView(v, diffY)
                } else {
                    rangeSlider.updateFromThumbView(v, diffX)
                }
                prevX = x
                prevY = y
            }
            MotionEvent.ACTION_UP -> rangeSlider.animateThumbOnEnd(v)
            else -> {}
        }
        // Consuming every event, including DOWN, keeps the following MOVE and UP events coming to
        // this listener.
        return true
    }
}
