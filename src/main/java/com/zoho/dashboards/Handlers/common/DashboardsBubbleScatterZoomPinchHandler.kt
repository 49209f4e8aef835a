/*
 * Handles pinch gestures on scatter, bubble, bubble-pie, line and area charts. BEGIN records the
 * chart, the pinch midpoint and the plot option's pixel limit. Each UPDATE zooms along the axis
 * with the wider span; for horizontal zooms it checks whether the gap between entries has reached
 * that limit. END animates the x scale and translation back to the values captured when the limit
 * was first reached. The fields carry state between these phases, so BEGIN must run before UPDATE
 * and END for the focus and the limit to be current.
 */
package com.zoho.dashboards.Handlers.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.helper.ScatterBubbleHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.plotdata.AxisChartPlotOption
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.PinchEventRecognizer
import com.zoho.charts.plot.utils.InterpolatorInstanciator
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.common.ChartUserData

class DashboardsBubbleScatterZoomPinchHandler : ChartEventHandler {
    /**
     * Becomes true when the entry gap reaches the limit during a pinch; while it is true,
     * maxScaleX and maxTransX hold the scale and translation that END animates back to.
     */
    private var reScale = false
    private var maxScaleX: Float = 0.toFloat()
    private var maxTransX: Float = 0.toFloat()
    private val focus = MPPointF()
    /**
     * Pixel limit from the plot option, refreshed at each BEGIN; it falls back to Float.MAX_VALUE
     * when the option or its limit is absent, and no gap can exceed that.
     */
    private var maxDistBetweenPoints = Float.MAX_VALUE
    /**
     * The chart being zoomed, assigned from the event's chart at BEGIN and used by every later
     * phase.
     */
    var baseChart: ZChart? = null

    /**
     * Returns the first listed type the chart has plot options for, checked in the order shown; a
     * chart with both LINE and BUBBLE options yields BUBBLE. The chart must be non-null because of
     * the !! operator.
     */
    private fun getAxisChartType(chart: ZChart?): ZChart.ChartType? {
        for (type in arrayOf(
            ZChart.ChartType.SCATTER,
            ZChart.ChartType.BUBBLE,
            ZChart.ChartType.BUBBLE_PIE,
            ZChart.ChartType.LINE,
            ZChart.ChartType.AREA
        )) {
            if (chart!!.getPlotOptions().containsKey(type)) {
                return type
            }
        }
        return null
    }

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {
        if (recognizer !is PinchEventRecognizer) {
            return
        }
        val state: GestureState? = recognizer.state
        when (state) {
            GestureState.UPDATE -> {

                val axisChartType = getAxisChartType(baseChart)
                // Read before performZoom, so a capture stores the scale and translation from
                // before the zoom step that crossed the limit.
                val scaleX = baseChart?.viewPortHandler?.scaleX
                val transX = baseChart?.viewPortHandler?.transX

                // 1: zoom along the x axis, 2: zoom along the y axis
                val direction = if (recognizer.spanX > recognizer.spanY) 1 else 2
                // Example: spanX 300 and spanY 120 give direction 1, a horizontal zoom.
                baseChart?.performZoom(me, recognizer, focus, direction)

                if(direction == 1) {
                    // On an ordinal axis the gap is the pixel width of one domain unit; on other
                    // axes it is replaced by the widest gap across the visible data.
                    var maxDistBetweenEntries: Float? = baseChart?.commonTransformer?.getPixelRangeForDomainValue(baseChart?.xTransformer, 1.0)
                    if (baseChart?.xAxis?.getScaleType() !== AxisBase.ScaleType.ORDINAL) {
                        maxDistBetweenEntries = ScatterBubbleHelper.getMaxWidthBetweenEntriesAcrossAllVisibleData(baseChart, axisChartType)
                    }

                    if (maxDistBetweenEntries != null) {
                        // Only the first crossing captures values, so further zooming past the
                        // limit keeps them; dropping back below the limit clears reScale, so a
                        // later crossing captures again.
                        if (maxDistBetweenEntries >= maxDistBetweenPoints) {
                            if (!reScale) {
                                reScale = true
                                scaleX?.let { maxScaleX = it }
                                transX?.let { maxTransX = it }
                            }
                        } else if (reScale) {
                            reScale = false
                        }
                    }
                }
                chart.invalidate()
            }
            GestureState.BEGIN -> {
                if (baseChart != chart) {
                    baseChart = chart
                }

                // Midpoint of the first two pointers, for example x of 100 and 300 gives 200; a
                // pinch is expected to supply two pointers.
                focus.x = (me.getX(0) + me.getX(1)) / 2
                focus.y = (me.getY(0) + me.getY(1)) / 2

                // Clears entry, highlight and data set selection so nothing stays highlighted
                // while the chart zooms.
                baseChart?.selectEntry(null)
                baseChart?.highlightShapes?.clear()
                baseChart?.selectDataSet(null)
                val axisChartType = getAxisChartType(baseChart)
                axisChartType?.let {
                    maxDistBetweenPoints = (baseChart?.plotOptions?.get(it) as? AxisChartPlotOption)?.maxWidthZoomRestrictionPixel ?: Float.MAX_VALUE
                }
            }
            GestureState.END -> {
                if(reScale) {
                    val viewPortHandler = baseChart?.viewPortHandler
                    // The interpolators run from the current scale and translation to the captured
                    // ones.
                    val scaleInterpolator = viewPortHandler?.let { InterpolatorInstanciator.getInterpolator(it.scaleX, maxScaleX) }
                    val transInterpolator = viewPortHandler?.let { InterpolatorInstanciator.getInterpolator(it.transX, maxTransX) }

                    val zoomAnimator = ValueAnimator.ofFloat(0f, 1f);

                    zoomAnimator.addUpdateListener()
                    {
                        // Touch stays disabled during the animation and is re-enabled on the frame
                        // where the fraction reaches 1.
                        baseChart?.setTouchEnabled(false)
                        // setScale replaces the matrix and postTranslate then adds the
                        // translation, so each frame sets an absolute state; the y scale is kept
                        // at 1.
                        viewPortHandler?.getXTouchMatrix()?.setScale(scaleInterpolator?.interpolate(zoomAnimator.animatedFraction.toDouble()) ?: 0f, 1f)
                        viewPortHandler?.getXTouchMatrix()?.postTranslate(transInterpolator?.interpolate(zoomAnimator.animatedFraction.toDouble()) ?: 0f, 0f)
                        viewPortHandler?.refreshX(viewPortHandler.getXTouchMatrix(), baseChart, false)
                        baseChart?.notifyDataSetChanged(false)
                        if (zoomAnimator.animatedFraction == 1f) {
                            baseChart?.setTouchEnabled(true)
                        }
                        baseChart?.invalidate()
                    }

                    zoomAnimator.duration = 500

                    // This listener sets animationInProgress on start; the next two listeners
                    // clear it on cancel and on end.
                    zoomAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            (chart.data?.userData as? ChartUserData)?.animationInProgress = true
                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })

                    zoomAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            (chart.data?.userData as? ChartUserData)?.animationInProgress = false
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })

                    zoomAnimator.addListener(object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            (chart.data?.userData as? ChartUserData)?.animationInProgress = false
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })

                    zoomAnimator.start()
                }

                // Clears the capture after every END, whether or not an animation ran, so the next
                // pinch starts without a pending rescale.
                reScale = false
                maxScaleX = Float.MAX_VALUE
                maxTransX = Float.MAX_VALUE
            }
            else -> {
            }
        }
    }
}
