/*
 * Drives a long-press magnifier on bar charts. While a finger is held, the pressed bar and the
 * bars sharing its x value widen around their centres, and every other bar narrows and takes the
 * non-highlight colour. execute reads the gesture state: BEGIN, or an UPDATE with no held bar,
 * runs magnifyOut; later UPDATEs hand the enlargement from the held bar to the new one with
 * magnifyInOut; END runs magnifyIn and restores the selection. The chart, the held bar and the
 * width step live in fields shared across calls. Each new animation is preceded by
 * endRunningAnimation, so it starts from settled geometry.
 */
package com.zoho.dashboards.Handlers.Bar

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.MotionEvent

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.helper.BarHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.nonHighlightColor

import unnamed.Preconditions

/**
 * isMultiBar chooses the END path: true reselects the released entry together with its data set,
 * and false passes it to DashboardInteractionHelper.highlightBarEntries. isComboChart lets execute
 * look up the nearest bar when the touched shape is not a BarShape.
 */
class BarLongPressHandler(
    private val isMultiBar: Boolean,
    val isComboChart: Boolean = false
) :
    ChartEventHandler {

    /**
     * Assigned by execute on every gesture event. The animators and frame functions dereference it
     * with !!, so they must only run after execute has stored a chart.
     */
    private var barChart: ZChart? = null

    /**
     * The bar currently held under the finger. It is non-null from a successful BEGIN until END,
     * and while it is set, UPDATE takes the hand-over path instead of starting afresh.
     */
    private var previous: BarShape? = null

    /**
     * Half of the width change applied to each bar, set by magnifyOut to a tenth of the first
     * shape's width. magnifyInOut and magnifyIn reuse the value from the latest magnifyOut, so
     * they depend on it having run earlier in the same gesture.
     */
    private var widthReduceValue = 0F

    /**
     * One animator per phase, kept so endRunningAnimation can finish whichever one is still
     * running.
     */
    private var magnifyInOut: ValueAnimator? = null
    private var magnifyIn: ValueAnimator? = null
    private var magnifyOut: ValueAnimator? = null

    /**
     * end() makes a running animator jump to its final frame and fires its end listeners, which
     * clear animationInProgress. The next animation then reads bar positions from finished
     * geometry rather than from a half-way frame.
     */
    private fun endRunningAnimation() {
        magnifyOut?.run {
            if (isRunning)
                end()
        }

        magnifyInOut?.run {
            if (isRunning)
                end()
        }

        magnifyIn?.run {
            if (isRunning)
                end()
        }

    }

    /**
     * True only when the bar's data is an Entry whose x lies inside the visible axis window, both
     * bounds included. Bars scrolled out of view are ignored by BEGIN and UPDATE.
     */
    private fun isInRange(chart: ZChart, barShape: BarShape): Boolean {
        val x = (barShape.data as? Entry)?.x?.toDouble() ?: return false
        return x in chart.xAxis.currentAxisMin..chart.xAxis.currentAxisMax
    }

    /**
     * Undoes magnifyOut when the finger is released. Touch is disabled here and re-enabled by
     * updateMagnifyInFrame only on the frame whose fraction reaches 1. Start and target x and
     * width are computed for all shapes up front, so the update listener only interpolates.
     */
    private fun magnifyIn(barShape: BarShape?, rotated: Boolean, duration: Long) {
        barChart!!.isTouchEnabled = false
        val barPlotObject = barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject
        val shapes = barPlotObject.barSeries.shapeList as ArrayList<IShape>
        val fromX = FloatArray(shapes.size)
        val fromW = FloatArray(shapes.size)
        val toX = FloatArray(shapes.size)
        val toW = FloatArray(shapes.size)
        // These are the entries at the released bar's x. If barShape is null or its data is not an
        // Entry, the list is empty, and only a shape identical to barShape counts as highlighted.
        val entryList =
            (barShape?.data as? Entry)?.let { barChart?.getEntriesForX(it.x) } ?: emptyList()

        shapes.forEachIndexed { index, it ->
            it as BarShape
            val dataSet = barChart!!.data.getDataSetForEntry(it.data as Entry)
            val entry = it.data
            val colorIndex = dataSet.getEntryIndex(entry as Entry)
            dataSet.getColor(colorIndex)
            when {
                // Every bar except barShape and the bars sharing its x widens by
                // 2 * widthReduceValue, and those bars narrow by the same amount. Shifting x by
                // widthReduceValue keeps each bar's centre fixed.
                it !== barShape && (it.data as Entry) !in entryList -> {
                    fromX[index] = BarHelper.getX(rotated, it)
                    fromW[index] = BarHelper.getWidth(rotated, it)
                    toX[index] = BarHelper.getX(rotated, it) - widthReduceValue
                    toW[index] = BarHelper.getWidth(rotated, it) + (widthReduceValue * 2)
                }
                else -> {
                    fromX[index] = BarHelper.getX(rotated, it)
                    fromW[index] = BarHelper.getWidth(rotated, it)
                    toX[index] = BarHelper.getX(rotated, it) + widthReduceValue
                    toW[index] = BarHelper.getWidth(rotated, it) - (widthReduceValue * 2)
                }
            }
        }
        // Runs over the fraction 0 to 1, and each frame blends the precomputed arrays by that
        // fraction.
        magnifyIn = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                updateMagnifyInFrame(
                    shapes,
                    rotated,
                    fromX,
                    toX,
                    fromW,
                    toW,
                    this@BarLongPressHandler,
                    it
                )
            }
        }
        // On cancel, the chart re-applies its last selected data set and entries and redraws,
        // which is the same work the second listener does on a normal end.
        magnifyIn?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                barChart?.lastSelectedDataSet = barChart?.lastSelectedDataSet
                barChart?.selectEntry(barChart?.lastSelectedEntries)
                barChart?.plotAffected()
                barChart?.invalidate()
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        magnifyIn?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                barChart?.lastSelectedDataSet = barChart?.lastSelectedDataSet
                barChart?.selectEntry(barChart?.lastSelectedEntries)
                barChart?.plotAffected()
                barChart?.invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        magnifyIn?.duration = duration
        magnifyIn?.start()
    }

    /**
     * Moves the magnification from previous to current while the finger slides. Only these two
     * shapes are resized, so other bars sharing either x keep their current geometry. Colours,
     * however, are recomputed for the whole series.
     */
    private fun magnifyInOut(
        previous: BarShape,
        current: BarShape,
        rotated: Boolean,
        duration: Long
    ) {
        // Both bars' positions are captured before the animation starts, so each frame offsets
        // from fixed start values instead of compounding changes frame by frame.
        val pX = BarHelper.getX(rotated, previous)
        val pW = BarHelper.getWidth(rotated, previous)
        val cX = BarHelper.getX(rotated, current)
        val cW = BarHelper.getWidth(rotated, current)
        val dataSet = barChart!!.data.getDataSetForEntry(current.data as Entry)
        // change the color for shapes ,  according to selected entries
        val barPlotObject = barChart?.plotObjects?.get(ZChart.ChartType.BAR) as? BarPlotObject
        if (barPlotObject != null) {
            val list = barPlotObject.barSeries.shapeList
            val entryList = barChart?.getEntriesForX((current.data as Entry).x) ?: emptyList()
            // Bars whose entries share current's x keep their data-set colour and every other bar
            // gets the non-highlight colour, so the colouring follows the new bar before any width
            // change is drawn.
            list.forEach {
                it as BarShape
                val data = it.data as Entry
                if (entryList.contains(data))
                    barChart?.data?.getDataSetForEntry(data)?.let { dataSetForEntry ->
                        it.color = dataSetForEntry.getColor(
                            dataSetForEntry.getEntryIndex(
                                data
                            )
                        )
                    }
                else
                    it.color = barChart.nonHighlightColor
            }
            current.color = dataSet.getColor(dataSet.getEntryIndex(current.data as Entry))
        }

        // The animator runs from 0 to widthReduceValue, so at the end previous has lost 4 *
        // widthReduceValue of width and current has gained it. With an original width of 40 and a
        // step of 4, previous goes from 48 to 32 and current from 32 to 48, which matches the
        // widened and narrowed widths that magnifyOut set.
        magnifyInOut = ValueAnimator.ofFloat(0F, widthReduceValue).apply {
            addUpdateListener {
                updateMagnifyInOutFrame(
                    rotated,
                    previous,
                    pX,
                    pW,
                    current,
                    cX,
                    cW,
                    this@BarLongPressHandler,
                    it
                )
            }
        }

        magnifyInOut?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })

        magnifyInOut?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        magnifyInOut?.duration = duration
        magnifyInOut?.start()
    }

    /**
     * Starts the magnification and refreshes widthReduceValue from shapes[0]. A bar width of 40
     * gives a step of 4: highlighted bars move x by -4 and grow to 48, the others move x by +4 and
     * shrink to 32, and every centre stays where it was.
     */
    private fun magnifyOut(barShape: BarShape?, rotated: Boolean, duration: Long) {
        val shapes =
            (barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries.shapeList as ArrayList<IShape>
        widthReduceValue = BarHelper.getWidth(rotated, shapes[0] as BarShape) * 0.1F

        val fromX = FloatArray(shapes.size)
        val fromW = FloatArray(shapes.size)
        val toX = FloatArray(shapes.size)
        val toW = FloatArray(shapes.size)

        shapes.forEachIndexed { index, it ->
            it as BarShape
            // forEachIndexed is inline, so this return leaves magnifyOut itself when barShape has
            // no Entry data, and no animator is created.
            val entry = barShape?.data as? Entry ?: return
            val entryList = barChart?.getEntriesForX(entry.x) ?: emptyList()
            if (it === barShape || (it.data as Entry) in entryList) {
                fromX[index] = BarHelper.getX(rotated, it)
                fromW[index] = BarHelper.getWidth(rotated, it)
                toX[index] = BarHelper.getX(rotated, it) - widthReduceValue
                toW[index] = BarHelper.getWidth(rotated, it) + (widthReduceValue * 2)
                // Highlighted bars are forced fully opaque, while the other bars only have their
                // colour changed.
                it.alpha = 255
            } else {
                it.color = barChart.nonHighlightColor
                fromX[index] = BarHelper.getX(rotated, it)
                fromW[index] = BarHelper.getWidth(rotated, it)
                toX[index] = BarHelper.getX(rotated, it) + widthReduceValue
                toW[index] = BarHelper.getWidth(rotated, it) - (widthReduceValue * 2)
            }
        }

        magnifyOut = ValueAnimator.ofFloat(0F, 1F).apply {
            addUpdateListener {
                updateMagnifyOutFrame(
                    shapes,
                    rotated,
                    fromX,
                    toX,
                    fromW,
                    toW,
                    this@BarLongPressHandler,
                    it
                )
            }
        }

        magnifyOut?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        magnifyOut?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        magnifyOut?.duration = duration
        magnifyOut?.start()
    }

    /**
     * Called for each long-press event. The chart is stored first because the helpers and the
     * animator callbacks read it through the field.
     */
    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart,
        eventRecognizer: EventRecognizer
    ) {

        barChart = chart

        // in combination chart, if the shape is not a BarShape, get the closest barShape from the touch
        val barShape = when {
            (shape is BarShape).not() && isComboChart && me != null -> {
                CombinationChartHelper.getBarEntry(
                    Point(me.x.toInt(), me.y.toInt()),
                    chart
                ).barShape
            }
            else -> shape as? BarShape
        }

        // Any other gesture state is treated as impossible and goes to
        // Preconditions.unexpectedState.
        when (eventRecognizer.state) {
            GestureState.BEGIN -> {
                // A press outside any bar, or outside the visible x window, leaves previous
                // unchanged, so a later UPDATE can still start the magnifier.
                if (barShape == null || !isInRange(chart, barShape))
                    return

                previous = barShape
                // There are three cases. If nothing is selected yet, the bar's entry becomes the
                // selection. If the first selected entry is this bar's own data object, only its
                // colour is restored. Otherwise the selection moves to this bar and its colour is
                // restored. Every case ends in magnifyOut.
                if (barChart?.lastSelectedEntries == null) {
                    barChart?.selectEntry(arrayListOf(previous!!.data as Entry))
                    endRunningAnimation()
                    magnifyOut(previous, barChart!!.isRotated, magnifyDuration)
                } else if (barChart?.lastSelectedEntries?.get(0) === barShape.data) {
                    previous = barShape
                    val dataSet = barChart!!.data.getDataSetForEntry(previous!!.data as Entry)
                    // The bar may still carry the non-highlight colour from an earlier
                    // magnification, so its data-set colour is put back before it is widened.
                    previous!!.color =
                        dataSet.getColor(dataSet.getEntryIndex(previous!!.data as Entry))

                    endRunningAnimation()
                    magnifyOut(previous, barChart!!.isRotated, magnifyDuration)
                } else {
                    previous = barShape
                    barChart?.selectEntry(arrayListOf(previous!!.data as Entry))

                    val dataSet = barChart!!.data.getDataSetForEntry(previous!!.data as Entry)
                    previous!!.color =
                        dataSet.getColor(dataSet.getEntryIndex(previous!!.data as Entry))

                    endRunningAnimation()
                    magnifyOut(previous, barChart!!.isRotated, magnifyDuration)
                }
                DashboardInteractionHelper.validateTickLabels(chart)
            }

            GestureState.UPDATE -> {
                // With a bar already held, this block handles the event and returns from execute.
                // A move onto a different in-range bar hands the magnification over; bars are
                // compared by data identity, so staying on the same entry never re-triggers the
                // animation.
                previous?.run {
                    if (barShape != null && barShape.data !== previous?.data && isInRange(chart, barShape)) {
                        endRunningAnimation()
                        magnifyInOut(previous!!, barShape, barChart!!.isRotated, magnifyDuration)
                        // previous is reassigned only after magnifyInOut has captured the old bar,
                        // so the animation shrinks the old bar and grows the new one.
                        previous = barShape
                        barChart?.selectEntry(arrayListOf(previous!!.data as Entry))
                    }
                    DashboardInteractionHelper.validateTickLabels(chart)
                    return
                }

                // Reached only when no bar is held. The first in-range bar the finger reaches is
                // then treated exactly as a BEGIN.
                if (barShape == null || !isInRange(chart, barShape))
                    return

                previous = barShape
                if (barChart?.lastSelectedEntries == null) {
                    barChart?.selectEntry(arrayListOf(previous!!.data as Entry))
                    endRunningAnimation()
                    magnifyOut(previous, barChart!!.isRotated, magnifyDuration)
                } else if (barChart?.lastSelectedEntries?.get(0) === barShape.data) {
                    previous = barShape
                    val dataSet = barChart!!.data.getDataSetForEntry(previous!!.data as Entry)
                    previous!!.color =
                        dataSet.getColor(dataSet.getEntryIndex(previous!!.data as Entry))

                    endRunningAnimation()
                    magnifyOut(previous, barChart!!.isRotated, magnifyDuration)
                } else {
                    previous = barShape
                    barChart?.selectEntry(arrayListOf(previous!!.data as Entry))

                    val dataSet = barChart!!.data.getDataSetForEntry(previous!!.data as Entry)
                    previous!!.color =
                        dataSet.getColor(dataSet.getEntryIndex(previous!!.data as Entry))

                    endRunningAnimation()
                    magnifyOut(previous, barChart!!.isRotated, magnifyDuration)
                }

                DashboardInteractionHelper.validateTickLabels(chart)
            }

            GestureState.END -> {
                // The held bar is copied before previous is cleared, so the release animation and
                // the reselection still know which bar it was.
                val released = previous
                previous = null
                endRunningAnimation()
                if (released != null)
                    magnifyIn(released, barChart!!.isRotated, magnifyDuration)

                // The selection is cleared first. A multi-bar chart then reselects only the
                // released entry and its data set, while other charts pass the entry to
                // highlightBarEntries.
                barChart?.selectEntry(null)

                val data = released?.data as? Entry ?: return

                when {
                    isMultiBar -> {
                        val dataSet = barChart!!.data.getDataSetForEntry(data)
                        barChart?.lastSelectedDataSet = dataSet
                        barChart?.selectEntry(listOf(data))
                        barChart?.plotAffected()
                        barChart?.invalidate()
                    }
                    else -> return DashboardInteractionHelper.highlightBarEntries(
                        barChart!!,
                        arrayListOf(data)
                    )
                }
            }
            else -> Preconditions.unexpectedState()
        }
    }

    companion object {
        /**
         * Used by all three animations, in milliseconds.
         */
        private const val magnifyDuration = 300L

        /**
         * Blends each shape linearly: with a fraction of 0.5, fromX 100 and toX 96, the bar is
         * drawn at x 98. The arrays are indexed like shapes and sized when the animation starts,
         * so the shape list must keep its size while the animation runs.
         */
        private fun updateMagnifyOutFrame(
            shapes: ArrayList<IShape>,
            rotated: Boolean,
            fromX: FloatArray,
            toX: FloatArray,
            fromW: FloatArray,
            toW: FloatArray,
            handler: BarLongPressHandler,
            animation: ValueAnimator
        ) {
            val value = animation.animatedFraction

            for (i in shapes.indices) {
                val it = shapes[i] as BarShape

                val xVal = (1 - value) * fromX[i] + (value * toX[i])
                BarHelper.setX(rotated, it, xVal)

                val wVal = (1 - value) * fromW[i] + (value * toW[i])
                BarHelper.setWidth(rotated, it, wVal)

            }
            handler.barChart!!.invalidate()
        }

        /**
         * Uses the raw animated value rather than the fraction, because this animator's range is
         * already 0 to widthReduceValue. Each bar's x moves by half its width change, so its
         * centre stays where it was.
         */
        private fun updateMagnifyInOutFrame(
            rotated: Boolean,
            previous: BarShape,
            pX: Float,
            pW: Float,
            current: BarShape,
            cX: Float,
            cW: Float,
            handler: BarLongPressHandler,
            it: ValueAnimator
        ) {
            val value = it.animatedValue as Float

            BarHelper.setX(rotated, previous, pX + (value * 2))
            BarHelper.setWidth(rotated, previous, pW - (value * 4))


            BarHelper.setX(rotated, current, cX - (value * 2))
            BarHelper.setWidth(rotated, current, cW + (value * 4))

            handler.barChart!!.invalidate()
        }

        /**
         * Applies the same blend as updateMagnifyOutFrame and also re-enables touch at the end.
         */
        private fun updateMagnifyInFrame(
            shapes: ArrayList<IShape>,
            rotated: Boolean,
            fromX: FloatArray,
            toX: FloatArray,
            fromW: FloatArray,
            toW: FloatArray,
            handler: BarLongPressHandler,
            it: ValueAnimator
        ) {
            val value = it.animatedFraction

            for (i in shapes.indices) {
                val it = shapes[i] as BarShape
                val xVal = (1 - value) * fromX[i] + (value * toX[i])
                BarHelper.setX(rotated, it, xVal)

                val wVal = (1 - value) * fromW[i] + (value * toW[i])
                BarHelper.setWidth(rotated, it, wVal)
            }
            // Touch comes back only on the final frame, so gestures stay blocked for the whole
            // release animation.
            if (it.animatedFraction == 1F) {
                handler.barChart!!.isTouchEnabled = true
            }
            handler.barChart!!.invalidate()
        }
    }
}
