/*
 * Draws a 1-pixel tooltip connector line on top of this layout's children and, when asked, shifts
 * the tooltip view sideways so it sits over the line's start. Callers set startPoint, endPoint,
 * drawLine and tooltipAlignNeeded, and attach either a RecyclerView or a ComposeView as the
 * tooltip host. On each dispatchDraw the children are drawn first. Then the RecyclerView path
 * (updateLayout) runs if a RecyclerView is attached; otherwise the ComposeView path runs. Both
 * paths choose the line's starting y from the orientation, set the tooltip's margins from
 * startPoint.x, and draw the line only while drawLine is true.
 */
package com.zoho.dashboards.reportView

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.max
import unnamed.ThemeStyle
import android.view.ViewGroup.MarginLayoutParams as TooltipLayoutParams
import com.zoho.zdviews.utils.getColor

class CustomConstraintLayout : ConstraintLayout {

    /**
     * When true, the tooltip's first view is not made visible or realigned, and the line's
     * starting y becomes the host view's height.
     */
    var isDashboardView = false
    /**
     * Checked first in dispatchDraw; while it is non-null, tooltipComposeView is ignored.
     */
    var tooltipRecyclerView: RecyclerView? = null
    var tooltipComposeView: ComposeView? = null
    /**
     * Line endpoints in this layout's coordinates. No line is drawn and no alignment happens
     * unless both are set; startPoint.x also anchors the tooltip's horizontal position.
     */
    var startPoint: Point? = null
    var endPoint: Point? = null
    var drawLine = false
    /**
     * When true, the tooltip's margins are recomputed from startPoint.x on every draw.
     */
    var tooltipAlignNeeded = false

    // Default color for the tooltip line depends on night mode
    var tooltipLineColor = ThemeStyle.fromBoolean(AppProperties.isNightMode()).color.getColor().toArgb()
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * A ViewGroup is marked by default as drawing nothing itself; clearing that flag in every
     * constructor lets the framework treat this layout as having its own drawing.
     */
    private fun init() {
        setWillNotDraw(false)
    }

    /*
    * Line will be drawn from the start point to the end point
    */
    private fun updateLayout(canvas: Canvas?, recyclerView: RecyclerView?) {
        // Both points are required; without them, only the first tooltip child is made visible and
        // nothing is drawn.
        if (startPoint != null && endPoint != null) {
            val paint = Paint()
            val height: Float
            // Showing and aligning the tooltip only happens when the host has at least one child
            // and this is not a dashboard view; otherwise the branch below just uses the host's
            // height.
            if (recyclerView?.childCount ?: 0 > 0 && !isDashboardView) {
                val intitalView = recyclerView?.getChildAt(0)
                intitalView?.visibility = View.VISIBLE

                // For Landscape Mode only
                if (AppDelegate.isLandscape()) {
                    // Height of the initialView + Y co-ordinate of the tooltip RecyclerView
                    height = (intitalView?.height?.toFloat() ?: 0f) + (recyclerView?.y ?: 0f)
                } else {
                    // In portrait the line starts at startPoint's own y.
                    height = startPoint?.y?.toFloat() ?: 0f
                }

                // Draw Tooltip line
                paint.color = tooltipLineColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 1f

                // Defines the Alignment of the Tooltip according to the startPoint
                if (tooltipAlignNeeded && recyclerView !== null) {
                    val viewWidth = recyclerView.width
                    // Horizontal room left of the anchor inside the host, less a 16dp inset.
                    // Example at density 2: startPoint.x 300, host x 20 gives start = 300 - 20 -
                    // 32 = 248; a host 600 wide gives end = 352.
                    val start = (startPoint?.x ?: 0) - recyclerView.x.toInt() - (16 * Resources.getSystem().displayMetrics.density).toInt()
                    val end = viewWidth - start
                    var margin = startPoint?.x ?: 0

                    intitalView?.let {
                        // Half the tooltip's width plus 16dp, the room it needs on each side.
                        // Example: a 200px view at density 2 gives 100 + 32 = 132.
                        val tooltipWidth = it.width / 2 + (16 * Resources.getSystem().displayMetrics.density).toInt()
                        // Centred on the anchor when both sides fit (248 and 352 both ≥ 132 gives
                        // margin 116); pinned to the left padding when the left side is short;
                        // pinned to the right edge when only the right side is short.
                        margin = when {
                            start >= tooltipWidth && end >= tooltipWidth -> {
                                start - tooltipWidth
                            }
                            start < tooltipWidth -> {
                                recyclerView.paddingLeft
                            }
                            end < tooltipWidth -> {
                                viewWidth - it.width - recyclerView.paddingRight
                            }
                            else -> {
                                margin
                            }
                        }
                    }

                    // Left Alignment of the Tooltip RecView is applied here
                    val layoutParams = if (intitalView?.layoutParams is RecyclerView.LayoutParams) {
                        intitalView?.layoutParams as RecyclerView.LayoutParams
                    } else {
                        null
                    }
                    // Reassigning the params makes the child request a new layout, so the new
                    // start margin shows on the next pass, not in this frame.
                    layoutParams?.setMarginStart(margin)
                    intitalView?.layoutParams = layoutParams
                }
            } else {
                // With no tooltip child, or in dashboard view, the line's starting y is the host's
                // height and no alignment is done.
                height = (recyclerView?.height ?: 0).toFloat()

                paint.color = tooltipLineColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 1f
            }
            // Tooltip line is drawn here
            if (drawLine) {
                // Runs from (startPoint.x, height) to endPoint; startPoint.y matters only through
                // the portrait height.
                canvas?.drawLine((startPoint?.x ?: 0).toFloat(), height, (endPoint?.x ?: 0).toFloat(), (endPoint?.y ?: 0).toFloat(), paint)
            } else {
                // A transparent fill in the default blend mode leaves the canvas unchanged, so no
                // line appears.
                canvas?.drawColor(Color.TRANSPARENT)
            }
        } else {
            if (recyclerView?.childCount ?: 0 > 0 && !isDashboardView) {
                val intitalView = recyclerView?.getChildAt(0)
                intitalView?.visibility = View.VISIBLE
            }
            canvas?.drawColor(Color.TRANSPARENT)
        }
    }

    /**
     * super draws the children first, so the line is painted over them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (tooltipRecyclerView != null) {
            updateLayout(canvas, tooltipRecyclerView)
        } else if (tooltipComposeView != null) {
            if (startPoint != null && endPoint != null) {
                val paint = Paint()
                val height: Float
                if ((tooltipComposeView?.childCount ?: 0) > 0 && !isDashboardView) {
                    // In this path the ComposeView itself is the tooltip being shown and aligned,
                    // not one of its children.
                    val intitalView = tooltipComposeView
                    intitalView?.visibility = View.VISIBLE

                    // For Landscape Mode only
                    if (AppDelegate.isLandscape()) {
                        // Height of the tooltip view + its Y co-ordinate
                        height = (intitalView?.height?.toFloat() ?: 0f) + (tooltipComposeView?.y ?: 0f)
                    } else {
                        height = startPoint?.y?.toFloat() ?: 0f
                    }

                    // Draw Tooltip line
                    paint.color = tooltipLineColor
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 1f

                    // Defines the Alignment of the Tooltip according to the startPoint
                    if (tooltipAlignNeeded) {
                        // This path measures from this layout's full width and the raw
                        // startPoint.x, with no host offset or inset subtracted.
                        val viewWidth = width
                        val end = viewWidth - (startPoint?.x ?: 0)
                        val start = startPoint?.x ?: 0

                        intitalView?.let {
                            // A 20dp allowance added to the tooltip's width; half of the total is
                            // the room needed on each side. Example at density 2: a 400px view
                            // gives totalWidth 440 and margin 220.
                            val tooltipWidth = (20 * Resources.getSystem().displayMetrics.density).toInt()
                            val totalWidth = it.width + tooltipWidth
                            val margin = totalWidth / 2
                            // Example with width 1000 and margin 220: startPoint.x 300 gives start
                            // 300 and end 700, both fit, so the margins are (80, 480).
                            val pair: Pair<Int, Int> = when {
                                start >= margin && end >= margin -> {
                                    Pair(start - margin, end - margin)
                                }
                                start >= margin -> {
                                    // Only the left side fits: the start margin is reduced by the
                                    // right-side shortfall. Example: startPoint.x 900 gives end
                                    // 100, so max(900 - 220 - 120, 0) = 560, and the end margin is
                                    // 0.
                                    val calculatedStart = max(start - margin - abs(end - margin), 0)
                                    Pair(calculatedStart, 0)
                                }
                                end >= margin -> {
                                    // Only the right side fits: the tooltip is pinned to the
                                    // start, and the end margin is the width minus the full
                                    // allowance. Example: 1000 - 440 = 560.
                                    val calculatedEnd = viewWidth - margin * 2
                                    Pair(0, calculatedEnd)
                                }
                                else -> Pair(0, 0)
                            }

                            // Start and end margins of the Tooltip view are applied here
                            val layoutParams = if (it.layoutParams is TooltipLayoutParams) {
                                it.layoutParams as TooltipLayoutParams
                            } else {
                                null
                            }
                            // Both margins are written together so a side left over from an
                            // earlier position is overwritten.
                            layoutParams?.marginStart = pair.first
                            layoutParams?.marginEnd = pair.second
                            it.layoutParams = layoutParams
                        }
                    }
                } else {
                    height = (tooltipComposeView?.height ?: 0).toFloat()

                    paint.color = tooltipLineColor
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 1f
                }
                // Tooltip line is drawn here
                if (drawLine) {
                    canvas.drawLine((startPoint?.x ?: 0).toFloat(), height, (endPoint?.x ?: 0).toFloat(), (endPoint?.y ?: 0).toFloat(), paint)
                } else {
                    canvas.drawColor(Color.TRANSPARENT)
                }
            } else {
                if ((tooltipComposeView?.childCount ?: 0) > 0 && !isDashboardView) {
                    // Here it is the ComposeView's first child, not the view itself, that is made
                    // visible.
                    val intitalView = tooltipComposeView?.getChildAt(0)
                    intitalView?.visibility = View.VISIBLE
                }
                canvas.drawColor(Color.TRANSPARENT)
            }

            // Reset the layoutParams to intitial state
            if (!tooltipAlignNeeded || startPoint == null || endPoint == null) {
                val layoutParams = if (tooltipComposeView?.layoutParams is TooltipLayoutParams) {
                    tooltipComposeView?.layoutParams as TooltipLayoutParams
                } else {
                    null
                }
                layoutParams?.marginStart = 0
                layoutParams?.marginEnd = 0
                tooltipComposeView?.layoutParams = layoutParams
            }
        }
    }
}
