/*
 * Drives a long-press interaction on a bar chart that magnifies every bar sharing the pressed
 * bar's x label while the finger stays down. The execute method reacts to BEGIN, UPDATE and END
 * gesture states. BEGIN selects the pressed label's bars and widens them with magnifyOut. UPDATE
 * either moves the magnification to a new label through magnifyInOut or, when the finger stays on
 * the same x, switches to selecting that entry's dataset; END shrinks the bars back with
 * magnifyIn. Each magnify method snapshots the current bar geometry into arrays, a ValueAnimator
 * update listener feeds them to a companion frame function, and execute ends any running animator
 * before starting another.
 */
package com.zoho.dashboards.zdfeature.reports.chart.handlers.bar

import android.animation.Animator
import android.animation.ValueAnimator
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
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.chartUserData
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.getNonHighlightColor
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.isNegativeButterFlyChartEntry
import com.zoho.dashboards.zdfeature.reports.chart.extenstions.updateButterflyChartNegativeEntryColor
import com.zoho.dashboards.zdfeature.reports.chart.handlers.common.DashboardInteractionHelper

/**
 * State kept in the fields below carries over between the BEGIN, UPDATE and END calls of one
 * gesture, and BEGIN resets the selection part of it.
 */
class StackedBarLongPressListener(private val isComboChart: Boolean = false): ChartEventHandler {

    /**
     * The frame functions take all their state as parameters and read no instance fields, so each
     * animator works only on the snapshot it was started with.
     */
    companion object{

        /**
         * Moves every bar from its original bounds towards its target bounds and
         * re-enables touch once the animation has finished.
         */
        private fun animateMagnifyIn(
            shapeList: List<IShape>,
            isRotated: Boolean,
            orgX: FloatArray,
            targetX: FloatArray,
            orgWidth: FloatArray,
            targetWidth: FloatArray,
            chart: ZChart,
            valueAnimator: ValueAnimator
        ) {
            // Linear interpolation between the snapshot and the target: with orgX 100, targetX 104
            // and fraction 0.5 the bar is placed at 102. The arrays are indexed in the same order
            // as shapeList.
            val fraction = valueAnimator.animatedFraction
            for (i in shapeList.indices) {
                val shape = shapeList[i] as BarShape
                BarHelper.setX(
                    isRotated,
                    shape,
                    (orgX[i] * (1 - fraction) + targetX[i] * fraction)
                )

                BarHelper.setWidth(
                    isRotated,
                    shape,
                    (orgWidth[i] * (1 - fraction) + targetWidth[i] * fraction)
                )
            }
            // Only the final frame turns touch back on after magnifyIn disabled it; calling end()
            // on the animator also delivers this final frame.
            if (valueAnimator.animatedFraction == 1f) {
                chart.isTouchEnabled = true
            }
            chart.invalidate()
        }

        /**
         * Same interpolation as animateMagnifyIn, but it leaves touch alone because magnifyOut
         * never disables it.
         */
        private fun animateMagnifyOut(
            shapeList: List<IShape>,
            isRotated: Boolean,
            orgX: FloatArray,
            targetX: FloatArray,
            orgWidth: FloatArray,
            targetWidth: FloatArray,
            chart: ZChart,
            valueAnimator: ValueAnimator
        ) {
            val fraction = valueAnimator.animatedFraction
            for (i in shapeList.indices) {
                val shape = shapeList[i] as BarShape
                BarHelper.setX(
                    isRotated,
                    shape,
                    (orgX[i] * (1 - fraction) + targetX[i] * fraction)
                )

                BarHelper.setWidth(
                    isRotated,
                    shape,
                    (orgWidth[i] * (1 - fraction) + targetWidth[i] * fraction)
                )
            }
            chart.invalidate()
        }

        /**
         * Animate magnify in-out effect
         * @param shapeList List of bar shapes to animate
         * @param targetEntries Previously magnified entries, which shrink back
         * @param prevShapeList Currently selected entries, which grow
         * @param isRotated Whether the chart is rotated
         * @param orgX Original x positions
         * @param orgWidth Original widths
         * @param chart The ZChart instance
         * @param valueAnimator The animator instance
         */
        private fun animateMagnifyInOut(
            shapeList: List<IShape>,
            targetEntries: List<Entry>,
            prevShapeList: List<Entry>,
            isRotated: Boolean,
            orgX: FloatArray,
            orgWidth: FloatArray,
            chart: ZChart,
            valueAnimator: ValueAnimator
        ) {
            // animatedValue runs from 0 up to the stable value passed to magnifyInOut, so the
            // offsets below are absolute pixels rather than a fraction. With stable 4, the final
            // frame moves x by 8 and changes width by 16.
            val animatedValue = valueAnimator.animatedValue as Float
            // sideBarIndex walks orgX and orgWidth in exactly the order magnifyInOut filled them,
            // because both loops visit shapeList in the same order with the same branch tests;
            // changing one loop without the other misaligns the snapshots.
            var sideBarIndex = 0
            var isSameSideBarPresent = false
            shapeList.forEach { item ->
                val shape = item as BarShape
                val data = shape.data
                when {
                    // The first shape found in both lists only advances the index, so its slot
                    // stays unused and that bar is not animated; later shapes in both lists fall
                    // through to the next branch.
                    !isSameSideBarPresent && targetEntries.contains(data) && prevShapeList.contains(data) -> {    // initially check for same side bar
                        sideBarIndex ++
                        isSameSideBarPresent = true
                    }
                    // Bars of targetEntries move right by 2v and narrow by 4v, which keeps their
                    // centre fixed.
                    targetEntries.contains(data) -> {
                        BarHelper.setX(
                            isRotated,
                            shape,
                            orgX[sideBarIndex] + (2 * animatedValue)
                        )

                        BarHelper.setWidth(
                            isRotated,
                            shape,
                            orgWidth[sideBarIndex] - (4 * animatedValue)
                        )
                        sideBarIndex++
                    }
                    // Bars only in prevShapeList mirror that, moving left by 2v and widening by
                    // 4v. Shapes in neither list are skipped without touching the index.
                    prevShapeList.contains(data) -> {
                        BarHelper.setX(
                            isRotated,
                            shape,
                            orgX[sideBarIndex] - (2 * animatedValue)
                        )

                        BarHelper.setWidth(
                            isRotated,
                            shape,
                            orgWidth[sideBarIndex] + (4 * animatedValue)
                        )
                        sideBarIndex++
                    }
                    else -> return@forEach
                }
            }
            chart.invalidate()
        }
    }

    /**
     * Animators are kept so endRunningAnimation can finish them; each magnify call replaces its
     * field with a fresh animator.
     */
    private var magnifyInAnimator: ValueAnimator? = null

    private var magnifyInOutAnimator: ValueAnimator? = null

    private var magnifyOutAnimator: ValueAnimator? = null

    /**
     * Width of the bar pressed at BEGIN. Every magnify step uses a tenth of it, so a 40 px bar
     * gives 4 px offsets.
     */
    private var orgWidth = 0f

    /**
     * Entry under the finger at the last handled event. UPDATE compares against it to tell a move
     * to another x value from a move within the same stack.
     */
    private var prevEntry: Entry? = null

    /**
     * Dataset chosen when the finger moved within one stack. Non-null together with a non-empty
     * prevDataSetEntry, it makes END restore the dataset selection instead of the bar group.
     */
    private var previousSelectedDataSet: DataSet? = null

    // To check the dataset for the entries.
    private var prevDataSetEntry: List<Entry> = listOf()

    /**
     * Bars sharing the currently magnified x label. Empty means nothing is magnified, which picks
     * magnifyOut over magnifyInOut and stops END from running magnifyIn.
     */
    private var selectedEntries: List<Entry> = emptyList()

    /**
     * Uses end(), not cancel(), so a running animator jumps to its final geometry first. The next
     * magnify call snapshots the current x and width, and a half-finished frame would become its
     * baseline.
     */
    private fun endRunningAnimation() {
        (magnifyOutAnimator?.takeIf { it.isRunning })?.end()
        (magnifyInOutAnimator?.takeIf { it.isRunning })?.end()
        (magnifyInAnimator?.takeIf { it.isRunning })?.end()
    }

    /**
     * Reverses the offsets magnifyOut applied. Each target bar moves right by animationValue and
     * narrows by twice that, while every other bar does the opposite. With animationValue 4, a
     * target bar at x 100, width 48 ends at 104, width 40, with its centre unchanged at 124.
     */
    private fun magnifyIn(chart: ZChart, targetEntries: List<Entry>, animationValue: Float, duration: Long) {
        // Touch stays off until animateMagnifyIn sees the final frame.
        chart.isTouchEnabled = false
        val isRotated = chart.isRotated
        val shapeList: MutableList<IShape> = plotSeries(chart).shapeList
        val orgX = FloatArray(shapeList.size)
        val orgWidth = FloatArray(shapeList.size)
        val targetX  = FloatArray(shapeList.size)
        val targetWidth = FloatArray(shapeList.size)
        for ((index, shape) in shapeList.withIndex()){
            val entry = (shape as BarShape).data as Entry
            val dataSet = chart.data.getDataSetForEntry(entry)
            // Every bar, including the dimmed ones, gets its dataset colour back before it moves.
            shape.setColor(dataSet.getColor(dataSet.getEntryIndex(entry)))
            orgX[index] = BarHelper.getX(isRotated, shape)
            orgWidth[index] = BarHelper.getWidth(isRotated, shape)
            if (!targetEntries.contains(entry)){
                targetX[index] = (BarHelper.getX(isRotated, shape) - (animationValue))
                targetWidth[index] = (BarHelper.getWidth(isRotated, shape) + (animationValue * 2))
            }else{
                targetX[index] = (BarHelper.getX(isRotated, shape) + (animationValue))
                targetWidth[index] = (BarHelper.getWidth(isRotated, shape) - (animationValue * 2))
            }
        }

        // The animator runs over a 0..1 fraction; the pixel amounts live in targetX and
        // targetWidth.
        magnifyInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        magnifyInAnimator?.addUpdateListener {
            animateMagnifyIn(shapeList, isRotated, orgX, targetX, orgWidth, targetWidth, chart, it)
        }
        // On end, the flag is cleared and the chart's last selected entries are selected and
        // replotted again; the next listener does the same on cancel. ValueAnimator also calls
        // onAnimationEnd after a cancel, so a cancelled run passes through both listeners.
        magnifyInAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                chart.chartUserData?.animationInProgress = false
                chart.selectEntry(chart.lastSelectedEntries)
                chart.plotAffected()
                chart.invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        magnifyInAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                chart.chartUserData?.animationInProgress = false
                chart.selectEntry(chart.lastSelectedEntries)
                chart.plotAffected()
                chart.invalidate()
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        // Raised just before start. Each of the three magnify methods registers listeners that
        // lower it on end or cancel.
        chart.chartUserData?.animationInProgress = true
        magnifyInAnimator?.duration = duration
        magnifyInAnimator?.start()
    }

    /**
     * Moves the magnification from one bar group to another using a pixel amount instead of a 0..1
     * fraction. The snapshot arrays hold only bars of the two groups, indexed by sideBarIndex
     * rather than by position in shapeList.
     */
    private fun magnifyInOut(chart: ZChart, targetEntries: List<Entry>, stable: Float, duration: Long) {
        val isRotated = chart.isRotated
        val shapeList: MutableList<IShape> = plotSeries(chart).shapeList
        // A null selection becomes empty, which leaves only the targetEntries branch active.
        val prevShapeList : List<Entry> = chart.lastSelectedEntries ?: emptyList()

        // Sized for both lists together, since each matching shape takes at most one slot.
        val orgX = FloatArray(targetEntries.size + prevShapeList.size )
        val orgWidth = FloatArray(targetEntries.size + prevShapeList.size)

        var sideBarIndex = 0
        var isSameSideBarPresent = false
        shapeList.forEach { item ->
            val shape = item as BarShape
            val data = shape.data
            when {
                !isSameSideBarPresent && targetEntries.contains(data) && prevShapeList.contains(data) -> {    // initially check for same side bar
                    sideBarIndex ++
                    isSameSideBarPresent = true
                }
                targetEntries.contains(data) -> {
                    // Bars of the group passed as targetEntries are dimmed, and
                    // animateMagnifyInOut then narrows them.
                    shape.setColor(chart.getNonHighlightColor())
                    orgX[sideBarIndex] = BarHelper.getX(isRotated, shape)
                    orgWidth[sideBarIndex] = BarHelper.getWidth(isRotated, shape)
                    sideBarIndex++
                }
                prevShapeList.contains(data) -> {
                    // Bars of the chart's last selected group get their dataset colour back, with
                    // the butterfly-chart colour applied to negative entries.
                    val entry = data as Entry
                    val dataSet = chart.data.getDataSetForEntry(entry)   // set data set color for prev selected entries.
                    shape.setColor(dataSet.getColor(dataSet.getEntryIndex(entry)))
                    if (entry.isNegativeButterFlyChartEntry()) shape.updateButterflyChartNegativeEntryColor()    // update negative entry color
                    orgX[sideBarIndex] = BarHelper.getX(isRotated, shape)
                    orgWidth[sideBarIndex] = BarHelper.getWidth(isRotated, shape)
                    sideBarIndex++
                }
                else -> return@forEach
            }
        }

        // Runs from 0 to stable, so animatedValue is a pixel amount, not a fraction.
        magnifyInOutAnimator = ValueAnimator.ofFloat(0.0f, stable)
        val updater = ValueAnimator.AnimatorUpdateListener {
            animateMagnifyInOut(shapeList, targetEntries, prevShapeList, isRotated, orgX, orgWidth, chart, it)
        }
        magnifyInOutAnimator?.addUpdateListener(updater)
        // Both listeners clear the in-progress flag, one on cancel and one on end; unlike
        // magnifyIn, nothing here reselects entries.
        magnifyInOutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                chart.chartUserData?.animationInProgress = false
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        magnifyInOutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                chart.chartUserData?.animationInProgress = false
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        chart.chartUserData?.animationInProgress = true
        magnifyInOutAnimator?.duration = duration
        magnifyInOutAnimator?.start()
    }

    /**
     * Widens the bars the chart reports as last selected, and narrows and dims every other bar by
     * the same amount, keeping all centres fixed. With animationValue 4, a selected bar at x 100,
     * width 40 goes to 96, width 48, and an unselected one goes to 104, width 32.
     */
    private fun magnifyOut(chart: ZChart, animationValue: Float, duration: Long) {
        val isRotated = chart.isRotated
        val shapeList : MutableList<IShape> = plotSeries(chart).shapeList
        // A null selection becomes empty, in which case every bar is dimmed and narrowed.
        val lastSelectedEntries = chart.lastSelectedEntries ?: emptyList()
        val orgX = FloatArray(shapeList.size)
        val orgWidth = FloatArray(shapeList.size)
        val targetX  = FloatArray(shapeList.size)
        val targetWidth = FloatArray(shapeList.size)
        for ((index, shape) in shapeList.withIndex()){
            if(!lastSelectedEntries.contains((shape as BarShape).data)){
                shape.setColor(chart.getNonHighlightColor())
                orgX[index] = BarHelper.getX(isRotated, shape)
                orgWidth[index] = BarHelper.getWidth(isRotated, shape)
                targetX[index] = (BarHelper.getX(isRotated, shape) + (animationValue))
                targetWidth[index] = (BarHelper.getWidth(isRotated, shape) - (animationValue * 2))
            }else{
                orgX[index] = BarHelper.getX(isRotated, shape)
                orgWidth[index] = BarHelper.getWidth(isRotated, shape)
                targetX[index] = (BarHelper.getX(isRotated, shape) - (animationValue))
                targetWidth[index] = (BarHelper.getWidth(isRotated, shape) + (animationValue * 2))
            }
        }

        magnifyOutAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)

        magnifyOutAnimator?.addUpdateListener {
            animateMagnifyOut(shapeList, isRotated, orgX, targetX, orgWidth, targetWidth, chart, it)
        }
        magnifyOutAnimator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                chart.chartUserData?.animationInProgress = false
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        magnifyOutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                chart.chartUserData?.animationInProgress = false
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        chart.chartUserData?.animationInProgress = true
        magnifyOutAnimator?.duration = duration
        magnifyOutAnimator?.start()
    }

    /**
     * Returns the bar series whose shapeList all magnify methods animate. The cast throws if the
     * chart holds no BarPlotObject under ChartType.BAR.
     */
    private fun plotSeries(barChart: ZChart): PlotSeries {
        return ((barChart.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries)
    }

    /**
     * shape is null or not a BarShape when the touch misses a bar. BEGIN then leaves the selection
     * cleared, and UPDATE does nothing.
     */
    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {
        val barShape = shape as? BarShape
        when(recognizer.state) {
            GestureState.BEGIN -> {
                // BEGIN wipes all state left by an earlier gesture, including the chart's
                // selection, before it looks at the pressed bar.
                endRunningAnimation()
                selectedEntries = emptyList()
                prevDataSetEntry = emptyList()
                previousSelectedDataSet = null
                chart.setLastSelectedDataSet(null)
                chart.selectEntry(null)
                chart.plotAffected()
                chart.invalidate()
                val entry = barShape?.data as? Entry
                if (entry != null) {
                    prevEntry = entry
                    orgWidth = BarHelper.getWidth(chart.isRotated, barShape)
                    // Collects every bar that shares the pressed bar's x label; a missing label is
                    // looked up as an empty string.
                    val barEntries =
                        DashboardInteractionHelper.getBarEntriesForXLabel(
                            chart,
                            entry.xString ?: ""
                        )
                    if (barEntries != null) {
                        selectedEntries = barEntries
                        chart.selectEntry(selectedEntries)
                        // Magnifies the group by a tenth of the pressed width over 200 ms. A 40 px
                        // bar yields 4 px, so the selected bars grow to 48 and the others shrink
                        // to 32.
                        magnifyOut(chart, orgWidth * 0.1f, 200L)
                    }
                    DashboardInteractionHelper.validateTickLabels(chart)
                }
            }
            GestureState.UPDATE -> {
                val entry = barShape?.data as? Entry
                if (entry != null) {
                    // Reacts only when the finger reaches a different entry whose x lies strictly
                    // inside the visible axis range, so bars exactly at the range edges are
                    // ignored.
                    if (prevEntry != entry && (entry).x > chart.xAxis.currentAxisMin && (entry).x < chart.xAxis.currentAxisMax) {
                        // A different x value means the finger moved to another category, so any
                        // dataset selection is dropped and the magnification follows the finger.
                        if (prevEntry?.x != entry.x) {
                            if (previousSelectedDataSet != null) {
                                chart.setLastSelectedDataSet(null)
                                chart.selectEntry(null)
                                previousSelectedDataSet = null
                                prevDataSetEntry = emptyList()
                            }
                            val barEntries =
                                DashboardInteractionHelper.getBarEntriesForXLabel(
                                    chart,
                                    (entry.xString ?: ""))
                            if (barEntries != null) {
                                endRunningAnimation()
                                prevEntry = entry
                                DashboardInteractionHelper.highlightBarEntries(chart, barEntries)
                                // Within the new group, prevEntry becomes the stacked segment
                                // whose shape contains the touch y at its horizontal centre. A
                                // later move up or down the stack is then compared against the
                                // segment actually under the finger.
                                barEntries.forEach {
                                    val shape = chart.getShapeForObject(it) as? BarShape
                                    if (shape != null && shape.contains(shape.centerX() , me.y)){
                                        prevEntry = it
                                    }
                                }
                                // With no earlier group, the bars are magnified from rest.
                                // Otherwise the old group, still held in selectedEntries, is
                                // passed to magnifyInOut before the field is overwritten.
                                if (selectedEntries.isEmpty()) {
                                    magnifyOut(chart, orgWidth * 0.1f, 200L)
                                    selectedEntries = barEntries
                                } else {
                                    magnifyInOut(chart, selectedEntries, orgWidth * 0.1f, 200L)
                                    selectedEntries = barEntries
                                }
                            }
                        } else {
                            // Same x but another entry means the finger moved within the stack.
                            // The whole dataset of that entry is highlighted and only that entry
                            // is selected, with no animation.
                            prevEntry = entry
                            endRunningAnimation()
                            val dataSet = chart.data.getDataSetForEntry(entry)
                            chart.setLastSelectedDataSet(dataSet)
                            prevDataSetEntry = listOf(entry)
                            DashboardInteractionHelper.highlightBarEntries(chart, dataSet.values)
                            chart.selectEntry(prevDataSetEntry)
                            previousSelectedDataSet = dataSet
                            chart.invalidate()
                        }
                        DashboardInteractionHelper.validateTickLabels(chart)
                    }
                }
            }
            // END shrinks the magnified group back, then restores either the dataset selection
            // made during UPDATE or the bar-group highlight. magnifyIn's end listener later
            // selects the chart's last selected entries again.
            GestureState.END -> {
                endRunningAnimation()
                // selectedEntries stays empty when no label group was found, for example when the
                // press began off a bar, and then no restoring animation runs.
                if (selectedEntries.isNotEmpty()) {
                    magnifyIn(chart, selectedEntries, orgWidth * 0.1f, 200)
                }
                chart.setLastSelectedDataSet(null)
                chart.selectEntry(null)
                if (previousSelectedDataSet != null && prevDataSetEntry.isNotEmpty()) {
                    chart.setLastSelectedDataSet(previousSelectedDataSet)
                    chart.selectEntry(prevDataSetEntry)
                } else if (selectedEntries.isNotEmpty()) {
                    DashboardInteractionHelper.highlightBarEntries(chart, selectedEntries)
                }
                // Replotting happens even when nothing was magnified, so the cleared selection is
                // redrawn.
                chart.plotAffected()
                chart.invalidate()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
