package com.zoho.dashboards.Handlers.Bar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.RectF
import android.view.MotionEvent

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.handlers.DefaultXAxisEventHandler
import com.zoho.charts.plot.helper.BarHelper
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.plot.utils.Constants
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MariMekkoPlotObject
import com.zoho.charts.shape.PlotSeries
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.actualDataSetsVisibleEntryCount
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.getActualEntriesForX
import com.zoho.dashboards.common.dataSetInfo
import com.zoho.dashboards.common.getDatasetsToFilterOrAddFor
import com.zoho.dashboards.common.isData
import com.zoho.dashboards.common.isForecast
import com.zoho.dashboards.common.selectedEntryIsForecast

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.abs

/**
 * Receives every scroll event for a bar chart. delegate gets removeLine at gesture start and is
 * handed to drillBarEntry on a committed drill. isComboChart lets a drill that touched no bar
 * shape find its bar through CombinationChartHelper. isStackPercentBar switches the filter-out
 * layout to percentage stacking. The fields hold the state of one gesture at a time, and barChart
 * follows whichever chart sent the latest event.
 */
class StackPanHandler(
    val delegate: ChartInterActionDelegate?,
    val isComboChart: Boolean = false,
    val isStackPercentBar: Boolean = false
) : ChartEventHandler {

    /**
     * Chart of the latest event, set on every execute call. Nearly every helper dereferences it
     * with !!, so the helpers can run only after execute has been called once.
     */
    private var barChart: ZChart? = null
    /**
     * Touch point at BEGIN. Compared only with the first UPDATE point to choose between PAN and
     * DRILL.
     */
    private var previousX = 0f
    private var previousY = 0f
    /**
     * Data set selected on the chart when the gesture began. While it is set and more than one
     * data set is visible, the stretch filters series instead of drilling x values. A commit or an
     * animate-back clears it.
     */
    private var selectedDataSet: DataSet? = null
    /**
     * Bar the drill acts on. It is chosen on the first DRILL update from the last selected entry,
     * then the touched shape, then the combo-chart hit test, in that order. In filterInDataSetBars
     * it also decides which bar on its own label is kept.
     */
    private var selectedShape: BarShape? = null
    /**
     * On the first update, the absolute finger movement since BEGIN. During a drill it is reused
     * for the scaled step of each event that is added to totYDist.
     */
    private var xDist = 0f
    private var yDist = 0f
    /**
     * NONE until the first UPDATE decides. PAN or DRILL then holds for the rest of the gesture,
     * and END resets it to NONE. A custom scroll in progress forces PAN at BEGIN.
     */
    private var panOrientation = Constants.Action.NONE
    /**
     * Signed, scaled drag distance since BEGIN. Negative values drive filter-in or drill-in,
     * positive values filter-out or drill-out. Once a threshold is passed it is clamped to
     * -distToFilter, distToFilter or -distToDrill, so END can test for equality with the
     * threshold.
     */
    private var totYDist = 0f
    /**
     * Drag distance at which a filter or a drill-out preview reaches fraction 1. Defaults to 500;
     * when thresholds are measured at drill start it becomes the content height, or the summed bar
     * widths on a rotated chart.
     */
    private var distToFilter = 500f
    /**
     * Drag distance at which a drill-in preview reaches fraction 1. Defaults to 700. At drill
     * start it becomes 0.6 of the content height, then the topmost bar's y plus 10 when unrotated,
     * or the content width minus the summed bar widths when rotated.
     */
    private var distToDrill = 700f
    /**
     * Scale and sign applied to the recognizer's distance per event: 2.5 unrotated and -2.5
     * rotated. For example, a distanceY of 4 adds 10 to totYDist.
     */
    private var invertYDist = 1f
    /**
     * Half the category-axis thickness of the selected bar, measured at drill start.
     * changeBarWidth scales it to thin the bars of the other x values, and uses its sign to decide
     * on which side a bar collapses.
     */
    private var origHalfWid = 0f
    /**
     * True while the drag is below its threshold. When totYDist first gets clamped, one last
     * interpolation at fraction 1 runs and this turns false. Later updates past the threshold then
     * skip the re-layout until the drag comes back under it.
     */
    private var allowBarPan = true
    /**
     * All bar shapes at the selected bar's x value, found at drill start. It is null when no shape
     * matches or no drill has started, and END checks for that before drilling.
     */
    private var sameXBarShapes: ArrayList<BarShape>? = ArrayList()
    /**
     * Number of shapes at the selected x whose data set is not marked isData. When every shape
     * there is such a bar, drill-in is held at zero.
     */
    private var forecastBarCounts = 0
    private var entryArray: List<Entry>? = null
    /**
     * Snapshot, keyed by Entry, of each bar's y and height as BarHelper reports them for the
     * current rotation. prepareInitialValues fills it. Target computations and interpolations read
     * it with !!, so every entry they touch must be in it.
     */
    private val intialYPx = HashMap<Entry, Float?>()
    private val intialHeight = HashMap<Entry, Float?>()
    /**
     * Target layouts, one pair per interaction. Each pair is built lazily by the first update that
     * needs it and reused for the rest of the gesture. BEGIN clears all of them, and the
     * animate-back helpers clear the pair they finished with.
     */
    private val drillInYPxValues = HashMap<Entry, Float?>()
    private val drillInHeightValues = HashMap<Entry, Float?>()
    private val drillOutYPxValues = HashMap<Entry, Float?>()
    private val drillOutHeightValues = HashMap<Entry, Float?>()
    private val filterInYPxValues = HashMap<Entry, Float?>()
    private val filterInHeightValues = HashMap<Entry, Float?>()
    private val filterOutYPxValues = HashMap<Entry, Float?>()
    private val filterOutHeightValues = HashMap<Entry, Float?>()

    /**
     * Returns every shape of the bar series whose entry's x string equals label, in series order.
     * It returns null rather than an empty list when nothing matches. Each shape is cast to
     * BarShape and its data to Entry.
     */
    private fun findXBarShapes(label: String): ArrayList<BarShape>? {
        var returnList: ArrayList<BarShape>? = null
        plotSeries.shapeList.forEach {
            val shape = it as BarShape
            val data = shape.data as Entry
            if (data.getxString() == label) {
                if (returnList == null) {
                    returnList = ArrayList()
                }
                returnList?.add(shape)
            }
        }
        return returnList
    }

    /**
     * Bar series of the current chart. Throws if barChart is unset or has no BAR plot object.
     */
    private val plotSeries: PlotSeries
        get() = (barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries

    /**
     * Grows every bar out of its edge at y + height: height animates from 0 to its current value
     * while y moves from y + height back to y. All animators play together for 700 ms with touch
     * disabled. The last frame of each one turns touch and sub-shape drawing back on.
     */
    private fun animateAllNewBars() {
        barChart!!.setTouchEnabled(false)
        val animatorSet = AnimatorSet()
        val animators: MutableList<Animator> = ArrayList()

        plotSeries.shapeList.forEach { item ->
            val shape = item as BarShape
            val entry = shape.data as Entry
            val rotated = barChart!!.isRotated
            val height = BarHelper.getHeight(rotated, shape)
            val y = BarHelper.getY(rotated, shape)
            val heightAnimation = PropertyValuesHolder.ofFloat("height", 0f, height)
            val yAnimation = PropertyValuesHolder.ofFloat("y", (y + height), y)
            val animator = ValueAnimator.ofPropertyValuesHolder(yAnimation, heightAnimation)

            animator.addUpdateListener { animation ->
                BarHelper.setY(rotated, shape, animation.getAnimatedValue("y") as Float)
                BarHelper.setHeight(rotated, shape, animation.getAnimatedValue("height") as Float)
                barChart!!.invalidate()
                if (animation.animatedFraction == 1f) {
                    barChart!!.setTouchEnabled(true)
                    plotSeries.setDrawSubShapes(true)
                }
            }
            animators.add(animator)
        }
        animatorSet.playTogether(animators)
        animatorSet.duration = 700
        animatorSet.start()
    }

    /**
     * Undoes a filter preview. The selected data set's shapes get full alpha back and every other
     * shape gets its data-set colour back. Then every bar of the series is animated over 400 ms
     * between the snapshot and the given target maps, from startPercentage to endPercentage.
     * animationInProgress is set before the start and cleared when the animation ends or is
     * cancelled.
     */
    private fun animateDataSetBack(
        dataSet: DataSet?,
        toYPx: HashMap<Entry, Float?>,
        toHeight: HashMap<Entry, Float?>,
        startPercentage: Float,
        endPercentage: Float
    ) {
        barChart!!.setTouchEnabled(false)
        plotSeries.shapeList.forEach { item ->
            val ishape = item as BarShape
            // dataSet must be non-null. END calls this only in the branch where selectedDataSet is
            // set.
            if (dataSet!!.contains(ishape.data as Entry)) {
                ishape.alpha = 255
            } else {
                val dsr = barChart!!.data.getDataSetForEntry(ishape.data as Entry)
                ishape.setColor(dsr.getColor(dsr.getEntryIndex(ishape.data as Entry)))
            }
        }
        // The list passed to every frame holds the series' shapes as they were when this was
        // called.
        var shapes = ArrayList<BarShape>((barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries.shapeList.size)
        plotSeries.shapeList.forEach{ itemPlot ->
            shapes.add(itemPlot as BarShape)
        }

        val animator = ValueAnimator.ofFloat(startPercentage, endPercentage)
        animator.addUpdateListener { animation ->
            BarHelper.interpolateYHeightValues(
                    barChart,
                    shapes,
                    intialYPx,
                    intialHeight,
                    toYPx,
                    toHeight,
                    animation.animatedValue as Float
            )
            // Runs once, on the last frame. It clears the target maps and the selection and gives
            // touch and sub-shape drawing back to the chart.
            if (animation.animatedFraction == 1f) {
                selectedDataSet = null
                toYPx.clear()
                toHeight.clear()
                barChart!!.setTouchEnabled(true)
                plotSeries.setDrawSubShapes(true)
                barChart?.setLastSelectedDataSet(null)
                barChart?.selectEntry(null)
            }
        }
        // The end and cancel paths use two separate listeners. Both deselect the chart and reset
        // animationInProgress, so a cancelled animation does not leave the flag set.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                DashboardInteractionHelper.deSelectChart(barChart!!)
                if (barChart?.data?.userData as? ChartUserData != null) {
                    (barChart?.data?.userData as ChartUserData).animationInProgress = false
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                DashboardInteractionHelper.deSelectChart(barChart!!)
                if (barChart?.data?.userData as? ChartUserData != null) {
                    (barChart?.data?.userData as ChartUserData).animationInProgress = false
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        if (barChart?.data?.userData as? ChartUserData != null) {
            (barChart?.data?.userData as ChartUserData).animationInProgress = true
        }
        animator.duration = 400
        animator.start()
    }

    /**
     * Animates a drill preview back, the same way animateDataSetBack does for filters, but only
     * for barShapes and with no colour or selection changes. When changeWid is set, the other x
     * values' bars are widened back along with it. At animated value v their half width is
     * origHalfWid * (1 - v); with origHalfWid 20, that gives 10 at v = 0.5 and the full 20 at v =
     * 0.
     */
    private fun animateEntriesBack(
        barShapes: ArrayList<BarShape>?,
        toYPx: HashMap<Entry, Float?>,
        toHeight: HashMap<Entry, Float?>,
        startPercentage: Float,
        endPercentage: Float,
        changeWid: Boolean
    ) {

        barChart!!.setTouchEnabled(false)
        val animator = ValueAnimator.ofFloat(startPercentage, endPercentage)

        animator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            BarHelper.interpolateYHeightValues(
                    barChart,
                    barShapes,
                    intialYPx,
                    intialHeight,
                    toYPx,
                    toHeight,
                    animation.animatedValue as Float
            )

            if (changeWid) {
                changeBarWidth(barShapes, origHalfWid * (1 - value))
            }
            // Last frame: clears the finished target pair and re-enables touch and sub-shapes.
            // Deselection and the animationInProgress reset come from the listeners below.
            if (animation.animatedFraction == 1f) {
                toYPx.clear()
                toHeight.clear()
                barChart!!.setTouchEnabled(true)
                plotSeries.setDrawSubShapes(true)
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                DashboardInteractionHelper.deSelectChart(barChart!!)
                if (barChart?.data?.userData as? ChartUserData != null) {
                    (barChart?.data?.userData as ChartUserData).animationInProgress = false
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                DashboardInteractionHelper.deSelectChart(barChart!!)
                if (barChart?.data?.userData as? ChartUserData != null) {
                    (barChart?.data?.userData as ChartUserData).animationInProgress = false
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        if (barChart?.data?.userData as? ChartUserData != null) {
            (barChart?.data?.userData as ChartUserData).animationInProgress = true
        }
        animator.duration = 400
        animator.start()
    }

    /**
     * For every series shape not in barShape, sets its extent along the category axis to 2 * value
     * around its own center and leaves the other axis alone. barShape must be non-null. Example:
     * center 100 and value 12 give x 88 and width 24.
     */
    private fun changeBarWidth(barShape: ArrayList<BarShape>?, value: Float) {
        plotSeries.shapeList.forEach{ it ->
            val shape = it as BarShape
            if (!barShape!!.contains(shape)) {
                if (barChart!!.isRotated) {
                    val dpY = shape.centerY()
                    shape.y = dpY - value
                    shape.height = 2 * value
                    // If value has the opposite sign to origHalfWid, the computed start lands past
                    // the center. The bar then collapses to zero size at its center instead of
                    // flipping.
                    if (origHalfWid < 0) {
                        if (shape.y < dpY) {
                            shape.y = dpY
                            shape.height = 0f
                        }
                    } else {
                        if (shape.y > dpY) {
                            shape.y = dpY
                            shape.height = 0f
                        }
                    }
                } else {
                    val dpX = shape.centerX()
                    shape.x = dpX - value
                    shape.width = 2 * value
                    if (origHalfWid < 0) {
                        if (shape.x < dpX) {
                            shape.x = dpX
                            shape.width = 0f
                        }
                    } else {
                        if (shape.x > dpX) {
                            shape.x = dpX
                            shape.width = 0f
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the chart's selection, then asks the chart to recompute its plot and redraw.
     */
    private fun deselectChart(chart: ZChart) {
        chart.setLastSelectedDataSet(null)
        chart.selectEntry(null)
        chart.plotAffected()
        chart.invalidate()
    }

    /**
     * Moves sameXBarShapes toward the drill-in targets by percentage, building those targets once
     * per gesture. When forecast bars are present, only bars of data sets marked isData get
     * targets.
     */
    private fun drillInXBars(barShapes: ArrayList<BarShape>?, percentage: Float) {
        val actualBarShapes = if (forecastBarCounts > 0) {
            barShapes?.filter { shape ->
                val entry = shape.data as? Entry
                val dataSet = entry?.let { barChart?.data?.getDataSetForEntry(it) }
                dataSet?.isData ?: false
            } ?: emptyList()
        } else {
            barShapes ?: emptyList()
        }
        // Finds the bar nearest to the axis and computes the drill-in pixel and height values from it.
        if (drillInYPxValues.isEmpty() && drillInHeightValues.isEmpty()) {
            // Sentinel on the far side, so the first data bar always replaces it.
            var topYPx = if (barChart!!.isRotated) Float.MAX_VALUE else -Float.MAX_VALUE
            var nearestBar: BarShape? = null
            actualBarShapes.forEach{ it ->
                val entry = it.data as? Entry
                val dataSet = entry?.let { barChart?.data?.getDataSetForEntry(it) }
                if(dataSet?.isData != true) return@forEach
                if (nearestBar == null) {
                    nearestBar = it
                }
                val top = if (barChart!!.isRotated) it.x else (it.y + it.height)
                if ((!barChart!!.isRotated && top > topYPx) || ((barChart!!.isRotated && top < topYPx))) {
                    nearestBar = it
                    topYPx = top
                }
            }
            if (barChart!!.isRotated) {
                actualBarShapes.forEach { it ->
                    val entry = it.data as? Entry
                    val dataSet = entry?.let { barChart?.data?.getDataSetForEntry(it) }
                    if (dataSet?.isData != true) return@forEach
                    // Rotated case: the bar with the smallest x stretches by distToDrill, and
                    // every other bar shifts by distToDrill along x with its size unchanged. A bar
                    // with positive width keeps its start and grows; otherwise its start moves and
                    // its size shrinks by the same amount.
                    if (it.data === nearestBar!!.data) {
                        val entry = it.data as Entry
                        if (it.width > 0) {
                            drillInYPxValues[entry] = intialYPx[entry]
                            drillInHeightValues[entry] = intialHeight[entry]!! + distToDrill
                        } else {
                            drillInYPxValues[entry] = intialYPx[entry]!! + distToDrill
                            drillInHeightValues[entry] = intialHeight[entry]!! - distToDrill
                        }
                    } else {
                        val entry = it.data as Entry
                        drillInYPxValues[entry] = intialYPx[entry]!! + distToDrill
                        drillInHeightValues[entry] = intialHeight[entry]
                    }
                }
            } else {
                // Unrotated case: the bar with the largest y + height keeps that edge and grows by
                // distToDrill, while the others only shift by it, so the stack extends as one
                // piece. Example with distToDrill 200: a bar at y 300, height 100 targets y 100,
                // height 300.
                actualBarShapes.forEach { it ->
                    if (it.data === nearestBar!!.data) {
                        val entry = it.data as Entry
                        // Bars with negative height mirror the positive case: y stays and the
                        // height grows in the negative direction.
                        if (it.height < 0) {
                            drillInYPxValues[entry] = intialYPx[entry]
                            drillInHeightValues[entry] = intialHeight[entry]!! - distToDrill
                        } else {
                            drillInYPxValues[entry] = intialYPx[entry]!! - distToDrill
                            drillInHeightValues[entry] = intialHeight[entry]!! + distToDrill
                        }
                    } else {
                        val entry = it.data as Entry
                        drillInYPxValues[entry] = intialYPx[entry]!! - distToDrill
                        drillInHeightValues[entry] = intialHeight[entry]
                    }
                }
            }
        }

        BarHelper.interpolateYHeightValues(
                barChart,
                sameXBarShapes,
                intialYPx,
                intialHeight,
                drillInYPxValues,
                drillInHeightValues,
                percentage
        )
    }

    /**
     * Commits a drill-out of the first shape's x value. Three things must hold: that x has
     * entries, other x values remain (isFilterPossible), and the chart is a bar or bar-per-cell
     * chart. Then every entry at that x is removed from the chart with a 500 ms animation.
     * Otherwise the drill-out preview is animated back from totYDist / distToFilter.
     */
    private fun drillOutEntries(shapes: ArrayList<BarShape>?) {
        val entry = shapes?.firstOrNull()?.data as? Entry

        entry?.let {
            barChart?.apply {
                val entriesForX = getEntriesForX(it.x)
                val actualBarShapes = ArrayList<IShape>()
                entriesForX.forEach { entry ->
                    val shape = getShapeForObject(entry)
                    if (shape != null && shape is BarShape) {
                        actualBarShapes.add(shape)
                    }
                }
                if (entriesForX.isNotEmpty() && isFilterPossible(shapes) &&
                    BarPanHandler.isBarOrBarPerCellChart(this)) {
                    val xVal = entriesForX.first().getxString()
                    // Entries of hidden data sets with the same x string are added, so they are
                    // removed along with the visible ones.
                    data.dataSets.forEach { ds ->
                        val dataSet = ds
                        if (!dataSet.isVisible) {
                            val entries = dataSet.getAllEntriesForXString(xVal)
                            entriesForX.addAll(entries)
                        }
                    }
                    val chartUserData: ChartUserData? = data.userData as? ChartUserData
                    chartUserData?.animationInProgress = true
                    removeEntries(entriesForX, 500)
                } else {
                    animateEntriesBack(
                            sameXBarShapes,
                            drillOutYPxValues,
                            drillOutHeightValues,
                            abs(totYDist / distToFilter),
                            0f,
                            false
                    )
                }
                // The return keeps the fallback below for the case where no entry or no chart is
                // present.
                return
            }
        }
        animateEntriesBack(
                sameXBarShapes,
                drillOutYPxValues,
                drillOutHeightValues,
                abs(totYDist / distToFilter),
                0f,
                false
        )
    }

    /**
     * Collapses every bar at the x value to zero height at one shared edge, building the targets
     * once per gesture. That edge is the largest y + height when unrotated and the smallest y when
     * rotated. Example: bars at y 100, h 50 and y 150, h 100 both target y 250 with height 0.
     * barShapes must be non-null.
     */
    private fun drillOutXBars(barShapes: ArrayList<BarShape>?, percentage: Float) {
        var minYPx = if (barChart!!.isRotated) Float.MAX_VALUE else -Float.MAX_VALUE
        if (drillOutYPxValues.isEmpty() && drillOutHeightValues.isEmpty()) {
            barShapes!!.forEach{ it ->
                val dy = if (barChart!!.isRotated) intialYPx[it.data]!! else intialYPx[it.data]!! + intialHeight[it.data]!!
                if ((!barChart!!.isRotated && dy > minYPx) || ((barChart!!.isRotated && dy < minYPx))) {
                    minYPx = dy
                }
            }
            barShapes.forEach{ it ->
                val entry = it.data as Entry
                drillOutYPxValues[entry] = minYPx
                drillOutHeightValues[entry] = 0f
            }
        }
        BarHelper.interpolateYHeightValues(
                barChart,
                barShapes,
                intialYPx,
                intialHeight,
                drillOutYPxValues,
                drillOutHeightValues,
                percentage
        )
    }

    /**
     * Commits a filter-in of set by hiding every visible data set that is neither set nor in its
     * parent series group. Labels with no bar of set or its group are first faded from alpha 255
     * to 0 over 400 ms, and the removal, over 600 ms, starts when the fade ends. Without such
     * labels the removal starts at once and runs over 800 ms.
     */
    private fun filterInDataSet(set: DataSet?) {
        val itemsToBeRemoved: ArrayList<BarShape> = ArrayList()

        barChart!!.data.xUniqueStrings.values.forEach{item->
            val xValues = findXBarShapes(item as String)

            // Skips the labels that have a bar of the selected data set or of its series group
            var dsRemoveInBetweenBar = false
            if (xValues != null) {
                for (barShape in xValues) {
                    val entry = barShape.data as Entry
                    val filteredDataSet = barChart!!.data.getDataSetForEntry(entry)
                    // A null parentSeriesIndex on both sides compares equal, so data sets without
                    // dataSetInfo all count as one group.
                    val sameGroup = (filteredDataSet.dataSetInfo?.parentSeriesIndex
                            == set?.dataSetInfo?.parentSeriesIndex)
                    if (set!!.contains(entry) || sameGroup) {
                        dsRemoveInBetweenBar = true
                        break
                    }
                }

                if (!dsRemoveInBetweenBar) {
                    itemsToBeRemoved.addAll(xValues)
                }

            }
        }


        if (!itemsToBeRemoved.isEmpty()) {
            val alphaAnimation = CommonHelper.getInterpolateAlphaAnimation(itemsToBeRemoved, barChart, 255, 0)
            alphaAnimation.duration = 400
            alphaAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val removeDatasSets: ArrayList<DataSet> = ArrayList()
                    barChart!!.data.dataSets.forEach { ds ->
                        val difSeries = ds.dataSetInfo?.parentSeriesIndex != set?.dataSetInfo?.parentSeriesIndex
                        if (ds !== set && ds.isVisible && difSeries) {
                            removeDatasSets.add(ds)
                        }
                    }
                    barChart!!.setLastSelectedDataSet(null)
                    barChart!!.selectEntry(null)
                    BarHelper.removeDataSets(barChart!!, removeDatasSets, 600)
                }
            })
            alphaAnimation.start()
            return
        }

        val removeDatasSets: ArrayList<DataSet> = ArrayList()
        for (ds in barChart!!.data.dataSets) {
            val sameGroup = ds.dataSetInfo?.parentSeriesIndex == set?.dataSetInfo?.parentSeriesIndex
            if (ds !== set && ds.isVisible && !sameGroup) {
                removeDatasSets.add(ds)
            }
        }
        barChart!!.setLastSelectedDataSet(null)
        barChart!!.selectEntry(null)
        (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
        BarHelper.removeDataSets(barChart!!, removeDatasSets, 800)
    }

    /**
     * Filter-in preview. For each label, one bar of dataSet or its group is kept and stretched
     * over the whole stack, from the smallest top to the largest bottom. Every other bar collapses
     * to zero height at the stack's top if it starts above the kept bar, or at its bottom
     * otherwise. Example: for a stack from 100 to 400 with the kept bar at y 200, h 100, that bar
     * targets y 100, h 300; a bar at y 120 gets y 100, h 0, and one at y 300 gets y 400, h 0.
     */
    private fun filterInDataSetBars(dataSet: DataSet?, percentage: Float) {
        // Stays 0 and serves as the collapsed height.
        var topPx = 0.0f
        if (filterInYPxValues.isEmpty() && filterInHeightValues.isEmpty()) {
            barChart!!.data.xUniqueStrings.values.forEach { x ->
                val shapes = findXBarShapes(x as String) ?: return@forEach
                val dsBarTops = getMinYPxOrMaxYPxForBarShapes(shapes, true)
                val dsBarBottoms = getMinYPxOrMaxYPxForBarShapes(shapes, false)
                var nearestShape: BarShape? = null
                for (shape in shapes) {
                    val entry = shape.data as Entry
                    val filteredDataSet = barChart!!.data.getDataSetForEntry(entry)
                    val sameGroup: Boolean = (filteredDataSet.dataSetInfo?.parentSeriesIndex
                            == dataSet!!.dataSetInfo?.parentSeriesIndex)

                    if (!dataSet.contains(entry) && !sameGroup) {
                        continue
                    }
                    // The kept bar is the first match, or on the selected bar's own label the
                    // selected bar itself. If the selected bar is not a match there, the last
                    // match on that label is kept.
                    nearestShape = shape
                    // Stops at the first bar of the series, or at the selected bar on the selected label
                    if (entry.getxString() != (selectedShape?.data as? Entry)?.getxString() || shape == selectedShape) {
                        break
                    }
                }
                if (nearestShape != null) {
                    shapes.forEach { shape ->
                        val entry = shape.data as Entry
                        val filteredDataSet = barChart!!.data.getDataSetForEntry(entry) ?: return@forEach
                        val sameGroup = (filteredDataSet.dataSetInfo?.parentSeriesIndex
                                == dataSet!!.dataSetInfo?.parentSeriesIndex)

                        if ((dataSet.contains(entry) || sameGroup) && nearestShape.data == entry) {
                            // A negative height is kept negative, so the stretched bar starts at
                            // the stack's bottom edge.
                            if (intialHeight[entry]!! < 0) {
                                filterInYPxValues[entry] = dsBarBottoms
                                filterInHeightValues[entry] = dsBarTops - dsBarBottoms
                            } else {
                                filterInYPxValues[entry] = dsBarTops
                                filterInHeightValues[entry] = dsBarBottoms - dsBarTops
                            }
                        } else {
                            val shapeYPx = BarHelper.getY(barChart!!.isRotated, shape)
                            val nearestBarYPx = BarHelper.getY(barChart!!.isRotated, nearestShape)
                            if (shapeYPx < nearestBarYPx) {
                                filterInYPxValues[entry] = dsBarTops
                                filterInHeightValues[entry] = topPx
                            } else {
                                filterInYPxValues[entry] = dsBarBottoms
                                filterInHeightValues[entry] = topPx
                            }
                        }
                    }
                }
            }
        }
        val barShapes = ArrayList<BarShape>(
            (barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries.shapeList.size
        )
        plotSeries.shapeList.forEach{ itemPlot ->
            barShapes.add(itemPlot as BarShape)
        }
        // All shapes of the series are interpolated, not just the matched ones.
        BarHelper.interpolateYHeightValues(
                barChart,
                barShapes,
                intialYPx,
                intialHeight,
                filterInYPxValues,
                filterInHeightValues,
                percentage
        )
    }

    /**
     * Filter-out preview for a plain stack, with targets built once per gesture. At each label,
     * bars outside dataSet and its group are restacked as if the removed series were gone, and
     * their heights stay as in the snapshot. The removed series' bars collapse to zero height at
     * the outer edge of their own bars on their side. Example, uninverted: remaining bars B = 20
     * then C = 5 target the pixels of 20 and 25.
     */
    private fun filterOutDataSetBars(dataSet: DataSet, percentage: Float) {
        if (filterOutYPxValues.isEmpty() && filterOutHeightValues.isEmpty()) {
            var chartInverted = barChart!!.getYAxis(dataSet.axisIndex).isInverted
            // The bars count as inverted whenever the y axis is inverted, whether the chart is rotated or not.
            chartInverted = chartInverted && !barChart!!.isRotated || chartInverted && barChart!!.isRotated

            barChart!!.data.xUniqueStrings.values.forEach {
                val shapes = BarHelper.findXBarShapes(barChart, it as String, dataSet.chartType) ?: return@forEach
                val refRect = RectF()
                var topPx = 0f
                var bottomPx = 0f
                val allEntries: ArrayList<Entry> = ArrayList()
                shapes.forEach {
                    val entry = it.data as Entry

                    val filteredDataSet = barChart!!.data.getDataSetForEntry(entry)
                    val sameGroup = (filteredDataSet.dataSetInfo?.parentSeriesIndex
                            == dataSet.dataSetInfo?.parentSeriesIndex)

                    if (dataSet.contains(entry) || sameGroup) {
                        allEntries.add(entry)
                    } else if (entry.y > 0) {
                        // Positive values are stacked in list order. Uninverted, the target y is
                        // the pixel of the running total including this value; inverted, it is the
                        // running total before it. The rect only carries a value-unit number into
                        // the transformer.
                        val top = if (chartInverted) topPx else (entry.y + topPx).toFloat()
                        BarHelper.setTop(barChart!!.isRotated, refRect, top)
                        val entryHeightPx = barChart!!.commonTransformer.getPixelForValue(
                            BarHelper.getTop(
                                barChart!!.isRotated,
                                refRect
                            ).toDouble(), barChart!!.getYTransformer(dataSet.axisIndex)
                        )
                        filterOutYPxValues[entry] = entryHeightPx
                        filterOutHeightValues[entry] = intialHeight[entry]
                        topPx += entry.y.toFloat()
                    } else if (entry.y < 0) {
                        // Negative values stack the same way toward the other side, with bottomPx
                        // as their running total.
                        val bottom = if (chartInverted) (entry.y + bottomPx).toFloat() else bottomPx
                        BarHelper.setBottom(barChart!!.isRotated, refRect, bottom)
                        val entryHeightPx = barChart!!.commonTransformer.getPixelForValue(
                            bottom.toDouble(), barChart!!.getYTransformer(dataSet.axisIndex)
                        )
                        filterOutYPxValues[entry] = entryHeightPx
                        filterOutHeightValues[entry] = intialHeight[entry]
                        bottomPx += entry.y.toFloat()
                    }
                }

                // Sentinels. Each extreme is read only for entries on the side it was measured
                // from, so a sentinel never becomes a target.
                var topBarYPx = -Float.MAX_VALUE
                var bottBarYPx = Float.MAX_VALUE
                // Computes the top and bottom pixels of the kept bars, considering inverted charts.
                allEntries.forEach {
                    // Zero values count as the inner side and collapse at the bottom extreme.
                    val isOuterSide = if (chartInverted) it.y < 0 else it.y > 0
                    if (isOuterSide) {
                        val y = intialYPx[it]!! + intialHeight[it]!!
                        if (y > topBarYPx) {
                            topBarYPx = y
                        }
                    } else {
                        val y = intialYPx[it]!!
                        if (y < bottBarYPx) {
                            bottBarYPx = y
                        }
                    }
                }

                allEntries.forEach {
                    if (chartInverted) {
                        if (it.y < 0) {
                            filterOutYPxValues[it] = topBarYPx
                        } else {
                            filterOutYPxValues[it] = bottBarYPx
                        }
                    } else {
                        if (it.y > 0) {
                            filterOutYPxValues[it] = topBarYPx
                        } else {
                            filterOutYPxValues[it] = bottBarYPx
                        }
                    }
                    filterOutHeightValues[it] = 0f
                }
            }
        }
        val plotSeries =
            (barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries
        val barShapes = ArrayList<BarShape>(plotSeries.shapeList.size)
        plotSeries.shapeList.forEach{
            barShapes.add(it as BarShape)
        }
        BarHelper.interpolateYHeightValues(
                barChart,
                barShapes,
                intialYPx,
                intialHeight,
                filterOutYPxValues,
                filterOutHeightValues,
                percentage
        )
    }

    /**
     * Returns the shapes whose entry x equals xValue, or null if none, paired with how many of
     * them belong to a data set not marked isData. The local counter shadows the field; execute
     * copies the result into it.
     */
    private fun findXBarShapes(chart: ZChart, xValue: Double): Pair<Int, ArrayList<BarShape>?> {
        var shapes: ArrayList<BarShape>? = null
        var forecastBarCounts = 0
        plotSeries.shapeList.forEach{item->
            val shape = item as BarShape
            val entry = shape.data as Entry
            if (entry.getX() == xValue) {
                val dataset = chart.data.getDataSetForEntry(entry)
                if (!dataset.isData) {
                    ++forecastBarCounts
                }
                if (shapes == null) {
                    shapes = ArrayList()
                }
                shapes?.add(shape)
            }
        }
        return Pair(forecastBarCounts, shapes)

    }

    /**
     * Returns, from the snapshot, the smallest top edge when isTop is set, or else the largest
     * bottom edge of shapes. A negative height extends before y: y 200, h -50 has top 150 and
     * bottom 200. An empty list returns the starting sentinel, Float.MAX_VALUE or
     * -Float.MAX_VALUE.
     */
    private fun getMinYPxOrMaxYPxForBarShapes(shapes: ArrayList<BarShape>, isTop: Boolean): Float {
        var edge = if (isTop) Float.MAX_VALUE else -Float.MAX_VALUE
        shapes.forEach{
            val entry = it.data
            val y = intialYPx[entry]!!
            val h = intialHeight[entry]!!
            if (isTop) {
                val top = if (h < 0) {
                    y + h
                } else {
                    y
                }
                if (top < edge) {
                    edge = top
                }
            } else {
                val bottom = if (h < 0) {
                    y
                } else {
                    y + h
                }
                if (bottom > edge) {
                    edge = bottom
                }
            }
        }
        return edge
    }

    /**
     * Half the bar's extent along the category axis, taken through BarHelper.getWidth for the
     * current rotation.
     */
    private fun getOrigBarWidthHalf(bar: BarShape?): Float {
        return BarHelper.getWidth(barChart!!.isRotated, bar) / 2f
    }

    /**
     * More movement along the category axis means PAN, and more along the value axis means DRILL.
     * Unrotated, xDist 30 and yDist 10 give PAN. Equal distances give DRILL unrotated and PAN
     * rotated.
     */
    private fun getRequiredActionType(xDist: Float, yDist: Float): Constants.Action {
        return if (barChart!!.isRotated) {
            if (xDist > yDist) {
                Constants.Action.DRILL
            } else Constants.Action.PAN
        } else {
            if (xDist > yDist) {
                Constants.Action.PAN
            } else Constants.Action.DRILL
        }
    }

    /**
     * False when there are no shapes, and when there is no chart. True when the selected entry is
     * a forecast entry, or when actualDataSetsVisibleEntryCount is larger than the number of
     * actual entries at this x, for example 12 against 3. drillOutEntries uses the result to
     * choose between removing the x value and animating back.
     */
    private fun isFilterPossible(shapes: ArrayList<BarShape>?): Boolean {
        val entry = shapes?.firstOrNull()?.data as? Entry ?: return false

        barChart?.apply {
            if (data?.selectedEntryIsForecast(entry) == true) {
                return true
            }
        }

        val count = barChart?.data?.actualDataSetsVisibleEntryCount() ?: 0

        val actualEntriesCount = barChart?.data?.getActualEntriesForX(entry.x)?.size ?: 0

        return if (count > actualEntriesCount) {
            true
        } else {
            false
        }
    }

    /**
     * Filter-out preview for a percentage stack. At each label, a bar's share is its value over
     * the sum of all non-negative, non-NaN values there, the removed series included. The other
     * bars restack in list order: the target y is the pixel of the running share after their own,
     * or before it when inverted. Example: with A = 50 removed, B = 30 and C = 20 target the
     * pixels of 30 and 50. Unlike filterOutDataSetBars, only dataSet's own bars collapse; group
     * members are restacked.
     */
    private fun percentageBarFilterOutDataSetBars(dataSet: DataSet, percentage: Float) {

        val type = dataSet.chartType

        if (filterOutYPxValues.isEmpty() && filterOutHeightValues.isEmpty()) {
            var chartInverted = barChart!!.getYAxis(dataSet.axisIndex).isInverted
            // The bars count as inverted whenever the y axis is inverted, whether the chart is rotated or not.
            chartInverted = chartInverted && !barChart!!.isRotated || chartInverted && barChart!!.isRotated

            barChart!!.data.xUniqueStrings.values.forEach {
                val shapes = BarHelper.findXBarShapes(barChart, it as String, type) ?: return@forEach
                var sum = 0.0
                shapes.forEach {

                    val entry = it.data as Entry
                    var entryY = entry.y
                    // NaN and negative values count as zero, so they add nothing to the sum.
                    if (entryY.isNaN() || entryY < 0) {
                        entryY = 0.0
                    }
                    sum += entryY
                }

                var refYPercentage = 0.0
                val allEntries: ArrayList<Entry> = ArrayList()
                shapes.forEach {
                    val entry = it.data as Entry

                    var entryValue = entry.y
                    if (entryValue.isNaN() || entryValue < 0) {
                        entryValue = 0.0
                    }

                    // A zero sum gives a zero share instead of dividing by zero, and bars with
                    // zero share get no target.
                    var yPercentage = if (entryValue == 0.0 || sum == 0.0) 0.0 else entryValue / sum * 100

                    if (dataSet.contains(entry)) {
                        allEntries.add(entry)
                    }
                    else if (yPercentage > 0) {

                        val entryYPx: Float

                        if (chartInverted) {
                            entryYPx = barChart!!.getYTransformer(dataSet.axisIndex).getPixelForValue(refYPercentage)
                        } else {
                            entryYPx = barChart!!.getYTransformer(dataSet.axisIndex).getPixelForValue(refYPercentage + yPercentage)
                        }

                        filterOutYPxValues[entry] = entryYPx

                        val factorH = intialHeight[entry]

                        filterOutHeightValues[entry] = factorH

                        refYPercentage += yPercentage
                    }
                }

                var topBarYPx = -Float.MAX_VALUE
                var bottBarYPx = Float.MAX_VALUE
                // Computes the top and bottom pixels of the kept bars, considering inverted charts.
                allEntries.forEach{
                    val isOuterSide = if (chartInverted) it.y < 0 else it.y > 0
                    if (isOuterSide) {
                        val y = intialYPx[it]!! + intialHeight[it]!!
                        if (y > topBarYPx) {
                            topBarYPx = y
                        }
                    } else {
                        val y = intialYPx[it]!!
                        if (y < bottBarYPx) {
                            bottBarYPx = y
                        }
                    }
                }

                allEntries.forEach {
                    if (chartInverted) {
                        if (it.y < 0) {
                            filterOutYPxValues[it] = topBarYPx
                        } else {
                            filterOutYPxValues[it] = bottBarYPx
                        }
                    } else {
                        if (it.y > 0) {
                            filterOutYPxValues[it] = topBarYPx
                        } else {
                            filterOutYPxValues[it] = bottBarYPx
                        }
                    }
                    filterOutHeightValues[it] = 0f
                }
            }
        }

        // Shapes come from the plot object of the data set's chart type, so a MARIMEKKO series
        // works as well as a bar series.
        val plotSeries =
            getPlotSeries(barChart!!.plotObjects[type], type)

        val barShapes = ArrayList<BarShape>(plotSeries.shapeList.size)

        plotSeries.shapeList.forEach{
            barShapes.add(it as BarShape)
        }
        BarHelper.interpolateYHeightValues(
                barChart,
                barShapes,
                intialYPx,
                intialHeight,
                filterOutYPxValues,
                filterOutHeightValues,
                percentage
        )
    }

    /**
     * Must run before any target is built or any interpolation happens, since both read these maps
     * with !!. An entry drawn by more than one shape keeps the last shape's values.
     */
    private fun prepareInitialValues() {
        intialYPx.clear()
        intialHeight.clear()

        plotSeries.shapeList.forEach{ it ->
            val shape = it as BarShape
            val entry = shape.data as Entry
            intialYPx[entry] = BarHelper.getY(barChart!!.isRotated, shape)
            intialHeight[entry] = BarHelper.getHeight(barChart!!.isRotated, shape)
        }
    }

    /**
     * BEGIN resets the gesture state. UPDATE chooses the mode once, then either scrolls the plot
     * or recomputes the stretch preview for the accumulated drag. END commits or animates back,
     * and resets the mode.
     */
    override fun execute(me: MotionEvent, shape: IShape?, chart: ZChart, recognizer: EventRecognizer) {

        // The handler follows the chart of the current event, so all the helpers work on it.
        if (barChart == null || barChart != chart) {
            barChart = chart
        }

        // The handler expects a ScrollEventRecognizer; any other recognizer makes this cast throw.
        val r = recognizer as ScrollEventRecognizer

        when (r.state) {
            GestureState.BEGIN -> {
                totYDist = 0f
                selectedShape = null
                selectedDataSet = null
                sameXBarShapes = null
                forecastBarCounts = 0
                panOrientation = Constants.Action.NONE
                if (entryArray == null) {
                    entryArray = barChart!!.data.getDataSetByIndex(0).copy().values
                }
                if (barChart!!.lastSelectedDataSet != null) {
                    selectedDataSet = barChart!!.lastSelectedDataSet
                }
                previousX = me.x
                previousY = me.y

                // Clearing the targets makes the lazy builders compute fresh ones from this
                // gesture's snapshot.
                filterInYPxValues.clear()
                filterInHeightValues.clear()
                filterOutYPxValues.clear()
                filterOutHeightValues.clear()
                drillInYPxValues.clear()
                drillInHeightValues.clear()
                drillOutYPxValues.clear()
                drillOutHeightValues.clear()

                // Rotated charts read the horizontal distance with the opposite sign, so the same
                // drag sense gives the same sign of totYDist.
                invertYDist = if (barChart!!.isRotated) -2.5f else 2.5f
                delegate?.removeLine()
                // A scroll already marked as in progress on the chart data skips mode detection
                // and goes straight to PAN.
                val isCustomScroll = chart.chartUserData?.scrollInProgress ?: false
                if (isCustomScroll) {
                    panOrientation = Constants.Action.PAN
                }
            }

            GestureState.UPDATE -> {
                // Decided once, from the offset of the first update relative to the BEGIN point.
                if (panOrientation == Constants.Action.NONE) {
                    xDist = abs(previousX - me.x)
                    yDist = abs(previousY - me.y)
                    panOrientation = getRequiredActionType(xDist, yDist)
                    if (panOrientation == Constants.Action.DRILL) {
                        // With no shape under the finger, selectedShape stays null, so the drill
                        // branch below is skipped and the gesture does nothing until END.
                        if (shape != null) {
                            // Sub-shapes are hidden while bars are stretched. The animate-back
                            // helpers turn them back on at their last frame.
                            plotSeries.setDrawSubShapes(false)
                            prepareInitialValues()
                            val lastSelectedEntry = barChart?.lastSelectedEntries?.firstOrNull()

                            if (lastSelectedEntry != null) {
                                selectedShape = barChart?.getShapeForObject(lastSelectedEntry) as? BarShape
                            }
                            if (selectedShape == null) {
                                selectedShape = shape as? BarShape
                                if (selectedShape == null && isComboChart) {
                                    selectedShape = CombinationChartHelper.getBarEntry(Point(me.x.toInt(), me.y.toInt()),  chart).barShape
                                }
                            }

                            val entry = selectedShape!!.data as Entry
                            val xBarShapes = findXBarShapes(chart, entry.x)
                            forecastBarCounts = xBarShapes.first
                            sameXBarShapes = xBarShapes.second

                            // Thresholds are measured only when no data set is selected or a
                            // single data set, or a single non-forecast data set, is visible.
                            // Otherwise the distances from the last
                            // such measurement, or the defaults 500 and 700, stay in effect.
                            if (selectedDataSet == null || chart.data.visibleDataSetCount == 1 ||
                                chart.data.dataSets.count { it.isData && it.isVisible } <= 1) {
                                // Rough values from the content size, refined below from the bars
                                // at this x.
                                distToDrill =
                                    BarHelper.getHeight(barChart!!.isRotated, barChart!!.viewPortHandler.contentRect) * 0.6f
                                distToFilter =
                                    BarHelper.getHeight(barChart!!.isRotated, barChart!!.viewPortHandler.contentRect)

                                val barShapes = sameXBarShapes
                                if (barShapes != null && barShapes.size > 0) {
                                    if (barChart!!.isRotated) {
                                        barShapes.sortBy { it.x }

                                        var width = 0f
                                        barShapes.forEach{
                                            width += it.width
                                        }
                                        // Rotated: the filter distance is the stack's total width,
                                        // and the drill distance is the rest of the content width.
                                        // For example, widths 40 + 60 in a 500 content width give
                                        // 100 and 400.
                                        distToFilter = width
                                        distToDrill = -width + chart.viewPortHandler.contentWidth()
                                    } else {
                                        // Sorting by y puts the topmost bar first, so the drill
                                        // distance is its y plus 10: a top bar at y 140 gives 150.
                                        barShapes.sortBy { it.y }
                                        distToDrill =  barShapes.first().y + 10

                                    }
                                }
                                // origHalfWid is refreshed only here, so under the skipped
                                // condition the previous drill's value remains.
                                origHalfWid = getOrigBarWidthHalf(selectedShape)
                            }
                        }
                    }
                }

                if (panOrientation == Constants.Action.DRILL && selectedShape != null) {


                    // The scaled distance of this event. Rotated charts use the x distance, and
                    // the sign of totYDist selects the interaction.
                    yDist = if (barChart!!.isRotated) r.distanceX * invertYDist else r.distanceY * invertYDist
                    totYDist += yDist

                    // Visible data sets marked isData; forecast sets are left out of the count.
                    val selectedDataSets = ArrayList<DataSet>()
                    barChart!!.data.dataSets.forEach{ ds ->
                        val isVisibleEx = ds.isData && ds.isVisible
                        if (isVisibleEx) {
                            selectedDataSets.add(ds)
                        }
                    }

                    // Filter mode needs a selected data set and more than one visible data set, by
                    // both counts. Anything else drills the selected x value.
                    if (selectedDataSet != null && chart.data.visibleDataSetCount > 1 && selectedDataSets.size > 1) {
                        if (totYDist < 0) {

                            // Fraction is the share of the threshold covered: totYDist -250 with
                            // distToFilter 500 gives 0.5.
                            if (abs(totYDist) < distToFilter) {
                                filterInDataSetBars(selectedDataSet, abs(totYDist / distToFilter))
                                allowBarPan = true
                            } else if (abs(totYDist) >= distToFilter) {
                                // Clamped to the threshold, so END sees exactly -distToFilter once
                                // it was reached.
                                totYDist = -distToFilter
                                if (allowBarPan) {
                                    filterInDataSetBars(selectedDataSet, abs(totYDist / distToFilter))
                                }
                                allowBarPan = false
                            }
                        } else if (totYDist > 0) {
                            if (totYDist < distToFilter) {
                                if (isStackPercentBar) {
                                    percentageBarFilterOutDataSetBars(selectedDataSet!!, abs(totYDist / distToFilter))
                                } else {
                                    filterOutDataSetBars(selectedDataSet!!, abs(totYDist / distToFilter))
                                }
                                allowBarPan = true
                            } else if (totYDist >= distToFilter) {
                                totYDist = distToFilter
                                if (allowBarPan) {
                                    if (isStackPercentBar) {
                                        percentageBarFilterOutDataSetBars(selectedDataSet!!, abs(totYDist / distToFilter))
                                    } else {
                                        filterOutDataSetBars(selectedDataSet!!, abs(totYDist / distToFilter))
                                    }

                                }
                                allowBarPan = false
                            }
                        }
                    } else {

                        if (totYDist < 0) {
                            // When every bar at this x is a forecast bar, drill-in stays at zero.
                            if (forecastBarCounts > 0 && forecastBarCounts == (sameXBarShapes?.size ?: 0)) {
                                totYDist = 0f
                            }
                            if (abs(totYDist) < distToDrill) {
                                drillInXBars(sameXBarShapes, abs(totYDist / distToDrill))
                                allowBarPan = true
                            } else if (abs(totYDist) >= distToDrill) {
                                yDist = distToDrill - abs(totYDist)
                                totYDist = -distToDrill
                                if (allowBarPan) {
                                    drillInXBars(sameXBarShapes, abs(totYDist / distToDrill))
                                }
                                allowBarPan = false
                            }
                            // Thins the other x values' bars as the drill-in grows. With
                            // origHalfWid 20, totYDist -350 and distToDrill 700, pro is 0.5 and
                            // their half width becomes 10.
                            val pro = 1 - abs(totYDist / distToDrill)
                            changeBarWidth(sameXBarShapes, origHalfWid * pro)
                        } else if (totYDist > 0) {
                            if (totYDist < distToFilter) {
                                drillOutXBars(sameXBarShapes, abs(totYDist / distToFilter))
                                allowBarPan = true

                            } else if (totYDist >= distToFilter) {
                                totYDist = distToFilter
                                if (allowBarPan) {
                                    drillOutXBars(sameXBarShapes, abs(totYDist / distToFilter))
                                }
                                allowBarPan = false
                            }
                        }
                    }

                    // Redraw after the layout change. The return keeps a drill from falling
                    // through to the PAN branch.
                    barChart!!.invalidate()
                    return
                }

                if (panOrientation == Constants.Action.PAN) {

                    // Panning clears the selection before the plot is scrolled by the recognizer's
                    // distances.
                    barChart!!.setLastSelectedDataSet(null)
                    barChart!!.selectEntry(null)
                    barChart!!.scrollPlot(me, r)
                    barChart!!.plotAffected()
                    barChart!!.invalidate()
                    return
                }
            }
            GestureState.END -> {
                if (panOrientation == Constants.Action.DRILL) {
                    val visibleDataSets = barChart!!.data.dataSets.filter { it.isData && it.isVisible }
                    // The same filter-mode test as during UPDATE, so END resolves the preview that
                    // was shown.
                    if (selectedDataSet != null && chart.data.visibleDataSetCount > 1 && visibleDataSets.size > 1) {
                        if (totYDist < 0) {
                            // Filter-in commits when the drag ended within 100 of the threshold:
                            // with distToFilter 500, totYDist -420 gives -80, which is greater
                            // than -100. A shorter drag animates back from 0.84.
                            if (abs(totYDist) - distToFilter > -100 && chart.data.visibleDataSetCount > 1) {
                                filterInDataSet(selectedDataSet)
                                selectedDataSet = null
                                barChart!!.setLastSelectedDataSet(null)
                                barChart!!.selectEntry(null)
                            } else {
                                animateDataSetBack(selectedDataSet, filterInYPxValues, filterInHeightValues,
                                        abs(totYDist / distToFilter), 0f)
                            }
                        } else if (totYDist > 0) {
                            val visibleDataSetsForFilter = barChart!!.data.dataSets.filter { it.isData && it.isVisible }
                            // Forecast data sets can be filtered even when a single data set is visible
                            val canFilter = (selectedDataSet?.isForecast ?: false) || visibleDataSetsForFilter.size > 1
                            // Filter-out commits only at the clamped threshold. The removal
                            // happens only when canFilter holds, yet the selection is cleared and
                            // selectedDataSet reset in either case.
                            if (totYDist >= distToFilter && chart.data.visibleDataSetCount > 1) {
                                (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
                                barChart!!.setLastSelectedDataSet(null)
                                barChart!!.selectEntry(null)
                                val dataSet = selectedDataSet
                                if (dataSet != null && canFilter) {
                                    // The data sets to remove are chosen by
                                    // getDatasetsToFilterOrAddFor for the selected data set.
                                    barChart?.data?.getDatasetsToFilterOrAddFor(dataSet)?.let {
                                        barChart?.removeDataSets(it, 600)
                                    }
                                }
                                selectedDataSet = null
                            } else {
                                animateDataSetBack(selectedDataSet, filterOutYPxValues, filterOutHeightValues,
                                        abs(totYDist / distToFilter), 0f)
                            }
                        }
                    } else if (sameXBarShapes != null) {
                        if (totYDist < 0) {
                            // A drill commits only once totYDist was clamped at -distToDrill. It
                            // drills the entry of the first shape at this x.
                            if (abs(totYDist) >= distToDrill) {
                                barChart?.let {
                                    val entry = sameXBarShapes!!.first()?.data as Entry
                                    DashboardInteractionHelper.drillBarEntry(it, entry, delegate)
                                }
                            } else {
                                animateEntriesBack(sameXBarShapes, drillInYPxValues, drillInHeightValues,
                                        abs(totYDist / distToDrill), 0f, true)
                            }
                        } else if (totYDist > 0) {
                            // Drill-out commits from half the filter distance, as long as more
                            // than one x tick label exists and the chart has a plot object. A
                            // shorter drag animates back.
                            if (totYDist >= distToFilter / 2
                                    && DefaultXAxisEventHandler.getXTickLabels(barChart!!).size > 1
                                    && (barChart?.plotObjects?.size ?: 0) >= 1) {
                                // The part of the collapse still to play. It is 0 only when the
                                // drag was clamped at distToFilter, in which case the removal runs
                                // at once.
                                val remaining = 1 - abs(totYDist / distToFilter)
                                if (remaining == 0f) {
                                    barChart?.setTouchEnabled(true)
                                    drillOutEntries(sameXBarShapes)
                                    barChart!!.setLastSelectedDataSet(null)
                                    barChart!!.selectEntry(null)
                                } else {
                                    // Only the animator's fraction is used: over 300 ms the
                                    // preview goes from the current fraction to 1. With
                                    // distToFilter 500 and totYDist 300, it starts at 0.6 with 0.4
                                    // remaining and is at 0.8 halfway.
                                    val animator = ValueAnimator.ofFloat(1f)
                                    barChart?.setTouchEnabled(false)
                                    animator.addUpdateListener {
                                        drillOutXBars(sameXBarShapes,
                                                animator.animatedFraction * remaining + abs(totYDist / distToFilter))
                                    }
                                    animator.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}
                                        override fun onAnimationEnd(animation: Animator) {
                                            barChart?.setTouchEnabled(true)
                                            drillOutEntries(sameXBarShapes)
                                            barChart!!.setLastSelectedDataSet(null)
                                            barChart!!.selectEntry(null)
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                                    animator.addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}
                                        override fun onAnimationEnd(animation: Animator) {}

                                        // A cancel only clears animationInProgress;
                                        // drillOutEntries is not called.
                                        override fun onAnimationCancel(animation: Animator) {
                                            (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                                        }

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    })
                                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
                                    animator.duration = 300
                                    animator.start()
                                }
                            } else {
                                animateEntriesBack(sameXBarShapes, drillOutYPxValues, drillOutHeightValues,
                                        abs(totYDist / distToFilter), 0f, false)
                            }
                        }
                    }
                } else {
                    // The END event of a pan is passed to scrollPlot after the scroll flag is
                    // cleared.
                    barChart!!.chartUserData?.scrollInProgress = false
                    barChart!!.scrollPlot(me, r)
                }
                // Resets the mode, so the next gesture decides afresh.
                panOrientation = Constants.Action.NONE
            }
        }
    }

    /**
     * Returns the MARIMEKKO or BAR series of plotObject. A fresh empty PlotSeries comes back when
     * the plot object, its series or its shape list is missing, or for any other chart type, so
     * callers can iterate the result without null checks.
     */
    fun getPlotSeries(plotObject: IPlotObject?, chartType: ZChart.ChartType?): PlotSeries {
        val plotSeries: PlotSeries
        if (chartType == ZChart.ChartType.MARIMEKKO) {
            val marimekkoPlotObject = plotObject as MariMekkoPlotObject?
            plotSeries =
                if (marimekkoPlotObject?.mariMekkoSeries == null || marimekkoPlotObject.mariMekkoSeries.shapeList == null) {
                    PlotSeries()
                } else {
                    marimekkoPlotObject.mariMekkoSeries
                }
        } else if (chartType == ZChart.ChartType.BAR) {
            val barPlotObject = plotObject as BarPlotObject?
            plotSeries =
                if (barPlotObject?.barSeries == null || barPlotObject.barSeries.shapeList == null) {
                    PlotSeries()
                } else {
                    barPlotObject.barSeries
                }
        } else {
            plotSeries = PlotSeries()
        }
        return plotSeries
    }

}
