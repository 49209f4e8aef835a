/*
 * Animates the bars of a ZChart during a long-press gesture. On begin, the pressed bar and the
 * bars sharing its x value widen while all others narrow and dim. On drag, the emphasis moves to
 * the bar under the finger, and on release the sizes animate back and the released entry is
 * selected again. execute dispatches on the recognizer state and keeps the bar in focus in
 * previous, while selectAndMagnifyOut, magnifyInOut and magnifyIn each drive one ValueAnimator.
 * widthReduceValue is set only by magnifyOut, so the other two animations rely on a begin having
 * run first, and every path ends running animators before starting a new one.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.bar

import android.animation.ValueAnimator
import android.view.MotionEvent
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.helper.BarHelper
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.plot.listener.GestureState
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getNonHighlightColor
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

/**
 * isMultiBar decides, on release, between recording the released entry's data set and selecting
 * it, or handing the entry to DashboardInteractionHelper for highlighting.
 */
class BarLongPressHandler(private val isMultiBar: Boolean,val isComboChart : Boolean = false) : ChartEventHandler {

    /**
     * Bar in focus during the gesture; it is null before a begin on an in-range bar and after END,
     * and UPDATE then falls back to begin handling.
     */
    private var previous: BarShape? = null
    private var magnifyInOutAnimator: ValueAnimator? = null
    private var magnifyInAnimator: ValueAnimator? = null
    private var magnifyOutAnimator: ValueAnimator? = null
    /**
     * Per-side size step shared by all three animations; magnifyOut sets it to 10% of the first
     * bar's width, e.g. width 20 gives 2, so emphasised bars grow to 24 and the rest shrink to 16.
     */
    private var widthReduceValue: Float = 0f

    /**
     * ValueAnimator.end() jumps to the final values and runs the doOnEnd callbacks, so bars settle
     * where the interrupted animation was heading before the next one reads their positions.
     */
    private fun endRunningAnimation() {
        magnifyOutAnimator?.takeIf { it.isRunning }?.end()
        magnifyInOutAnimator?.takeIf { it.isRunning }?.end()
        magnifyInAnimator?.takeIf { it.isRunning }?.end()
    }

    /**
     * Check selected BarShape x coordinate range is inside the plotting area or not.
     */
    private fun isInRange(chart: ZChart, barShape: BarShape): Boolean {
        // A bar whose data is not an Entry counts as out of range; the range includes both current
        // axis bounds.
        return (barShape.data as? Entry)?.let {
            it.x in chart.xAxis.currentAxisMin..chart.xAxis.currentAxisMax
        } == true
    }

    /**
     * Reverses magnifyOut over duration: each bar's x and width are blended from its current
     * values to the target, with touch disabled while the animation runs.
     */
    private fun magnifyIn(
        chart: ZChart,
        barShape: BarShape?,
        isRotated: Boolean,
        duration: Long
    ) {
        // Blocks new gestures until the update listener sees fraction 1.
        chart.isTouchEnabled = false

        val barSeries = (chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)?.barSeries
        barSeries?.shapeList?.let { mList ->

            val startLeft = FloatArray(mList.size)
            val startRight = FloatArray(mList.size)
            val endLeft = FloatArray(mList.size)
            val endRight = FloatArray(mList.size)
            // Empty when the bar is null or its data is not an Entry, so with a null bar every bar
            // takes the widening branch.
            val selectedEntries = (barShape?.data as? Entry)?.let { chart.getEntriesForX(it.x) }.orEmpty()

            mList.forEachIndexed { index, shape ->
                shape as BarShape
                startLeft[index] = BarHelper.getX(isRotated, shape)
                startRight[index] = BarHelper.getWidth(isRotated, shape)

                // Mirrors magnifyOut: the given bar and the bars sharing its x narrow by
                // widthReduceValue on each side and every other bar widens by the same amount.
                if (shape !== barShape && !selectedEntries.contains(shape.data as Entry)) {
                    endLeft[index] =
                        BarHelper.getX(isRotated, shape) - widthReduceValue
                    endRight[index] =
                        BarHelper.getWidth(isRotated, shape) + (widthReduceValue * 2)
                } else {
                    endLeft[index] =
                        BarHelper.getX(isRotated, shape) + widthReduceValue
                    endRight[index] =
                        BarHelper.getWidth(isRotated, shape) - (widthReduceValue * 2)
                }

            }

            // Linear blend per frame, e.g. a bar moving from x 10 to 12 sits at 11 at fraction
            // 0.5.
            magnifyInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedFraction
                    mList.forEachIndexed { index, shape ->
                        shape as BarShape
                        BarHelper.setX(isRotated,shape,(startLeft[index] * (1 - value)) + (endLeft[index] * (value)))
                        BarHelper.setWidth(isRotated,shape,(startRight[index] * (1 - value)) + (endRight[index] * (value)))
                    }

                    // Touch is re-enabled once the bars are back to their original size
                    if (valueAnimator.animatedFraction == 1f)
                        chart.setTouchEnabled(true)

                    chart.invalidate()
                }
                // Cancel and end do the same cleanup: clear the shared animation flag, re-apply
                // the chart's last selection and redraw.
                doOnCancel {
                    chart.chartUserData?.animationInProgress = false
                    chart.selectEntry(chart.lastSelectedEntries)
                    chart.plotAffected()
                    chart.invalidate()
                }
                doOnEnd {
                    chart.chartUserData?.animationInProgress = false
                    chart.selectEntry(chart.lastSelectedEntries)
                    chart.plotAffected()
                    chart.invalidate()
                }
                this.duration = duration
                start()
            }

        }
    }

    /**
     * Moves emphasis from previousBarShape to barShape by recoloring at once and then resizing
     * only these two bars in opposite directions.
     */
    private fun magnifyInOut(
        chart: ZChart,
        previousBarShape: BarShape,
        barShape: BarShape,
        isRotated: Boolean,
        duration: Long
    ) {

        val prevStartLeft = BarHelper.getX(isRotated,previousBarShape)
        val prevStartRight = BarHelper.getWidth(isRotated,previousBarShape)

        val startLeft = BarHelper.getX(isRotated,barShape)
        val startRight = BarHelper.getWidth(isRotated,barShape)

        val selectedEntry = (barShape.data as Entry)
        val selectedDataset = chart.data.getDataSetForEntry(selectedEntry)

        // Entries sharing the selected x value keep their colors, all other bars are dimmed
        (chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)?.run {
            val shapeList = this.barSeries.shapeList
            val xValueEntries = chart.getEntriesForX(selectedEntry.x).orEmpty()
            shapeList.forEach {
                it as BarShape
                val shapeEntry = it.data as Entry
                if(xValueEntries.contains(shapeEntry)){
                    chart.data.getDataSetForEntry(shapeEntry)?.let { ds ->
                        it.color = ds.getColor(ds.getEntryIndex(shapeEntry))
                    }
                }else{
                    it.color = chart.getNonHighlightColor()
                }
            }
            // Set after the loop so the pressed bar carries its own data-set color even if its
            // entry is not among those returned for its x value.
            barShape.color = selectedDataset.getColor(selectedDataset.getEntryIndex(selectedEntry))
        }


        // Animates the raw value from 0 to widthReduceValue rather than a fraction; with a step of
        // 2 the previous bar ends 4 further along and 8 narrower, and the new bar ends 4 back and
        // 8 wider.
        magnifyInOutAnimator = ValueAnimator.ofFloat(0f, widthReduceValue).apply {
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float

                BarHelper.setX(isRotated,previousBarShape,prevStartLeft + (2 * value))
                BarHelper.setWidth(isRotated,previousBarShape,prevStartRight - (value * 4))


                BarHelper.setX(isRotated,barShape,startLeft - (2 * value))
                BarHelper.setWidth(isRotated,barShape,startRight + (4 * value))

                chart.invalidate()
            }
            doOnCancel {
                chart.chartUserData?.animationInProgress = false
            }
            doOnEnd {
                chart.chartUserData?.animationInProgress = false
            }
            this.duration = duration
            start()
        }
    }

    /**
     * Emphasises barShape: it and the bars sharing its x widen by widthReduceValue on each side at
     * full alpha, and all others narrow by the same amount and take the non-highlight color.
     * Colors change at once and sizes animate.
     */
    private fun magnifyOut(
        chart: ZChart, barShape: BarShape?, isRotated: Boolean,
        duration: Long
    ) {


        (chart.plotObjects[ZChart.ChartType.BAR] as? BarPlotObject)?.let {
            it.barSeries?.let { barSeries ->
                barSeries.shapeList?.let { mList ->

                    val barWidth = BarHelper.getWidth(isRotated,(mList[0]) as BarShape)
                    widthReduceValue = barWidth * 0.1f

                    val startLeft = FloatArray(mList.size)
                    val startRight = FloatArray(mList.size)
                    val endLeft = FloatArray(mList.size)
                    val endRight = FloatArray(mList.size)

                    mList.forEachIndexed { index, shape ->
                        shape as BarShape
                        // forEachIndexed is inline, so this return leaves magnifyOut itself: with
                        // a null bar or non-Entry data nothing is recolored or animated, though
                        // widthReduceValue is already updated.
                        val entry = (barShape?.data as? Entry) ?: return
                        val selectedEntries = chart.getEntriesForX(entry.x).orEmpty()
                        // Identity check plus x-value match, so grouped bars at the same x are all
                        // emphasised together.
                        if ((shape !== barShape) && !selectedEntries.contains(shape.data as Entry)){
                            shape.color = chart.getNonHighlightColor()
                            startLeft[index] = BarHelper.getX(isRotated,shape)
                            startRight[index] = BarHelper.getWidth(isRotated,shape)
                            endLeft[index] = BarHelper.getX(isRotated,shape) + widthReduceValue
                            endRight[index] = BarHelper.getWidth(isRotated,shape) - (widthReduceValue * 2)
                        }
                        else{
                            startLeft[index] = BarHelper.getX(isRotated,shape)
                            startRight[index] = BarHelper.getWidth(isRotated,shape)
                            endLeft[index] =
                                BarHelper.getX(isRotated,shape) - widthReduceValue
                            endRight[index] =
                                BarHelper.getWidth(isRotated,shape) + (widthReduceValue * 2)

                            shape.alpha = 255
                        }
                    }

                    magnifyOutAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        addUpdateListener { valueAnimator ->
                            val value = valueAnimator.animatedFraction
                            mList.forEachIndexed { index, shape ->
                                shape as BarShape
                                BarHelper.setX(isRotated,shape,(startLeft[index] * (1 - value)) + (endLeft[index] * (value)))
                                BarHelper.setWidth(isRotated,shape,(startRight[index] * (1 - value)) + (endRight[index] * (value)))
                            }
                            chart.invalidate()
                        }
                        doOnCancel {
                            chart.chartUserData?.animationInProgress = false
                        }
                        doOnEnd {
                            chart.chartUserData?.animationInProgress = false
                        }
                        this.duration = duration
                        start()
                    }

                }
            }

        }
    }

    /**
     * Three cases: with no previous selection the entry is only selected; when the same entry is
     * first in the last selection only its data-set color is restored; otherwise both happen.
     */
    private fun selectAndMagnifyOut(
        chart: ZChart,
        barShape: BarShape,
        lastSelectedEntries: List<Entry>?
    ) {
        when {
            lastSelectedEntries == null -> {
                chart.selectEntry(listOf(barShape.data as Entry))
            }
            lastSelectedEntries[0] === barShape.data -> {
                val ds = chart.data.getDataSetForEntry(barShape.data as Entry)
                barShape.color = ds.getColor(ds.getEntryIndex(barShape.data as Entry))
            }
            else -> {
                chart.selectEntry(listOf(barShape.data as Entry))
                val ds = chart.data.getDataSetForEntry(barShape.data as Entry)
                barShape.color = ds.getColor(ds.getEntryIndex(barShape.data as Entry))
            }
        }
        // Ended before magnifyOut so its start positions come from finished sizes and not from
        // mid-animation ones.
        endRunningAnimation()


        // Always 300 ms; the orientation comes from the chart so x and width map to the right
        // screen axis.
        magnifyOut(chart, barShape, chart.isRotated, 300)
    }

    override fun execute(me: MotionEvent?, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {
        val barShape = shape as? BarShape

        when (recognizer.state) {
            // A begin on a bar outside the visible x range leaves previous null, so the next
            // UPDATE is handled as a fresh begin.
            GestureState.BEGIN -> {
                barShape?.takeIf { isInRange(chart, it) }?.apply {
                    this@BarLongPressHandler.previous = this

                    selectAndMagnifyOut(chart, this,chart.lastSelectedEntries)
                    DashboardInteractionHelper.validateTickLabels(chart)

                }
            }
            GestureState.UPDATE -> {
                previous?.let { previousShape ->
                    barShape?.takeIf {
                        // Comparing data by identity skips repeated updates over the same entry,
                        // so the animation restarts only when the finger reaches another bar.
                        it.data !== previousShape.data && isInRange(chart, it)
                    }?.apply {

                        endRunningAnimation()
                        magnifyInOut(chart, previousShape, this, chart.isRotated, 300)
                        this@BarLongPressHandler.previous = this

                        chart.selectEntry(listOf(this.data as Entry))
                    }

                    // Runs on every update while a bar is in focus, even when the bar under the
                    // finger did not change.
                    DashboardInteractionHelper.validateTickLabels(chart)

                } ?: run {
                    barShape?.takeIf {
                        isInRange(
                            chart,
                            it
                        )
                    }?.apply {
                        this@BarLongPressHandler.previous = this
                        selectAndMagnifyOut(chart, this,chart.lastSelectedEntries)
                        DashboardInteractionHelper.validateTickLabels(chart)
                    }
                }
            }
            GestureState.END -> {
                val released = previous
                // Cleared before any animation starts, so a later UPDATE without a BEGIN goes
                // through the begin path.
                previous = null
                endRunningAnimation()

                if (released != null)
                    magnifyIn(chart, released, chart.isRotated, 300)
                // The selection is cleared first; with no released bar the chart stays unselected,
                // otherwise the released entry is selected again below.
                chart.selectEntry(null)
                (released?.data as? Entry)?.let { entry ->
                    if(isMultiBar){
                        val ds = chart.data.getDataSetForEntry(entry)
                        chart.lastSelectedDataSet = ds
                        chart.selectEntry(listOf(entry))
                        chart.plotAffected()
                        chart.invalidate()
                    }
                    else{
                        DashboardInteractionHelper.highlightBarEntries(chart, listOf(entry))
                    }
                }
            }
        }
    }
}
