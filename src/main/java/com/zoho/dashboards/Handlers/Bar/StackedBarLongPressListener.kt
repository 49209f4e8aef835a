/*
 * Drives a long-press gesture on a stacked bar chart. While the finger is down, every bar sharing
 * the touched x label is widened, and the other bars are narrowed and greyed. On release, the bars
 * animate back toward their widths and colours. execute dispatches on the recognizer state: BEGIN
 * selects the group and starts magnifyOut; UPDATE either swaps to a new group through magnifyInOut
 * or, within the same label, selects the touched entry's data set; END runs magnifyIn and
 * reapplies the final selection. The animators share selectedEntries, prevEntry and orgWidth, and
 * each one snapshots bar geometry when it starts, so endRunningAnimation is called before a new
 * one begins.
 */
package com.zoho.dashboards.Handlers.Bar

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.MotionEvent

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.helper.BarHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.PlotSeries
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.nonHighlightColor
import com.zoho.dashboards.common.isNegativeButterFlyChartEntry
import com.zoho.dashboards.common.updateButterflyChartNegativeEntryColor

/**
 * isComboChart lets execute fall back to a hit test at the touch point when the shape handed in is
 * not a BarShape.
 */
class StackedBarLongPressListener(private val isComboChart : Boolean= false)  : ChartEventHandler {
    /**
     * Animator that narrows the previous group and widens the new one when the finger slides to
     * another x label. All three animator fields are stopped only through endRunningAnimation.
     */
    private var magnifyinOut: ValueAnimator? = null
    /**
     * Data set chosen by sliding within one stack. When it and prevDataSetEntry are set, END
     * reselects them instead of re-highlighting the whole x-label group.
     */
    var previousSelectedDataSet : DataSet? = null
    var prevDataSetEntry : List<Entry> = emptyList()
    /**
     * Entries of the x-label group that is currently widened. magnifyInOut and magnifyIn use it to
     * know which bars to shrink back.
     */
    var selectedEntries : List<Entry> = emptyList()
    /**
     * Entry last under the finger. UPDATE compares against it to tell a move to another x label
     * from a move between segments of the same stack.
     */
    var prevEntry : Entry? = null
    var lastSelectedIndex:Double?=-1.0
    private var magnifyIn: ValueAnimator? = null
    private var magnifyOut: ValueAnimator? = null
    /**
     * Width of the bar touched at BEGIN. Every animation moves bar edges by 10% of it; for
     * example, 50 px gives 5 px per side.
     */
    var orgWidth: Float = 0f
    override fun execute(
        me: MotionEvent,
        shape: IShape?,
        chart: ZChart,
        recognizer: EventRecognizer
    ) {
        // Shadows the parameter. On combination charts, a shape that is not a BarShape is replaced
        // by the bar found at the touch point.
        var shape = shape as? BarShape
        if (shape == null && isComboChart) {
            shape = CombinationChartHelper.getBarEntry(Point(me.x.toInt(), me.y.toInt()), chart).barShape
        }
        when (recognizer.state) {
            GestureState.BEGIN -> {
                // Finishes any animation first, so bars sit at their final geometry before the
                // selection is cleared and a new snapshot is taken.
                endRunningAnimation()
                selectedEntries = emptyList()
                prevDataSetEntry = emptyList()
               previousSelectedDataSet= null
                lastSelectedIndex=prevEntry?.x
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
                // A press that hits no bar leaves the selection cleared and starts no animation.
                val entry = shape?.data as? Entry
                entry?.let {
                    prevEntry = entry
                    orgWidth=BarHelper.getWidth(chart.isRotated, shape)
                    // Collects every stacked segment sharing the touched x label. A null result
                    // means nothing is selected or magnified.
                    val highlightEntriesList  = DashboardInteractionHelper.getBarEntriesForXLabel(chart,entry.xString)
                    if(highlightEntriesList!=null){
                        selectedEntries=highlightEntriesList
                        chart.selectEntry(highlightEntriesList)
                        // magnifyOut decides which bars to widen from the chart's
                        // lastSelectedEntries, which is why it runs only after selectEntry.
                        magnifyOut(chart, true, 200, orgWidth*0.1f)
                    }
                    DashboardInteractionHelper.validateTickLabels(chart)
                }
            }

            GestureState.UPDATE -> {
                val entry = shape?.data as? Entry

                entry?.let {
                    // Moves are ignored when the entry is unchanged or lies on or beyond the
                    // visible axis bounds. For example, with currentAxisMin 0, an entry at x = 0
                    // is skipped.
                    if (prevEntry != entry && !(entry.x <= chart.xAxis.currentAxisMin) && !(entry.x >= chart.xAxis.currentAxisMax)) {
                        // A different x value means the finger moved to another stack. The same x
                        // means it moved between segments of one stack.
                        if (prevEntry?.x != entry.x) {
                            // Leaving a stack drops any data-set selection made inside the
                            // previous one.
                            if (previousSelectedDataSet!=null){
                                chart.lastSelectedDataSet = null
                                chart.selectEntry(null)
                                previousSelectedDataSet=null
                                prevDataSetEntry=emptyList()
                            }
                            val highlightEntriesList  = DashboardInteractionHelper.getBarEntriesForXLabel(chart,entry.xString)
                            if(highlightEntriesList!=null) {
                                endRunningAnimation()
                                prevEntry = entry
                                DashboardInteractionHelper.highlightBarEntries(chart, highlightEntriesList)
                                // the bar under the touch point becomes the reference entry
                                for (entry in highlightEntriesList){
                                    val shape = chart.getShapeForObject(entry) as? BarShape
                                    // Tests the finger's y against each segment at that segment's
                                    // own centre x, so only the vertical position decides which
                                    // segment becomes prevEntry.
                                    if(shape!=null&& shape.contains(shape.centerX(),me.y)){
                                        prevEntry=entry
                                    }
                                }
                                // When no group is widened yet (for example, the press began off a
                                // bar), the new group is simply magnified. Otherwise the old group
                                // shrinks while the new one grows.
                                if (selectedEntries.isEmpty()){
                                    magnifyOut(chart, true, 200, orgWidth*0.1f)
                                    selectedEntries = highlightEntriesList
                                }else {
                                    // selectedEntries still holds the old group here and is passed
                                    // as the bars to shrink. It is replaced only after the call.
                                    magnifyInOut(chart,200,orgWidth*0.1f,selectedEntries)
                                    selectedEntries = highlightEntriesList
                                }
                            }
                        } else {
                            // same x label: select the data set of the touched entry
                            prevEntry = entry
                            endRunningAnimation()
                            // Within one stack, every value of the touched entry's data set is
                            // highlighted, but only the touched entry is marked as selected.
                            val dataSet = chart.data.getDataSetForEntry(entry)
                            chart.lastSelectedDataSet = dataSet
                            prevDataSetEntry = listOf(entry)
                            DashboardInteractionHelper.highlightBarEntries(chart, dataSet.values)
                            chart.selectEntry(prevDataSetEntry)
                            previousSelectedDataSet= dataSet
                            chart.invalidate()
                        }
                        DashboardInteractionHelper.validateTickLabels(chart)
                    }
                }
            }

            GestureState.END -> {
                endRunningAnimation()
                if (selectedEntries.isNotEmpty()) {
                    // A copy is passed, so the animation keeps its own list of bars to shrink
                    // back.
                    magnifyIn(chart, ArrayList(selectedEntries), chart.isRotated, 200, 0.1f*orgWidth)
                }
                chart.lastSelectedDataSet = null
                chart.selectEntry(null)
                // A data set chosen during the drag takes precedence over the x-label group when
                // the gesture ends.
                if( previousSelectedDataSet!=null &&prevDataSetEntry.isNotEmpty()) {
                    chart.lastSelectedDataSet = previousSelectedDataSet
                    chart.selectEntry(prevDataSetEntry)
                }else if(selectedEntries.isNotEmpty()){
                    DashboardInteractionHelper.highlightBarEntries(chart, selectedEntries)
                }
                chart.plotAffected()
                chart.invalidate()
            }
        }
    }

    fun magnifyOut(
        barChart: ZChart,
        enableMagnification: Boolean,
        duration: Long,
        widthReduceValue: Float
    ) {
        val isRotated = barChart.isRotated
        val barShapeList = plotSeries(barChart).shapeList as ArrayList<IShape>
        val lastSelectedEntries = barChart.lastSelectedEntries
        // Positions and widths are snapshotted here, before the animation starts. The update
        // callback interpolates from these arrays, not from live values.
        val initialXPositions = FloatArray(barShapeList.size)
        val initialWidths = FloatArray(barShapeList.size)
        val minXPositions = FloatArray(barShapeList.size)
        val maxWidths = FloatArray(barShapeList.size)


        // Bars outside the selection are greyed and shrink by widthReduceValue on each side,
        // keeping their centre; selected bars grow by the same amount. With x 100, width 50 and a
        // reduce value of 5, a selected bar ends at x 95, width 60, and an unselected one at x
        // 105, width 40.
        for (i in barShapeList.indices) {
            val barShape = barShapeList[i] as BarShape
            if (!lastSelectedEntries.contains(barShape.data)) {
                barShape.color = barChart.nonHighlightColor
                initialXPositions[i] = BarHelper.getX(isRotated, barShape)
                initialWidths[i] = BarHelper.getWidth(isRotated, barShape)
                minXPositions[i] = BarHelper.getX(isRotated, barShape) + widthReduceValue
                maxWidths[i] = BarHelper.getWidth(isRotated, barShape) - 2 * widthReduceValue
            } else {
                initialXPositions[i] = BarHelper.getX(isRotated, barShape)
                initialWidths[i] = BarHelper.getWidth(isRotated, barShape)
                minXPositions[i] = BarHelper.getX(isRotated, barShape) - widthReduceValue
                maxWidths[i] = BarHelper.getWidth(isRotated, barShape) + 2 * widthReduceValue
            }
        }

        magnifyOut = ValueAnimator.ofFloat(0f, 1f)
            .also { animator ->
                animator.addUpdateListener {
                    onMagnifyOutUpdate(
                        barShapeList,isRotated,initialXPositions,minXPositions,initialWidths,maxWidths,barChart,it)
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {(barChart.data?.userData as? ChartUserData)?.animationInProgress = false}
                    override fun onAnimationCancel(animator: Animator) {(barChart.data?.userData as? ChartUserData)?.animationInProgress = false}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }

       (barChart.data?.userData as? ChartUserData)?.animationInProgress = true

        magnifyOut?.duration = duration
        magnifyOut?.start()
    }

    /**
     * Undoes the widening applied by magnifyOut or magnifyInOut when entries is the widened group:
     * those bars shrink by the reduce value on each side, the rest grow by it, and every bar gets
     * its data-set colour back. Touch stays disabled until the update callback sees the final
     * frame.
     */
    private fun magnifyIn(
        barChart: ZChart,
        entries: ArrayList<Entry>,
        isRotated: Boolean,
        duration: Long,
        widthReduceValue: Float
    ) {
        barChart.isTouchEnabled = false
        val barShapeList = plotSeries(barChart).shapeList as ArrayList<IShape>
        val initialXPositions = FloatArray(barShapeList.size)
        val initialWidths = FloatArray(barShapeList.size)
        val targetXPositions = FloatArray(barShapeList.size)
        val targetWidths = FloatArray(barShapeList.size)

        for (i in barShapeList.indices) {
            val barShape = barShapeList[i] as BarShape
            if (!entries.contains(barShape.data)) {
                // The colour is looked up from the entry's data set by the entry's index,
                // replacing the grey applied while magnified.
                barShape.color = barChart.data.getDataSetForEntry(barShape.data as Entry)
                    .getColor(barChart.data.getDataSetForEntry(barShape.data as Entry).getEntryIndex(barShape.data as Entry))
                initialXPositions[i] = BarHelper.getX(isRotated, barShape)
                initialWidths[i] = BarHelper.getWidth(isRotated, barShape)
                targetXPositions[i] = BarHelper.getX(isRotated, barShape) - widthReduceValue
                targetWidths[i] = BarHelper.getWidth(isRotated, barShape) + 2 * widthReduceValue
            } else {
                barShape.color = barChart.data.getDataSetForEntry(barShape.data as Entry)
                    .getColor(barChart.data.getDataSetForEntry(barShape.data as Entry).getEntryIndex(barShape.data as Entry))
                initialXPositions[i] = BarHelper.getX(isRotated, barShape)
                initialWidths[i] = BarHelper.getWidth(isRotated, barShape)
                targetXPositions[i] = BarHelper.getX(isRotated, barShape) + widthReduceValue
                targetWidths[i] = BarHelper.getWidth(isRotated, barShape) - 2 * widthReduceValue

            }
        }

        this.magnifyIn = ValueAnimator.ofFloat(0f, 1f)
        magnifyIn?.addUpdateListener {
            onMagnifyInUpdate(
            barShapeList,
            isRotated,
            initialXPositions,
            targetXPositions,
            initialWidths,
            targetWidths,
            barChart,
            it
        )
        }

        this.magnifyIn?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // After the bars settle, the chart's current selection is reapplied and the plot is
            // refreshed. Cancel does the same.
            override fun onAnimationEnd(animator: Animator) {
                (barChart.data?.userData as? ChartUserData)?.animationInProgress = false
                barChart.lastSelectedDataSet=barChart.lastSelectedDataSet
                barChart.selectEntry( barChart.lastSelectedEntries )
                barChart.plotAffected()
                barChart.invalidate()
            }

            override fun onAnimationCancel(animator: Animator) {
                (barChart.data?.userData as? ChartUserData)?.animationInProgress = false
                barChart.lastSelectedDataSet=barChart.lastSelectedDataSet
                barChart.selectEntry( barChart.lastSelectedEntries )
                barChart.plotAffected()
                barChart.invalidate()
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })


        (barChart.data?.userData as? ChartUserData)?.animationInProgress = true

        this.magnifyIn?.duration = duration
        magnifyIn?.start()
    }

    /**
     * Swaps the widened group: bars of previousSelectedEntries narrow and turn grey, while bars of
     * the chart's current selection regain colour and widen. The animator runs from 0 to
     * widthReduceValue, and the update applies four times that value to widths. With a reduce
     * value of 5, a widened 60 px bar ends at 40 px and a narrowed 40 px bar ends at 60 px.
     */
    private fun magnifyInOut(
        barChart: ZChart,
        duration: Long,
        widthReduceValue: Float,
        previousSelectedEntries: List<Entry>
    ) {
        val isRotated = barChart.isRotated
        val barShapeList = plotSeries(barChart).shapeList as ArrayList<IShape>
        val currentSelected = barChart.lastSelectedEntries
        // One slot per bar found in either list. idx counts bars in the same order as
        // onMagnifyInOutUpdate, so the snapshots line up.
        val initialXPositions = FloatArray(previousSelectedEntries.size + currentSelected.size)
        val initialWidths = FloatArray(previousSelectedEntries.size + currentSelected.size)

        var idx = 0
        var xStable = false
        for (i in barShapeList.indices) {
            val barShape = barShapeList[i] as BarShape
            // the first bar that is in both selections is left as it is
            if (!xStable && previousSelectedEntries.contains(barShape.data) && currentSelected.contains(barShape.data)) {
                // The skipped bar still consumes a slot, keeping idx aligned with the count in the
                // update callback.
                idx++
                xStable = true
                continue
            }
            if (previousSelectedEntries.contains(barShape.data)) {
                barShape.color = barChart.nonHighlightColor
                initialXPositions[idx] = BarHelper.getX(isRotated, barShape)
                initialWidths[idx++] = BarHelper.getWidth(isRotated, barShape)
            } else if (currentSelected.contains(barShape.data)) {
                val barEntry = barShape.data as Entry
                barShape.color = barChart.data.getDataSetForEntry(barEntry)
                    .getColor(barChart.data.getDataSetForEntry(barEntry).getEntryIndex(barEntry))
                // Negative butterfly-chart entries get their colour adjusted after the data-set
                // colour is applied.
                if (barEntry.isNegativeButterFlyChartEntry) {
                    barShape.updateButterflyChartNegativeEntryColor()
                }
                initialXPositions[idx] = BarHelper.getX(isRotated, barShape)
                initialWidths[idx++] = BarHelper.getWidth(isRotated, barShape)
            }
        }
        this.magnifyinOut=ValueAnimator.ofFloat(0f, widthReduceValue).also {newAnimator ->
            newAnimator.addUpdateListener {
                onMagnifyInOutUpdate(
                    barShapeList,
                    previousSelectedEntries,
                    currentSelected,
                    isRotated,
                    initialXPositions,
                    initialWidths,
                    barChart,
                    it
                )
            }

            newAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {(barChart.data?.userData as? ChartUserData)?.animationInProgress = false}
                override fun onAnimationCancel(animator: Animator) {(barChart.data?.userData as? ChartUserData)?.animationInProgress = false}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        (barChart.data?.userData as? ChartUserData)?.animationInProgress = true

        this.magnifyinOut?.duration = duration
        magnifyinOut?.start()
    }
    /**
     * end() jumps each running animator to its final frame and fires its end listener. Bars
     * therefore reach their target geometry and animationInProgress is cleared, rather than the
     * bars stopping midway.
     */
    fun endRunningAnimation() {
        if(magnifyOut?.isRunning==true)magnifyOut?.end()
        if(magnifyinOut?.isRunning==true)magnifyinOut?.end()
        if(magnifyIn?.isRunning==true) magnifyIn?.end()
    }
    /**
     * Throws when the chart's BAR plot object is missing or is not a BarPlotObject.
     */
    fun plotSeries(barChart: ZChart): PlotSeries {
        return (barChart.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries
    }
    companion object{
        /**
         * Interpolates each bar linearly from its snapshot to its target. At fraction 0.5, a bar
         * moving from x 95 to 100 is drawn at 97.5.
         */
        private fun onMagnifyInUpdate(
            barShapeList: ArrayList<IShape>,
            isRotated: Boolean,
            initialXPositions: FloatArray,
            targetXPositions: FloatArray,
            initialWidths: FloatArray,
            targetWidths: FloatArray,
            barChart: ZChart,
            newAnimator: ValueAnimator
        ) {
            for (i in barShapeList.indices) {
                val fraction = newAnimator.animatedFraction
                val shape = barShapeList[i] as BarShape
                BarHelper.setX(isRotated, shape, (initialXPositions[i] * (1 - fraction)) + (targetXPositions[i] * fraction))
                BarHelper.setWidth(isRotated, shape, (initialWidths[i] * (1 - fraction)) + (targetWidths[i] * fraction))
            }
            // Touch is re-enabled only on the frame whose fraction is exactly 1, which end() also
            // produces.
            if(newAnimator.animatedFraction==1f) {
                barChart.isTouchEnabled=true
            }
            barChart.invalidate()
        }

        /**
         * Walks the bars in the same order as magnifyInOut and skips the first bar found in both
         * lists, so idx matches the slot where each bar's start geometry was stored.
         */
        private fun onMagnifyInOutUpdate(
            barShapeList: ArrayList<IShape>,
            previousSelectedEntries: List<Entry>,
            selectedEntries: List<Entry>,
            isRotated: Boolean,
            initialXPositions: FloatArray,
            initialWidths: FloatArray,
            barChart: ZChart,
            newAnimator: ValueAnimator
        ) {
            val animatedValue = newAnimator.animatedValue as Float
            var xStable = false
            var idx = 0
            for (i in barShapeList.indices) {
                val barShape = barShapeList[i] as BarShape
                if (!xStable && previousSelectedEntries.contains(barShape.data) && selectedEntries.contains(barShape.data)) {
                    idx++
                    xStable = true
                    continue
                }
                if(previousSelectedEntries.contains(barShape.data)){
                    // Previous-group bars move right by twice the animated value and lose four
                    // times it in width, which keeps their centre fixed. Current-group bars do the
                    // opposite.
                    BarHelper.setX(isRotated, barShape, initialXPositions[idx] + 2 * animatedValue)
                    BarHelper.setWidth(isRotated, barShape, initialWidths[idx++] - 4 * animatedValue)
                }else if(selectedEntries.contains(barShape.data)){
                    BarHelper.setX(isRotated, barShape, initialXPositions[idx] - 2 * animatedValue)
                    BarHelper.setWidth(isRotated, barShape, initialWidths[idx++] + 4 * animatedValue)
                }else continue

            }
            barChart.invalidate()
        }

        /**
         * Moves each bar from its snapshot toward the widened or narrowed geometry computed in
         * magnifyOut, weighted by the animator's fraction.
         */
        private fun onMagnifyOutUpdate(
            barShapeList: ArrayList<IShape>,
            isRotated: Boolean,
            initialXPositions: FloatArray,
            minXPositions: FloatArray,
            initialWidths: FloatArray,
            maxWidths: FloatArray,
            barChart: ZChart,
            newAnimator: ValueAnimator
        ) {
            for (i in barShapeList.indices) {
                val fraction = newAnimator.animatedFraction
                val barShape = barShapeList[i] as BarShape
                BarHelper.setX(isRotated, barShape, initialXPositions[i] * (1 - fraction) + minXPositions[i] * fraction)
                BarHelper.setWidth(isRotated, barShape,  initialWidths[i] * (1 - fraction) + maxWidths[i] * fraction)
            }
            barChart.invalidate()
        }
    }
}
