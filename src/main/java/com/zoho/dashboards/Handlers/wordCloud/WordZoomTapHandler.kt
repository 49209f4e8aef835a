/*
 * Zooms and centres the chart on a tapped shape. animateZoomTo computes one scale that makes the
 * shape fill the content area along its tighter axis. It applies that scale once to read the
 * target translation, then animates scale and translation from their current values toward it.
 * Touch input is disabled while the animation runs and re-enabled at its end, when returnBlock
 * runs. Subclasses supply the shape to centre. If none is found, nothing animates, returnBlock
 * never runs, and the zoom applied for measuring stays in place.
 */
package com.zoho.dashboards.Handlers.wordCloud

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.RectF
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.utils.ViewPortHandler
import com.zoho.charts.shape.AbstractShape
import com.zoho.charts.shape.IShape
import kotlin.math.min

abstract class WordZoomTapHandler {
    private fun invalidateOnAnimation(
        chart: ZChart,
        animator: ValueAnimator,
    ) {
        chart.invalidate()
    }

    private fun applyZoomAnimation(
        handler: ViewPortHandler,
        chart: ZChart,
        animator: ValueAnimator,
    ) {
        // Both axes read the same "scale" value, so the zoom stays uniform.
        val zoomX = animator.getAnimatedValue("scale") as Float
        val zoomY = animator.getAnimatedValue("scale") as Float
        val transX = animator.getAnimatedValue("x") as Float
        val transY = animator.getAnimatedValue("y") as Float

        handler.setZoomAndTranslate(zoomX, zoomY, transX, transY)
        chart.plotAffected()
    }

    /**
     * Must return the shape as laid out after the target zoom, because its bound decides the
     * centring offset.
     */
    abstract fun getSelectedShapeFromCurrentPlotSeries(): AbstractShape?

    fun animateZoomTo(
        chart: ZChart,
        shape: AbstractShape,
        zoomToCenterAnimUpdateListener : ValueAnimator.AnimatorUpdateListener?,
        returnBlock: () -> Unit,
    ) {
        val viewPortHandler: ViewPortHandler = chart.viewPortHandler

        val xChartWidth: Float = viewPortHandler.contentWidth()
        val yChartWidth: Float = viewPortHandler.contentHeight()

        val currentScaleX = viewPortHandler.scaleX
        val currentTransX = viewPortHandler.transX
        val currentTransY = viewPortHandler.transY

        val bound: RectF = shape.bound

        // Example: content 800×600, bound 100×50 and current scale 2 give xScale 8, yScale 12 and
        // a minScale of 16, so the word fits on both axes.
        val xScale: Float = xChartWidth / bound.width()
        val yScale: Float = yChartWidth / bound.height()

        val minScale = min(xScale * currentScaleX, yScale * currentScaleX)

        // The target zoom is applied now so that the translation and shape bound read next reflect
        // it; the first animation frame then restores the saved scale.
        viewPortHandler.setZoom(minScale, minScale)
        chart.plotAffected()

        val transX = viewPortHandler.transX
        val transY = viewPortHandler.transY

        val dEntryShape: IShape? = getSelectedShapeFromCurrentPlotSeries()
        if(dEntryShape != null) {
            val dEntry: RectF = dEntryShape.bound

            // The offset that moves the shape's centre onto the content centre. For example, a
            // content centre x of 400 and a shape centre of 550 give -150, which is added to
            // transX.
            val centerX = (viewPortHandler.contentCenter.x - dEntry.centerX())
            val centerY = (viewPortHandler.contentCenter.y - dEntry.centerY())

            val scaleHolder = PropertyValuesHolder.ofFloat("scale", currentScaleX, minScale)

            val positionHolderX = PropertyValuesHolder.ofFloat("x", currentTransX, transX + centerX)
            val positionHolderY = PropertyValuesHolder.ofFloat("y", currentTransY, transY + centerY)

            val animator : ValueAnimator = ValueAnimator.ofPropertyValuesHolder(
                scaleHolder,
                positionHolderX,
                positionHolderY,
            )

            animator.addUpdateListener { applyZoomAnimation(viewPortHandler, chart, it) }

            // The caller's listener runs each frame after the zoom is applied and before the chart
            // is invalidated.
            zoomToCenterAnimUpdateListener?.let {
                animator.addUpdateListener(it)
            }

            animator.addUpdateListener { invalidateOnAnimation(chart, it) }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    chart.isTouchEnabled = true
                    returnBlock.invoke()
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    chart.isTouchEnabled = false
                }
            })
            animator.duration = centerAnimTime
            animator.start()
        }
    }

    /**
     * Duration in milliseconds; it is read each time animateZoomTo starts an animation.
     */
    var centerAnimTime: Long = 300L
}
