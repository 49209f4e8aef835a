/*
 * Handles a long press on a pie chart. The first press on an ArcShape records that slice's outer
 * and inner radii once, highlights the pressed entry, and animates every other slice toward 80% of
 * that radius while each inner arc moves toward 60%. When the recognizer reports the gesture's
 * end, every slice animates back to the recorded radii. Both phases run through animateRadius,
 * whose per-frame listener reads the shared radius fields to move the inner arc in step.
 */
package com.zoho.dashboards.Handlers.Pie

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.handlers.DashboardsPieTapHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.PiePlotObject

class DashboardPieLongPressHandler : ChartEventHandler {
    /**
     * Shrink targets derived from the recorded radii; they stay null until a press on an ArcShape
     * records them.
     */
    private var changeRadius: Float? = null
    private var changeInnerArcRadius: Float? = null
    /**
     * Radii of the first pressed slice; once originalRadius is non-null, later presses never
     * overwrite them, and it is the restore target.
     */
    private  var originalRadius: Float? = null
    private  var originalInnerArcRadius: Float? = null

    companion object {
        // Moves the inner arc radius along with the outer radius animation:
        // shrinking towards changeInnerArcRadius or growing back to originalInnerArcRadius.
        private fun DashboardPieLongPressHandler.onRadiusAnimationUpdate(
            chart: ZChart,
            innerArcRadiusChange: Float?,
            radiusChange: Float?,
            shape: ArcShape,
            animator: ValueAnimator
        ) {
            // Shrinking is detected by radiusChange equalling changeRadius, so the phase decides,
            // not each slice's own target, and the selected slice's inner arc moves too. Example:
            // original 50, changed 30, change 20; at fraction 0.5 shrink gives 50 - 10 = 40 and
            // restore gives 30 + 10 = 40. If any of the three is null, only the redraw happens.
            originalInnerArcRadius?.let { originalInner ->
                changeInnerArcRadius?.let { changedInner ->
                    innerArcRadiusChange?.let { innerChange ->
                        if (radiusChange == changeRadius) {
                            // A radius already at its target is left untouched.
                            if (shape.innerArcRadius != changedInner) {
                                shape.innerArcRadius =
                                    originalInner - animator.animatedFraction * innerChange
                            }
                        } else {
                            if (shape.innerArcRadius != originalInner) {
                                shape.innerArcRadius =
                                    changedInner + animator.animatedFraction * innerChange
                            }
                        }
                    }
                }

            }
            // Redraw each frame so both the animated outer radius and the inner radius set here
            // appear.
            chart.invalidate()
        }
    }

    /**
     * Animates each entry of the first data set from its current radius: entries other than
     * selectedPieSlice go to radiusChange, the selected one to originalRadius. A null
     * selectedPieSlice sends every slice to radiusChange. Entries without an ArcShape are skipped.
     */
    private fun animateRadius(chart: ZChart, selectedPieSlice: Entry?, radiusChange: Float?, duration : Long) {
        var mSeries: DataSet? = chart.data.dataSets.firstOrNull()
        mSeries?.apply {
            // Distance the inner arc travels, original minus changed, e.g. 50 - 30 = 20; null if
            // either is unknown.
            val innerArcRadiusChange : Float? = changeInnerArcRadius?.let { originalInnerArcRadius?.minus(it)}
            for(piePosition in 0 until this.entryCount){
                var piePlotEntry : Entry? = getEntryForIndex(piePosition)
                piePlotEntry?.apply {
                    val arcShape = chart.getShapeForObject(this) as? ArcShape
                    arcShape?.apply {
                        val start = arcShape.radius
                        // the selected slice keeps its original radius, the others move to radiusChange
                        var end = if(piePlotEntry != selectedPieSlice){
                            radiusChange
                        }else{
                            originalRadius
                        }
                        // A null target keeps the current radius, so the animation changes
                        // nothing.
                        end = end ?: arcShape.radius
                        val animator: ObjectAnimator =
                            ObjectAnimator.ofFloat(arcShape, "radius", start, end)
                        animator.setDuration(duration)
                        animator.addUpdateListener {
                            onRadiusAnimationUpdate(
                                chart,
                                innerArcRadiusChange,
                                radiusChange,
                                arcShape,
                                it
                            )
                        }
                        animator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationCancel(animation: Animator) {
                            }

                            // Each slice's animation end turns on sub-shape drawing for the pie
                            // series.
                            override fun onAnimationEnd(animation: Animator) {
                                var piePlotObject = chart.plotObjects?.get(ZChart.ChartType.PIE) as? PiePlotObject
                                piePlotObject?.pieSeries?.setDrawSubShapes(true)
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                        animator.start()
                    }
                }
            }
        }
    }

    private fun setOriginalInnerArcRadius(radius : Float?){
        if(radius != null) {
            // Inner shrink target is 60% of the recorded radius, e.g. 50 gives 30; a null radius
            // leaves the earlier target.
            this.changeInnerArcRadius = radius * 0.6f
        }
        this.originalInnerArcRadius  = radius

    }

    private fun setOriginalRadius(radius : Float?){
        if(radius != null) {
            // Outer shrink target is 80%, e.g. 100 gives 80.
            this.changeRadius = radius * 0.8f
        }
        this.originalRadius  = radius

    }

    override fun execute(me: MotionEvent?, clickedObject: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {
        chart?.apply {
            var selectedPieSlice = clickedObject as? ArcShape
            if(originalRadius == null && selectedPieSlice != null) {
                setOriginalRadius(selectedPieSlice?.radius)
                setOriginalInnerArcRadius(selectedPieSlice?.innerArcRadius)
            }
            // Pressing the shape already last selected skips highlighting and shrinking, but the
            // end check below still runs.
            if (!DashboardsPieTapHandler.isLastSelectedShape(clickedObject, chart)) {
                val entriesToHighlight: MutableList<Entry> = ArrayList<Entry>()
                val currentData = selectedPieSlice?.data as? Entry
                currentData?.apply {
                    entriesToHighlight.add(currentData)
                }

                // With one visible entry the pressed entry is selected directly, without any
                // radius animation.
                if (chart.getData().getVisibleEntryCount() == 1) {
                    // a single visible entry is selected directly, without the radius animation
                    chart.selectEntry(entriesToHighlight)
                    chart.invalidate()

                } else {
                    if (!entriesToHighlight.isEmpty()) {
                        DashboardsPieTapHandler.highlight(chart, entriesToHighlight, true)
                    }

                    // Re-reads the selection after highlighting, so the slice kept at full radius
                    // is the chart's first last-selected entry.
                    var selectedPieSlice: Entry? = chart?.getLastSelectedEntries()?.firstOrNull()
                    animateRadius(chart, selectedPieSlice, changeRadius, 300)
                }

            }
            val recognizerState = recognizer?.state

            // At gesture end every slice returns to originalRadius and inner arcs grow back; a
            // null recognizer never restores.
            if (recognizerState == GestureState.END) {
                animateRadius(chart, null, originalRadius, 300)
            }
        }
    }
}
