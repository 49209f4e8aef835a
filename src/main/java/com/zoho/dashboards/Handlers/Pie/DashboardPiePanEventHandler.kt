/*
 * Turns a pan gesture on a pie slice into live resizing and offsetting of that slice, and then
 * into removing the slice, drilling into it or restoring it. At BEGIN, execute records the touched
 * slice and its radii, counts the non-zero slices and slides back any other selected slice. At
 * UPDATE, it turns finger movement into a radius change and a center offset along the slice's mid
 * angle. At END, it chooses between removal, drill and restore, and any other state restores the
 * slice. All gesture state lives in the fields, so UPDATE and END rely on an earlier BEGIN for the
 * same slice.
 */
package com.zoho.dashboards.Handlers.Pie

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.charts.ZChart.ChartType
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.handlers.DashboardsPieTapHandler
import com.zoho.charts.plot.helper.PieHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.PiePlotObject
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.common.ChartUserData
import unnamed.ListUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class DashboardPiePanEventHandler(private val drillDelegate: ChartInterActionDelegate?) : ChartEventHandler{
    /**
     * Slice grabbed at BEGIN, which later updates change; when the gesture starts off any slice it
     * is null and UPDATE and END do nothing.
     */
    private var oldLayer: ArcShape? = null
    /**
     * Slice radius at BEGIN; the 0.4 growth cap and the 60% removal bound are both scaled from it.
     */
    private var originalRadius = 0f
    private var innerArcRadius = 0f
    /**
     * Last radius set during the drag; END compares it with originalRadius minus 40% to decide on
     * removal.
     */
    private var sliceRadiusChange = 0f
    private var sliceInnerRadiusChange = 0f
    private var angle = 0f
    /**
     * Touch point the drag delta is measured from; only the outward multi-slice branch moves it
     * forward.
     */
    private var startLocation : Point = Point()
    /**
     * Signed drag amount in pixels, positive when moving away from the pie center along the slice
     * direction.
     */
    private var changingFactor = 1f
    private var pieChart : ZChart? = null
    private var highlightCenter: PointF = PointF()
    /**
     * Set to 40·cos(mid angle in degrees) for a slice, e.g. 40 at 0°, 20 at 60° and -40 at 180°;
     * an already selected slice starts its drag from this value.
     */
    private var thresholdForDrill = 0f
    /**
     * Count of slices with a non-zero value, taken at BEGIN, so a lone visible slice uses the
     * single-slice path.
     */
    private var sliceCount = 0
    /**
     * Animates oldLayer's radius back to originalRadius while blending innerArcRadius toward the
     * stored value, and redraws the chart each frame; it does nothing when oldLayer is null.
     */
    private fun animateRadius() {
        val arcShape = oldLayer
        if (arcShape != null) {
            val radiusAnim =
                ObjectAnimator.ofFloat(arcShape, "radius", arcShape.radius, originalRadius)
            // Used as the animation duration in milliseconds.
            val mFramesPerSecond = 300L
            radiusAnim.duration = mFramesPerSecond
            val oldInnerArcRadius = arcShape.innerArcRadius
            radiusAnim.addUpdateListener {
                // Linear blend, e.g. from 10 toward 30 at fraction 0.5 gives 20.
                arcShape.innerArcRadius = oldInnerArcRadius + (innerArcRadius - oldInnerArcRadius) * radiusAnim.animatedFraction
                pieChart?.invalidate()
            }
            radiusAnim.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    kotlin.run {
                        ((pieChart as? SingleChart)?.data?.userData as? ChartUserData)?.animationInProgress = true
                    }
                }

                // Only a finished animation turns sub-shape drawing back on; a cancel just clears
                // the progress flag.
                override fun onAnimationEnd(animation: Animator) {
                    ((pieChart as? SingleChart)?.plotObjects?.get(ChartType.PIE) as? PiePlotObject)?.pieSeries?.drawSubShapes = true
                    ((pieChart as? SingleChart)?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    ((pieChart as? SingleChart)?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            radiusAnim.start()
        }
    }


     /**
      * Euclidean distance; the squared sum is computed in Int before it becomes a Double.
      */
     private fun distance(p1: Point, p2: Point): Double {
        return sqrt(((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y)).toDouble())
    }

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        if (chart == null) {
            return
        }
        // Kept in a field so that animateRadius and its listeners can reach the chart.
        pieChart = chart
        val sliceShape = shape as? ArcShape
        val sliceEntry = sliceShape?.data as? Entry
        val state = recognizer?.state
        if (state == GestureState.BEGIN) {
            highlightCenter = DashboardsPieTapHandler.getCenterForHighlight(chart.viewPortHandler.contentRect) ?: PointF()
            sliceCount = 0
            (((pieChart as? SingleChart)?.plotObjects?.get(ChartType.PIE) as? PiePlotObject)?.pieSeries?.shapeList ?: ArrayList()).forEach {
                if (((it as? ArcShape)?.value ?: 0.0) != 0.0) {
                    sliceCount++
                }
            }

            // With no slice under the touch, both radii are 0, and so is the fallback drill
            // threshold below.
            originalRadius = sliceShape?.radius ?: 0f
            innerArcRadius = sliceShape?.innerArcRadius ?: 0f

            thresholdForDrill = if (sliceShape != null) {
                (40 * cos((PieHelper.getMidAngle(sliceShape) * (PI / 180).toFloat()).toDouble())).toFloat()
            } else {
                (originalRadius / 8)
            }

            // The drag starts at zero unless the touched slice is already the selected one.
            changingFactor = 0f

            val lastSelectedEntry =
                ((pieChart as? SingleChart)?.lastSelectedEntries?.let { ListUtils.firstOrNull(it) } as? Entry)
            if (lastSelectedEntry != null) {
                if (lastSelectedEntry == sliceEntry) {
                    changingFactor = thresholdForDrill
                } else{
                    // Another slice is selected, so it is slid back to the center over 300 ms and
                    // the selection is cleared; if it has no arc shape, execute returns before
                    // oldLayer is set.
                    val lastSelectedShape =
                        (pieChart as? SingleChart)?.getShapeForObject(lastSelectedEntry) as? ArcShape
                            ?: return
                    PieHelper.sliceIn(
                        chart,
                        lastSelectedShape,
                        highlightCenter,
                        300
                    )
                    chart.selectEntry(null)
                }
            }
            sliceRadiusChange = sliceShape?.radius ?: 0f
            if (me != null) {
                startLocation = Point(me.x.toInt(), me.y.toInt())
            }
            oldLayer = sliceShape
            return
        }

        if (state == GestureState.UPDATE) {
            when{
                oldLayer != null -> {

                    if (me == null) {
                        return
                    }
                    val currentPoint = Point(me.x.toInt(), me.y.toInt())
                    val midAngle = PieHelper.getMidAngle(oldLayer)

                    angle = midAngle

                    // The mid angle picks the screen axis closest to the slice direction, e.g. at
                    // 90° a downward move adds to the drag and at 180° a rightward move subtracts
                    // from it.
                    if ((315L < midAngle && midAngle <= 360) || (0 <= midAngle && midAngle <= 45)) {
                        changingFactor += (currentPoint.x - startLocation.x)
                    } else if (45 < midAngle && midAngle <= 135) {
                        changingFactor += (currentPoint.y - startLocation.y)
                    } else if (135 < midAngle && midAngle <= 225) {
                        changingFactor -= (currentPoint.x - startLocation.x)
                    } else if (225 < midAngle && midAngle <= 315) {
                        changingFactor -= (currentPoint.y - startLocation.y)
                    }

                    /*
                       This is for single Slice
                    */
                    if (sliceCount <= 1){
                        // With one slice, direction is ignored and the straight distance from the
                        // start is used, capped at 0.4·originalRadius; e.g. radius 100 and a 60 px
                        // drag give 40, so the radius becomes 140.
                        changingFactor = (distance(startLocation, currentPoint)).toFloat()
                        if(changingFactor >= originalRadius * 0.4f){
                            changingFactor = originalRadius * 0.4f
                        }
                        if(changingFactor < 0){
                            changingFactor = 0f
                        }
                        sliceRadiusChange = originalRadius + changingFactor
                        oldLayer?.radius = sliceRadiusChange
                    }else{
                        /**
                         * Greater than 1 Slice
                         */
                        if(changingFactor < 0){

                            // An inward drag shrinks the radius, floored at 0, and scales the
                            // inner radius in proportion; e.g. radius 100, inner 40 and drag -30
                            // give 70 and 28.
                            sliceRadiusChange  = if((originalRadius + changingFactor) > 0) originalRadius + changingFactor else 0f

                            sliceInnerRadiusChange = ((sliceRadiusChange / originalRadius) * (innerArcRadius))

                            oldLayer?.radius = sliceRadiusChange

                            oldLayer?.center?.x = highlightCenter.x
                            oldLayer?.center?.y = highlightCenter.y

                            oldLayer?.innerArcRadius = sliceInnerRadiusChange

                            // startLocation stays where it is, so the next update again measures
                            // the whole drag from where it began.
                            changingFactor = 0f

                        }else{
                            // An outward drag is capped at 40% of the original radius, and the
                            // radius never falls below the inner radius.
                            if(changingFactor >= originalRadius * 0.4){
                                changingFactor = (originalRadius * 0.4).toFloat()
                            }
                            sliceRadiusChange = if((originalRadius + changingFactor) > innerArcRadius) originalRadius + changingFactor else innerArcRadius

                            // Moves the slice center outward along its mid angle, e.g. at 0° a
                            // drag of 20 moves it 20 px right.
                            val xVal = (highlightCenter.x + (changingFactor * cos(midAngle * (PI / 180).toFloat())))
                            val yVal = (highlightCenter.y + (changingFactor * sin(angle * (PI / 180).toFloat())))

                            val dist = distance(Point(highlightCenter.x.toInt(),highlightCenter.y.toInt()), Point(xVal.toInt(),yVal.toInt()))


                            // The offset is applied only while it is between 0 and 40 dp from the
                            // center; otherwise only the radius changes and the center keeps its
                            // last position.
                            if(dist < (40 * Resources.getSystem().displayMetrics.density) && dist > 0){

                                oldLayer?.center?.x = xVal
                                oldLayer?.center?.y = yVal
                                oldLayer?.radius = sliceRadiusChange
                            }else{
                                oldLayer?.radius = sliceRadiusChange
                            }
                            // A radius that ends up equal to the inner radius hides the slice by
                            // zeroing both radii.
                            if(oldLayer?.radius == innerArcRadius){
                                oldLayer?.innerArcRadius = 0f
                                oldLayer?.radius = 0f
                            }else{
                                oldLayer?.innerArcRadius = innerArcRadius
                            }

                            // Moving the start point makes each later update add only the movement
                            // since this one.
                            startLocation = currentPoint


                        }
                        /**
                         * End of Greater than 1 Slice
                         */
                    }
                    chart.invalidate()
                }else -> {

                }
            }
        }else if (state != GestureState.END){

            // Any state other than BEGIN, UPDATE or END, including a null state, slides the slice
            // back and restores its radius.
            if(oldLayer != null){
                PieHelper.sliceIn(chart, oldLayer as ArcShape, highlightCenter, 300)
                animateRadius()
            }
        }else{
            /**
             * Gesture state is end start
             */
            if(oldLayer != null){
                // Shrinking one of several slices below the threshold removes it
                if(sliceRadiusChange < (originalRadius - originalRadius * 0.4) && sliceCount > 1){
                    (oldLayer?.data as? Entry)?.let {
                        (chart.data?.userData as? ChartUserData)?.animationInProgress = true

                        // E.g. with radius 100 the slice is removed when the drag left it below
                        // 60; the progress flag is set before the 500 ms removal starts.
                        pieChart?.removeEntry(it, 500)
                    }
                }else{
                    /*
                       For + case
                    */
                    when{
                        // A drill happens when the drag reached within 1 px of the
                        // 0.4·originalRadius cap, e.g. at least 39 for radius 100; other slices
                        // get PieHelper's radius animation with the stored inner radius, and the
                        // dragged slice slides in.
                        changingFactor >= (originalRadius * 0.4f - 1) -> {
                            val series = ((pieChart as? SingleChart)?.plotObjects?.get(ChartType.PIE) as? PiePlotObject)?.pieSeries?.shapeList ?: ArrayList()
                            series.forEach {

                                if(it is ArcShape) {
                                    if ( it != oldLayer){
                                        PieHelper.getRadiusAnim(it, innerArcRadius, 300)?.start()
                                    }else{
                                        PieHelper.sliceIn(chart, it, highlightCenter, 300)
                                    }
                                }
                            }
                            // Captured locally so that the delayed task drills into this slice
                            // whatever oldLayer later becomes.
                            val drillLayer = oldLayer
                            // The delegate is called 300 ms later on the Timer's own thread, once
                            // the slide animations have run, and the timer cancels itself after
                            // that single run.
                            val timer = Timer()
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    (drillLayer?.data as? Entry)?.let {
                                        drillDelegate?.drillPerformed(chart,
                                            it
                                        )
                                    }
                                    timer.cancel()
                                }
                            }, 300L)
                        }else ->{
                            // Too little drag for a drill, so the slice is slid back, the
                            // selection is cleared and the radius is animated back.
                            PieHelper.sliceIn(chart, oldLayer, highlightCenter, 300)
                            chart.selectEntry(null)
                            animateRadius()

                        }

                    }

                }

            }

            /**
             * Gesture state is end end
             */
        }
    }

}
