package com.zoho.dashboards.zdfeature.reports.chart.handlers.pie

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.PiePlotObject
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

/**
 * On long press, all slices except the selected one shrink to 80% radius; they are restored on
 * release. The radii are kept across gesture events.
 */
class PieLongPressHandler : ChartEventHandler {

    /**
     * Captured once from the first long-pressed arc; null until then.
     */
    private var originalRadius: Float? = null
    private var originalInnerArcRadius: Float? = null
    private var changeRadius: Float? = null
    private var changeInnerArcRadius: Float? = null

    private fun animateRadius(
        chart: ZChart,
        selectedEntry: Entry?,
        radius: Float?,
        radiusAnimDuration: Long
    ) {

        // Animate the radius of all pie entries radiuses
        chart.data.dataSets.firstOrNull()?.let { pieDataSet ->

            val yOffset = changeInnerArcRadius?.let { change -> originalInnerArcRadius?.minus(change) }

            for (i in 0 until pieDataSet.entryCount) {

                val entry = pieDataSet.getEntryForIndex(i) ?: continue
                val shape = chart.getShapeForObject(entry) as? ArcShape ?: continue

                // The selected entry keeps the original radius. A null target animates from the
                // current radius to itself, leaving the slice unchanged.
                val toRadius = if (entry != selectedEntry) radius else originalRadius
                // Animate the radius of the pie entry
                ObjectAnimator.ofFloat(shape, "radius", shape.radius, toRadius ?: shape.radius).apply {
                    duration = radiusAnimDuration
                    addUpdateListener {
                        onRadiusAnimationUpdate(chart, yOffset, radius, shape, it)
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            (chart.plotObjects?.get(ZChart.ChartType.PIE) as? PiePlotObject)?.pieSeries?.drawSubShapes = true
                        }
                    })
                }.start()
            }
        }
    }

    private fun onRadiusAnimationUpdate(
        chart: ZChart,
        yOffset: Float?,
        radius: Float?,
        pieShape: ArcShape,
        valueAnimator: ValueAnimator
    ) {
        // The inner arc animates only when both inner radii are known. yOffset is the original
        // minus the reduced inner radius; for example, 50 to 30 gives 20.
        if (originalInnerArcRadius != null && changeInnerArcRadius != null && yOffset != null) {
            val newInnerArcRadius = originalInnerArcRadius!!
            val innerArcRadius = changeInnerArcRadius!!

            // Shrinking moves the inner radius down from the original by yOffset. Restoring grows
            // it back from the reduced value. This is skipped when the radius is already at the
            // target.
            if (radius == changeRadius) {
                if (pieShape.innerArcRadius != innerArcRadius) {
                    pieShape.innerArcRadius = newInnerArcRadius - yOffset * valueAnimator.animatedFraction
                }
            } else {
                if (pieShape.innerArcRadius != newInnerArcRadius) {
                    pieShape.innerArcRadius = innerArcRadius + yOffset * valueAnimator.animatedFraction
                }
            }
        }
        chart.invalidate()
    }

    /**
     * Set the original radius and the reduced radius used while long pressing
     * Called during the first on longPress gesture
     */
    private fun setOriginalRadius(value: Float?) {
        value?.let {
            // For example, a radius of 100 becomes 80 while pressed.
            changeRadius = it * 0.8f
        }

        originalRadius = value
    }

    /**
     * Set the original inner arc radius and the reduced inner arc radius used while long pressing
     */
    private fun setOriginalInnerArcRadius(value: Float?) {
        value?.let {
            // For example, an inner radius of 50 becomes 30 while pressed.
            changeInnerArcRadius = it * 0.6f
        }

        originalInnerArcRadius = value
    }

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart?, recognizer: EventRecognizer?) {

        if (chart == null) return

        val arcShape = shape as? ArcShape

        // Base radii come from the first arc pressed and are never reset afterwards.
        if (null == originalRadius && arcShape != null) {
            setOriginalRadius(arcShape.radius)
            setOriginalInnerArcRadius(arcShape.innerArcRadius)
        }

        // Pressing the already-selected slice skips re-selecting and shrinking; only the release
        // check below applies.
        if (!DashboardInteractionHelper.isLastSelectedPieShape(shape, chart)) {

            val highlights: ArrayList<Entry> = ArrayList()
            (arcShape?.data as? Entry)?.let { selectedEntry ->
                highlights.add(selectedEntry)
            }

            //Basic Pie chart is having only one entry, then the pie entry will be selected
            // and tooltip should be shown on first on longPress gesture
            if (chart.data.visibleEntryCount == 1) {
                chart.selectEntry(highlights)
                chart.invalidate()
            } else {
                // If highlights are not empty, then highlight the pie entry
                // In both cases, scale the pie entries around the last selected entry
                if (highlights.isNotEmpty()) {
                    DashboardInteractionHelper.pieHighlight(chart, highlights, true)
                }
                // Scales around lastSelectedEntries rather than the pressed shape, so the current
                // selection stays at full size.
                animateRadius(chart, chart.lastSelectedEntries?.firstOrNull(), changeRadius, 300)
            }
        }

        // Check if user released press, then scale the pie entries back to their origin
        if (recognizer?.state == GestureState.END) {
            // Passing a null selection returns every slice to originalRadius.
            animateRadius(chart, null, originalRadius, 300)
        }
    }
}
