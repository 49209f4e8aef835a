/*
 * Handles pinch zoom on line and area charts and limits how far apart entries may spread. On BEGIN
 * it takes the midpoint of the first two pointers as the zoom focus, clears any highlight and
 * selection, and sets the spacing limit to 100 dp in pixels. Each UPDATE zooms around that focus
 * and measures the spacing between entries. When the spacing reaches the limit after being below
 * it, the update saves the scale and translation from just before that step. On END, if the limit
 * is still exceeded, the X viewport animates back to the saved state over 500 ms, and the saved
 * values are then cleared for the next gesture.
 */
package com.zoho.dashboards.Handlers.lineArea

import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.AxisBase
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.PinchEventRecognizer
import com.zoho.charts.plot.utils.InterpolatorInstanciator
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper

class PinchZoomHandler : ChartEventHandler {
    private var maxTransX = 0f
    private var maxScaleX = 0f
    /**
     * Pixel spacing between adjacent entries beyond which the zoom is undone on release. It stays
     * at Float.MAX_VALUE until a two-finger BEGIN sets it, so before that the limit is never
     * reached.
     */
    private var maxDistBetweenPoints = Float.MAX_VALUE
    /**
     * True while the current pinch has pushed entry spacing to or past the limit and the state
     * from before that is held in maxScaleX and maxTransX.
     */
    private var reScale = false
    /**
     * Zoom focus in view pixels. It is fixed at BEGIN and reused on every UPDATE, so the zoom
     * stays anchored at the starting midpoint of the fingers.
     */
    private val focus: MPPointF = MPPointF()

    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, curRecognizer: EventRecognizer) {
        val recognizer = curRecognizer as? PinchEventRecognizer
        var chart1: ZChart = chart
        when (recognizer?.state) {
            GestureState.BEGIN -> {
                if (chart1 != chart) {
                    chart1 = chart
                }
                // A midpoint needs two pointers; with only one, the focus and limit keep their
                // previous values.
                if (me.pointerCount > 1) {
                    focus.x = (me.getX(0) + me.getX(1)) / 2
                    focus.y = (me.getY(0) + me.getY(1)) / 2
                    chart1.highlightShapes.clear()
                    chart1.lastSelectedDataSet = null
                    chart1.selectEntry(null)
                    // The limit is 100 dp converted to pixels, for example 300 px on a screen with
                    // density 3.
                    val maxDelta = Utils.convertDpToPixel(100f)
                    maxDistBetweenPoints = maxDelta
                }
            }
            GestureState.UPDATE -> {

                // These are captured before zooming so that, if this step crosses the limit, the
                // state from just before it can be restored.
                val lastScaleX = chart1.viewPortHandler.scaleX
                val lastTransX = chart1.viewPortHandler.transX

                chart1.performZoom(me, recognizer, focus, 1)

                // For ordinal axes the spacing is the pixel width of one domain unit, which is the
                // gap between neighbouring categories.
                var distBetweenPoints = chart1.commonTransformer.getPixelRangeForDomainValue(chart1.xTransformer, 1.0)

                // Other scale types use the widest gap between entries across all visible data.
                if (chart1.xAxis.scaleType != AxisBase.ScaleType.ORDINAL) {
                    distBetweenPoints = DashboardInteractionHelper.getMaxWidthBetweenEntriesAcrossAllVisibleData(chart1)
                }

                // Remember the zoom state from before the entries grew too far apart, to animate back to it on release
                if (distBetweenPoints >= maxDistBetweenPoints) {
                    // Only the first crossing is stored, so zooming further past the limit does
                    // not overwrite the last acceptable state. For example, with a 300 px limit
                    // and updates giving 280, 310 and 340, the scale from before the 310 step is
                    // kept.
                    if (!reScale) {
                        maxScaleX = lastScaleX
                        maxTransX = lastTransX
                        reScale = true
                    }
                }else{
                    // Dropping back below the limit forgets the stored state, so releasing now
                    // leaves the zoom as it is.
                    reScale = false
                }

                chart.invalidate()
            }
            GestureState.END -> {
                if (reScale){
                    val viewPortHandler = chart1.viewPortHandler
                    // The interpolators run from the current X scale and translation to the stored
                    // ones as the animated fraction goes from 0 to 1.
                    val scaleInterpolator = InterpolatorInstanciator.getInterpolator(viewPortHandler.scaleX, maxScaleX)
                    val transInterpolator = InterpolatorInstanciator.getInterpolator(viewPortHandler.transX, maxTransX)
                    val anim = ValueAnimator.ofFloat(0f, 1f)
                    anim.addUpdateListener { animator ->
                        chart1.setTouchEnabled(false)
                        // Each frame rebuilds the X touch matrix: setScale replaces the whole
                        // matrix, then postTranslate adds the interpolated offset, and refreshX
                        // applies the result to the viewport. Touch stays disabled until the final
                        // frame so that gestures cannot fight the animation.
                        viewPortHandler.xTouchMatrix.setScale(scaleInterpolator.interpolate(animator.animatedFraction.toDouble()).toFloat(), 1f)
                        viewPortHandler.xTouchMatrix.postTranslate(transInterpolator.interpolate(animator.animatedFraction.toDouble()).toFloat(), 0f)
                        viewPortHandler.refreshX(viewPortHandler.xTouchMatrix, chart1, false)
                        chart1.invalidate()
                        if (animator.animatedFraction == 1f) {
                            chart1.setTouchEnabled(true)
                        }
                    }
                    anim.duration = 500
                    anim.start()
                }
                // Clearing this here means the next gesture starts with no stored target, whether
                // or not an animation ran.
                reScale = false
                maxScaleX = Float.MAX_VALUE
                maxTransX = Float.MAX_VALUE
            }
            else -> {}
        }
    }

}
