/*
 * Turns touches on the tracker into RangeSlider updates: a tap moves a thumb to the touched spot,
 * and a drag shifts the range. ACTION_DOWN stores the point and clears actionMove, and ACTION_MOVE
 * sends the change along the slider's axis. ACTION_UP either jumps to the stored point, when no
 * move was seen, or ends the drag with animateBothThumbOnEnd.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.view.MotionEvent
import android.view.View
import unnamed.DebugLog

class TrackerViewActionListener(private val rangeSlider: RangeSlider) : View.OnTouchListener {
    var actionMove = false
    var prevX = 0
    var prevY = 0
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()

        when (event.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                actionMove = false
                prevX = touchX
                prevY = touchY
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!actionMove) {
                    rangeSlider.updateThumbViewFromTracker(if (rangeSlider.rangeSliderConfig.isVertical) prevY else prevX)
                } else {
                    rangeSlider.animateBothThumbOnEnd()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {

                // Moves within 250 ms of the down event are not consumed and leave the stored
                // point unchanged, so the first delta afterwards covers all motion since the down.
                if (event.eventTime - event.downTime < 250) {
                    return false
                }
                actionMove = true
                val diffX = touchX - prevX
                val diffY = touchY - prevY
                val message = "X $touchX PREVX $prevX DIFFF  $diffX"
                DebugLog.tag("DIFFX ")
                DebugLog.debug(message)
                if (rangeSlider.rangeSliderConfig.isVertical) {
                    rangeSlider.updateFromTrackerView(diffY)
                } else {
                    rangeSlider.updateFromTrackerView(diffX)
                }
                // Storing the point keeps deltas incremental: with prevX at 100, a touch at 112
                // sends 12, and a following touch at 115 sends 3.
                prevX = touchX
                prevY = touchY
                return true
            }
            else -> return true
        }
    }
}
