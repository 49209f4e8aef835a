/*
 * Turns touches on the track into RangeSlider updates. A drag held past 250 ms after touch-down
 * moves the range by the pixel delta along the slider's axis. A release without such a drag is
 * treated as a tap at the touch-down point.
 */
package com.zoho.dashboards.reportView

import android.view.MotionEvent
import android.view.View
import unnamed.LogHolder

internal class TrackerViewActionListener(private val rangeSlider: RangeSlider) : View.OnTouchListener {
    var prevX = 0
    var prevY = 0
    var actionMove = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                // Moves within 250 ms of touch-down are not consumed and leave actionMove false,
                // so a quick flick ends as a tap at the down point.
                if (event.eventTime - event.downTime < 250L) {
                    return false
                }
                actionMove = true
                // Delta since the last handled event; for example, a previous x of 100 and an x of
                // 112 give 12.
                val diffX = x - prevX
                val diffY = y - prevY
                LogHolder.logger.tag("DIFFX ")
                LogHolder.logger.debug("X $x PREVX $prevX DIFFF  $diffX")
                if (rangeSlider.rangeSliderConfig.isVertical) {
                    rangeSlider.updateFromTrackerView(diffY)
                } else {
                    rangeSlider.updateFromTrackerView(diffX)
                }
                prevX = x
                prevY = y
            }

            MotionEvent.ACTION_DOWN -> {
                actionMove = false
                prevX = x
                prevY = y
            }

            MotionEvent.ACTION_UP -> {
                // actionMove is cleared on each touch-down, so only drags in the current gesture
                // trigger the end animation.
                if (actionMove) {
                    rangeSlider.animateBothThumbOnEnd()
                } else {
                    if (rangeSlider.rangeSliderConfig.isVertical) {
                        rangeSlider.updateThumbViewFromTracker(prevY)
                    } else {
                        rangeSlider.updateThumbViewFromTracker(prevX)
                    }
                }
            }
        }
        return true
    }
}
