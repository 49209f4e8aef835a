/*
 * Turns a pan gesture on a chart into scrolling, in two phases. On BEGIN the handler records how
 * far the touched x value lies from the visible axis minimum, turns off the chart's own touch
 * handling and clears any selection. While UPDATE touches stay inside the visible x range, the
 * view is animated so that this offset is kept, which drags the window with the finger. The first
 * UPDATE outside that range ends this mode until the next BEGIN, and after that pixel moves are
 * converted to a scroll distance and passed to scrollPlot. END hands the recognizer to scrollPlot
 * and turns touch back on.
 */
package com.zoho.dashboards.Handlers.Bar

import android.animation.Animator
import android.util.Log
import android.view.MotionEvent

import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.plot.utils.MPPointD
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUserData

/**
 * One instance keeps its fields across calls of execute, so they carry the gesture's state from
 * BEGIN through the UPDATE events to END.
 */
class ScrollBarPanHandler(val parentChartView: ZChart) : ChartEventHandler {

    /**
     * Offset in axis values between the x value touched at BEGIN and the visible axis minimum;
     * subtracting it from later touch values gives the new window start.
     */
    var diffX = 0.0
    /**
     * Chart value of the last touch that moved the window; an UPDATE whose value equals it starts
     * no animation.
     */
    var prevPoint: MPPointD = MPPointD.getInstance(0.0, 0.0)
    /**
     * True from BEGIN until the first UPDATE whose value falls outside the visible range; while it
     * is true, moves drag the window instead of scrolling by pixels.
     */
    var inMode = false
    /**
     * Screen-pixel anchor from which the scroll distance is measured; it moves only on leaving
     * drag mode, on a direction change, or when the chart cannot scroll further.
     */
    var lastPanPoint = Point(0f, 0f)
    /**
     * Direction of the last scroll: true when the measured distance went negative, meaning the
     * touch coordinate grew past the anchor.
     */
    var isLtr = false
    /**
     * Distance measured by the previous scrolling UPDATE; it is null after BEGIN, so the first
     * scroll skips the direction check.
     */
    var prevDiff: Float? = null

    /**
     * Sets isPanEventActive on the chart's ChartUserData to true for BEGIN and UPDATE and to false
     * for any other state before it branches on the state. The chart passed as an argument is used
     * only for isRotated and for converting touch points, while the constructor's chart is moved
     * and redrawn.
     */
    override fun execute(
        e: MotionEvent?,
        shape: IShape?,
        parentChartView: ZChart?,
        recognizer: EventRecognizer?
    ) {
        (this.parentChartView.data?.userData as? ChartUserData)?.isPanEventActive =
            recognizer?.state == GestureState.BEGIN || recognizer?.state == GestureState.UPDATE

        when (recognizer?.state) {
            GestureState.BEGIN -> {
                // Reset the per-gesture state so values from an earlier pan do not carry into this
                // one.
                diffX = 0.0
                prevPoint = MPPointD.getInstance(0.0, 0.0)
                // Chart touch handling stays off until END turns it back on.
                this.parentChartView.setTouchEnabled(false)
                inMode = true
                prevDiff = null
                if (e != null) {
                    // Rotated charts take the touch as (y, x), so the axis runs along the screen's
                    // other dimension.
                    if (parentChartView != null && parentChartView.isRotated) {
                        val currentPoint = parentChartView.getValuesByTouchPoint(e.y, e.x, 0)!!
                        prevPoint = currentPoint
                        // Example: a visible minimum of 20 and a touch at value 35 give diffX 15,
                        // so a later touch at 50 moves the window start to 35.
                        diffX = currentPoint.x - this.parentChartView.xAxis.currentAxisMin
                    } else {
                        val currentPoint = parentChartView?.getValuesByTouchPoint(e.x, e.y, 0) ?: return
                        prevPoint = currentPoint
                        diffX = currentPoint.x - this.parentChartView.xAxis.currentAxisMin
                    }
                }
                // A pan drops the current selection so that no highlighted entry stays over the
                // moving plot; plotAffected and invalidate redraw the chart.
                if (!this.parentChartView.lastSelectedEntries.isNullOrEmpty()) {
                    this.parentChartView.lastSelectedDataSet = null
                    this.parentChartView!!.selectEntry(null)
                    this.parentChartView!!.plotAffected()
                    this.parentChartView!!.invalidate()
                }
            }
            GestureState.UPDATE -> {
                if (e != null) {
                    if (parentChartView != null && parentChartView.isRotated) {
                        val currentPoint = parentChartView.getValuesByTouchPoint(e.y, e.x, 0)
                        // Drag mode continues only while the touch stays strictly inside the
                        // visible range; the first touch outside it, and any touch after drag mode
                        // ended, go to the pixel-scroll branch.
                        if (this.parentChartView.xAxis.currentAxisMin < currentPoint.x && currentPoint.x < this.parentChartView.xAxis.currentAxisMax && inMode) {
                            if (prevPoint != currentPoint) {
                                // Moves the window so its start is the touched value minus diffX;
                                // the listener sets animationInProgress on the user data while the
                                // animation runs.
                                CommonHelper.moveViewToAnimated(
                                    this.parentChartView,
                                    currentPoint.x - diffX,
                                    0.0,
                                    0,
                                    object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                            (this@ScrollBarPanHandler.parentChartView.data?.userData as? ChartUserData)?.animationInProgress =
                                                true
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            (this@ScrollBarPanHandler.parentChartView.data?.userData as? ChartUserData)?.animationInProgress =
                                                false
                                            Log.i("ScrollBar", "Scroll Completed")
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                            (this@ScrollBarPanHandler.parentChartView.data?.userData as? ChartUserData)?.animationInProgress =
                                                false
                                        }

                                        override fun onAnimationRepeat(animation: Animator) {

                                        }

                                    },
                                    1L
                                )
                                prevPoint = currentPoint
                            }
                        } else {
                            // The first UPDATE outside the range only leaves drag mode and sets
                            // the anchor; from the next one on, movement is scrolled by pixels.
                            if (!inMode) {
                                // Measured from the anchor, so it is the total movement since the
                                // anchor was last set, not the movement since the previous event.
                                val distance = (lastPanPoint.y - e.y)
                                // Because > binds tighter than !=, this fires when the direction
                                // of movement differs from isLtr. With isLtr false, prevDiff 30
                                // and distance 25, the finger moved back, so isLtr flips to true,
                                // the anchor resets and the event is skipped.
                                if (prevDiff != null && prevDiff!! > distance != isLtr) {
                                    isLtr = !isLtr
                                    lastPanPoint = Point(e.x, e.y)
                                    return
                                }
                                // A negative distance means the touch moved past the anchor toward
                                // larger coordinates; canScrollHorizontally(1) or (-1) then checks
                                // whether the chart can scroll further that way, and if it cannot,
                                // the anchor follows the finger and nothing scrolls.
                                if (distance < 0f) {
                                    isLtr = true
                                    if (!this.parentChartView.canScrollHorizontally(1)) {
                                        lastPanPoint = Point(e.x, e.y)
                                        return
                                    }
                                } else {
                                    isLtr = false
                                    if (!this.parentChartView.canScrollHorizontally(-1)) {
                                        lastPanPoint = Point(e.x, e.y)
                                        return
                                    }
                                }
                                // With 10 px, contentWidth 800, axisMaximum 100 and axisMinimum
                                // 20, the result is 10 * 800 / (100 - 20) = 100, because the
                                // product is divided by the axis range.
                                val distancePixel =
                                    lastPanPoint.y - e.y
                                // Scroll distance derived from the pan distance in pixels and the x-axis range
                                val distanceYScale =
                                    (distancePixel * (this.parentChartView.viewPortHandler.contentWidth()) / (this.parentChartView.xAxis.axisMaximum -
                                            this.parentChartView.xAxis.axisMinimum))
                                // A new recognizer carries the converted distance; this rotated
                                // branch fills only distanceY, and the normal branch fills only
                                // distanceX.
                                val recog = ScrollEventRecognizer()
                                recog.distanceX = 0f.toFloat()
                                recog.distanceY = distanceYScale.toFloat()
                                this.parentChartView.scrollPlot(e, recog)
                                this.parentChartView!!.plotAffected()
                                this.parentChartView!!.invalidate()
                                // Kept for the direction check of the next UPDATE.
                                this.prevDiff = distance
                            } else {
                                inMode = false
                                lastPanPoint = Point(e.x, e.y)
                            }
                        }
                    } else {
                        //Normal Flow
                        val currentPoint = parentChartView?.getValuesByTouchPoint(e.x, e.y, 0)
                        // Normal charts follow the rotated branch but use x coordinates; a null
                        // value point ends the update with no change.
                        if (currentPoint != null) {
                            if (this.parentChartView.xAxis.currentAxisMin < currentPoint.x && currentPoint.x < this.parentChartView.xAxis.currentAxisMax && inMode) {
                                if (prevPoint != currentPoint) {
                                    CommonHelper.moveViewToAnimated(
                                        this.parentChartView,
                                        currentPoint.x - diffX,
                                        0.0,
                                        0,
                                        object : Animator.AnimatorListener {
                                            override fun onAnimationStart(animation: Animator) {
                                                (this@ScrollBarPanHandler.parentChartView.data?.userData as? ChartUserData)?.animationInProgress =
                                                    true
                                            }

                                            override fun onAnimationEnd(animation: Animator) {
                                                (this@ScrollBarPanHandler.parentChartView.data?.userData as? ChartUserData)?.animationInProgress =
                                                    false
                                                Log.i("ScrollBar", "Scroll Completed")
                                            }

                                            override fun onAnimationCancel(animation: Animator) {
                                                (this@ScrollBarPanHandler.parentChartView.data?.userData as? ChartUserData)?.animationInProgress =
                                                    false
                                            }

                                            override fun onAnimationRepeat(animation: Animator) {

                                            }

                                        },
                                        1L
                                    )
                                    prevPoint = currentPoint
                                }
                            } else {
                                if (!inMode) {
                                    // Same pixel-scroll logic as the rotated branch, measured
                                    // along x.
                                    val distance = (lastPanPoint.x - e.x)
                                    if (prevDiff != null && prevDiff!! > distance != isLtr) {
                                        isLtr = !isLtr
                                        lastPanPoint = Point(e.x, e.y)
                                        return
                                    }
                                    if (distance < 0f) {
                                        isLtr = true
                                        if (!this.parentChartView.canScrollHorizontally(1)) {
                                            lastPanPoint = Point(e.x, e.y)
                                            return
                                        }
                                    } else {
                                        isLtr = false
                                        if (!this.parentChartView.canScrollHorizontally(-1)) {
                                            lastPanPoint = Point(e.x, e.y)
                                            return
                                        }
                                    }
                                    val distancePixel =
                                        lastPanPoint.x - e.x
                                    // Scroll distance derived from the pan distance in pixels and the x-axis range
                                    val distanceXScale =
                                        (distancePixel * (this.parentChartView.viewPortHandler.contentWidth()) / (this.parentChartView.xAxis.axisMaximum -
                                                this.parentChartView.xAxis.axisMinimum))
                                    val recog = ScrollEventRecognizer()
                                    recog.distanceX = distanceXScale.toFloat()
                                    recog.distanceY = 0f.toFloat()
                                    this.parentChartView.scrollPlot(e, recog)
                                    this.parentChartView!!.plotAffected()
                                    this.parentChartView!!.invalidate()
                                    this.prevDiff = distance
                                } else {
                                    inMode = false
                                    lastPanPoint = Point(e.x, e.y)
                                }
                            }
                        }
                    }
                }
            }
            // Passes the gesture's own recognizer to scrollPlot, or null if it is not a
            // ScrollEventRecognizer, then turns touch handling back on after BEGIN turned it off;
            // isPanEventActive was already set false above.
            GestureState.END -> {
                this.parentChartView.scrollPlot(e, recognizer as? ScrollEventRecognizer)
                this.parentChartView.setTouchEnabled(true)
            }
            else -> { }
        }
    }

    /**
     * Screen position in pixels; as a data class, two points with the same coordinates compare
     * equal.
     */
    data class Point(
        val x : Float,
        val y : Float
    )

}
