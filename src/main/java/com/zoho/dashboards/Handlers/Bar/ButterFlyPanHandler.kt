/*
 * Turns one-finger scroll gestures on a bar chart into one of three results: pulling a bar to
 * drill into its entry, squeezing a bar against its neighbour at the same x to remove that
 * category, or a sideways pull at the scroll edge that re-sorts the bars.
 * ButterFlyPanHandler.execute is driven by the gesture states BEGIN, UPDATE and END, and its
 * fields carry the gesture's state across those calls. BEGIN resets the state. The first UPDATE
 * picks DRILL or PAN from the main direction of travel, and later UPDATEs reshape BarShape objects
 * in place and invalidate the chart. END either commits the outcome through an animation and the
 * ChartInterActionDelegate, or replots the chart so the shapes return to their computed geometry.
 */
package com.zoho.dashboards.Handlers.Bar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.MotionEvent

import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.ChartEventHandler
import com.zoho.charts.plot.helper.BarHelper
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.chartUserData

import kotlin.math.abs

/**
 * isMultiBar turns off the pull-to-sort cycle in BEGIN and END. drillDelegate is optional and is
 * told about drills and finished sorts.
 */
class ButterFlyPanHandler(private val drillDelegate: ChartInterActionDelegate?, private val isMultiBar: Boolean): ChartEventHandler {

    /**
     * Holds the chart from the most recent execute call, so the private helpers can read
     * isRotated, shapes and data without taking a parameter.
     */
    private var barChart: ZChart? = null
    /**
     * previousX and previousY keep the touch point from BEGIN. Only the first UPDATE reads them,
     * to classify the gesture.
     */
    private var previousX: Float = 0F
    private var previousY: Float = 0F
    /**
     * Set by the first UPDATE from the offset to the start point. yDist is then reused as the
     * per-update step applied to the bar.
     */
    private var xDist: Float = 0F
    private var yDist: Float = 0F
    /**
     * The bar being pulled. It is only set when the gesture is classified as DRILL, and the whole
     * UPDATE body depends on it being non-null.
     */
    private var selectedShape: BarShape? = null
    /**
     * origTop, origHalfWid and origHeight are snapshots of the selected bar's start, half
     * thickness and length, taken before any reshaping. They serve as reference points while the
     * bar is stretched.
     */
    private var origTop: Float = 0F
    private var origHalfWid: Float = 0F
    private var origHeight: Float = 0F
    /**
     * True only for single-bar charts. It decides whether an edge pull in PAN sorts instead of
     * scrolling.
     */
    private var allowSort: Boolean = false
    /**
     * defaultStringOrder and defaultValues are saved at the start of each sort cycle, so that the
     * third pull in the cycle can restore the unsorted order.
     */
    private var defaultStringOrder: List<String> = listOf()
    private var defaultValues: List<Entry> = listOf()

    private var initialYPx = HashMap<Entry, Float>()
    private val initialHeight = HashMap<Entry,Float>()

    /**
     * Set while the bar is being squeezed toward its partner instead of being drilled. END reads
     * it through canFilter to decide whether to remove the category.
     */
    private var isfilter: Boolean = false
    private var action: Action = Action.NONE

    /**
     * Limit, in pixels along the drill axis, that totDist may reach while drilling. It keeps this
     * default until a bar is selected, and is then recomputed from that bar.
     */
    private var drillDist: Float = -300.toFloat()
    /**
     * Limit for totDist while filtering. It is set to the selected bar's length along its value
     * axis.
     */
    private var filterDist: Float = 0F
    /**
     * Running sum of drag distance applied to the selected bar during one gesture. It is reset at
     * BEGIN and END.
     */
    private var totDist: Float = 0F

    /**
     * Cleared once a PAN gesture switches from scrolling to sort panning, so the plot stops
     * scrolling for the rest of that gesture.
     */
    private var allowScroll: Boolean = true
    /**
     * Lets the single clamping step at a limit be applied once. Later updates beyond the limit
     * then leave the bar unchanged.
     */
    private var allowBarPan: Boolean = true
    /**
     * True when the bar points against the drill direction, checked as height below zero when not
     * rotated or width above zero when rotated. In that case drillBar and the bound checks change
     * only the bar's length and leave its start alone.
     */
    private var filterTypeOnlyHeight: Boolean = false

    /**
     * Half of the sideways drag gathered while sort panning. END compares it to 20 percent of the
     * content size.
     */
    private var distMoved: Float = 0F
    /**
     * Position in the three-step sort cycle: 0 ascending, 1 descending, 2 restore the saved order.
     */
    private var sortCycle = 0

    enum class Action {
        DRILL,
        PAN,
        NONE
    }

    /**
     * Expects eventRecognizer to be a ScrollEventRecognizer; the cast throws otherwise. All state
     * lives in fields, so BEGIN must come before UPDATE and END for the values to be fresh.
     */
    override fun execute(me: MotionEvent, ishape: IShape?, chart: ZChart, eventRecognizer: EventRecognizer) {
        if (barChart == null || barChart !== chart) {
            barChart = chart
        }
        val event = eventRecognizer as ScrollEventRecognizer
        val currentBarChart = barChart
        if(currentBarChart != null) {

            when (event.state) {
                GestureState.BEGIN -> {
                    isfilter = false
                    allowScroll = true
                    allowSort = !isMultiBar
                    filterTypeOnlyHeight = false
                    selectedShape = null
                    action = Action.NONE
                    previousX = me.x
                    previousY = me.y
                    totDist = 0F
                    filterDist = 0F
                    drillDelegate?.removeLine()
                    // A scroll that an earlier END left flagged as in progress makes this gesture
                    // PAN at once, which skips classification.
                    if (chart.chartUserData?.scrollInProgress == true) {
                        action = Action.PAN
                    }
                }

                GestureState.UPDATE -> {
                    // Classification happens once per gesture, on the first UPDATE, and uses the
                    // total offset from the BEGIN point, not the per-event distance.
                    if (action == Action.NONE) {
                        xDist = abs(previousX - me.x)
                        yDist = abs(previousY - me.y)
                        action = getRequiredActionType(xDist, yDist)
                        // Prefers the shape of the chart's last selected entry over the touched
                        // shape, so a pull drives the bar that is already highlighted.
                        if (action == Action.DRILL && ishape != null) {
                            val entry = currentBarChart.lastSelectedEntries?.firstOrNull()
                            selectedShape = if (entry != null) {
                                currentBarChart.getShapeForObject(entry) as? BarShape
                            } else {
                                ishape as? BarShape
                            }

                            if (selectedShape != null) {
                                if ((!currentBarChart.isRotated && selectedShape!!.height < 0) || (currentBarChart.isRotated && selectedShape!!.width > 0)) {
                                    filterTypeOnlyHeight = true
                                }

                                // Non-rotated, the drill limit is minus the bar's start, measured
                                // from the top of the content. Example: a bar starting at y 180
                                // gets drillDist -180. Rotated, it is the content width minus the
                                // bar's width.
                                drillDist = if (currentBarChart.isRotated) {
                                    -selectedShape!!.width + chart.viewPortHandler.contentWidth()
                                } else {
                                    -abs(selectedShape!!.y)
                                }

                                filterDist = if (currentBarChart.isRotated) {
                                    selectedShape!!.width
                                } else {
                                    selectedShape!!.height
                                }

                                // These snapshots must be taken before any drillBar call changes
                                // the shape.
                                origTop = getOrigStartValue(selectedShape!!)
                                origHeight = BarHelper.getHeight(currentBarChart.isRotated, selectedShape)
                                origHalfWid = getOrigBarWidthHalf(selectedShape!!)
                            }
                        }
                    }

                    if (selectedShape != null) {

                        if (action == Action.DRILL) {
                            val isrotated = currentBarChart.isRotated

                            if (isDrill(selectedShape!!, event)) {

                                // The step is tripled while drilling, so a short pull can stretch
                                // the bar across the plot; the filter branch below uses the raw
                                // step.
                                yDist = if (currentBarChart.isRotated) {
                                    3 * event.distanceX
                                } else {
                                    3 * event.distanceY
                                }

                                totDist += yDist

                                // Despite its name, this is true while the sum is still inside the
                                // limit. Otherwise the step is cut to what is left before
                                // drillDist, totDist is pinned there, and the cut step is applied
                                // once under allowBarPan.
                                val reachedDrillDist = if (isrotated) totDist < drillDist else totDist > drillDist

                                if (reachedDrillDist) {
                                    drillBar(selectedShape!!, yDist, false)
                                    allowBarPan = true
                                } else {
                                    // Example: drillDist -180, totDist -170 before this step and
                                    // -200 after. The step becomes -10 and totDist becomes -180.
                                    yDist = drillDist - (totDist - yDist)
                                    totDist = drillDist

                                    if (allowBarPan) {
                                        drillBar(selectedShape!!, yDist)
                                    }

                                    allowBarPan = false
                                }

                                // Clamps the bar so it cannot cross zero, then lets isBarRested
                                // reset totDist when the bar is pushed back past where it started.
                                checkBarDrillBound(selectedShape!!)
                                isBarRested(selectedShape!!)

                                // Thins every other bar in step with the pull. With drillDist -180
                                // and totDist -90, changeWidth is 0.5, so the others keep half
                                // their original thickness.
                                if (canChangeBarWidth(totDist)) {
                                    val changeWidth = (1 - (totDist / drillDist))
                                    val width = changeWidth * origHalfWid
                                    changeBarWidth(selectedShape!!, width, changeWidth)
                                }

                                // For a negative entry the chart is only redrawn on updates whose
                                // horizontal step is negative; for other entries it is redrawn on
                                // every update.
                                if ((selectedShape!!.data as Entry).y < 0) {
                                    if (event.distanceX < 0) {
                                        currentBarChart.invalidate()
                                    }
                                } else {
                                    currentBarChart.invalidate()

                                }
                                isfilter = false

                            } else {

                                // Filtering moves the bar one to one with the finger, without the
                                // triple factor used for drilling.
                                yDist = if (currentBarChart.isRotated) {
                                    event.distanceX
                                } else {
                                    event.distanceY
                                }

                                totDist += yDist
                                // On the first update after switching from drill to filter, the
                                // other bars get their full original thickness back.
                                if (!isfilter) {
                                    changeBarWidth(selectedShape!!, 1f * origHalfWid, 1f)
                                }
                                isfilter = true

                                // Within the limit, the drag is shared between the bars at this x
                                // through drillBar's isNotDrill path. Past it, one step equal to
                                // the bar's current length is applied, then further steps are
                                // ignored.
                                if (totDist < filterDist) {
                                    drillBar(selectedShape!!, yDist, true)
                                    allowBarPan = true
                                } else {
                                    yDist = if (currentBarChart.isRotated) {
                                        selectedShape!!.width
                                    } else {
                                        selectedShape!!.height
                                    }

                                    totDist = filterDist

                                    if (allowBarPan) {
                                        drillBar(selectedShape!!, yDist)
                                    }

                                    allowBarPan = false
                                }

                                checkBarDrillBound(selectedShape!!)


                                currentBarChart.invalidate()
                            }
                        } else if (action == Action.PAN) {

                            // Scrolls until the plot reaches its start edge. From then on, on a
                            // single-bar chart, the bars are slid by hand and the sort distance is
                            // tracked instead.
                            if (allowScroll) {
                                DashboardInteractionHelper.deSelectChart(currentBarChart)
                                currentBarChart.scrollPlot(me, event)
                            }
                            if (currentBarChart.canScrollHorizontally(-1) || !allowSort) {
                                currentBarChart.plotAffected()
                                currentBarChart.invalidate()
                            } else {
                                allowScroll = false
                                // Half of the event distance is both added to distMoved and used
                                // to shift the bars, so the bars trail the finger at half speed.
                                distMoved += if (currentBarChart.isRotated) event.distanceY / 2 else event.distanceX / 2
                                val objects = currentBarChart.plotObjects[ZChart.ChartType.BAR] as BarPlotObject
                                panBars(
                                    objects.barSeries.shapeList,
                                    if (currentBarChart.isRotated) event.distanceY / 2 else event.distanceX / 2
                                )
                                currentBarChart.invalidate()
                            }
                        }
                    }
                }

                GestureState.END -> {
                    val endShape = selectedShape
                    if (endShape != null) {
                        if (!allowScroll) {
                            // Sorting needs a pull larger than 20 percent of the content width, or
                            // of the content height when rotated. Example: 240 px of distMoved on
                            // a 1000 px wide plot passes.
                            if ((!currentBarChart.isRotated && distMoved / currentBarChart.contentRect.width() > 0.2f && !isMultiBar) ||
                                (currentBarChart.isRotated && distMoved / currentBarChart.contentRect.height() > 0.2f && !isMultiBar)
                            ) {
                                // Runs once after the re-layout animation, to report the sort and
                                // clear the selection.
                                val onAnimationEnd = fun() {
                                    drillDelegate?.sorted()
                                    currentBarChart.selectEntry(null)
                                }

                                // Keeps the counter in 0..2, so pulls go ascending, descending,
                                // restore, ascending and so on.
                                sortCycle %= 3
                                // The default order is captured only at the start of a cycle,
                                // which means the restore step brings back the order from before
                                // the first sort.
                                if (sortCycle == 0) {
                                    defaultValues = ArrayList(currentBarChart.data.dataSets.first().values)
                                    defaultStringOrder =
                                        currentBarChart.xAxis.customCategoryOrder ?: defaultValues.map { it.xString }
                                }
                                if (sortCycle == 2) {
                                    currentBarChart.data.setDefaultUniqueXStringOrder(defaultStringOrder)
                                    currentBarChart.xAxis.customCategoryOrder = defaultStringOrder
                                    currentBarChart.data.dataSets.first().values = defaultValues.toMutableList()
                                    currentBarChart.notifyDataSetChanged(false)
                                    animateAllNewBars(onAnimationEnd)
                                } else {
                                    // sortCycle 0 sorts ascending and 1 sorts descending; both the
                                    // category order and the first data set's values are replaced
                                    // so the axis matches the data.
                                    val results = getSortedEntries(
                                        currentBarChart.data.dataSets.first().values,
                                        sortCycle
                                    )

                                    val defaultIndividualOrder = results.map { it.xString }
                                    currentBarChart.data.setDefaultUniqueXStringOrder(defaultIndividualOrder)
                                    currentBarChart.xAxis.customCategoryOrder = defaultIndividualOrder

                                    currentBarChart.data.dataSets.first().values = results
                                    currentBarChart.notifyDataSetChanged(false)
                                    animateAllNewBars(onAnimationEnd)
                                }
                                // Each successful sort pull moves to the next cycle step. Failed
                                // pulls do not.
                                sortCycle += 1
                            } else {
                                currentBarChart.plotAffected()
                                currentBarChart.invalidate()
                            }

                            // Sort panning ends with this gesture, whether or not it sorted.
                            distMoved = 0F
                            allowScroll = true
                        } else {
                            val barPlotPloptObject = currentBarChart.plotObjects
                            // Removing a category needs more than one data set, more than two
                            // visible entries, a single plot type, and a squeeze that canFilter
                            // accepts.
                            if (currentBarChart.data.dataSetCount > 1 && currentBarChart.data.visibleEntryCount > 2 &&
                                barPlotPloptObject != null && barPlotPloptObject.size == 1 && canFilter(
                                    totDist,
                                    drillDist
                                )
                            ) {
                                currentBarChart.lastSelectedDataSet = null
                                currentBarChart.selectEntry(null)
                                val entry = endShape.data as Entry
                                removeShapes(entry)
                            } else {
                                if (action == Action.DRILL) {
                                    // Decides the drill from the bar's final size compared with
                                    // origHeight, not from totDist. Example, not rotated:
                                    // origHeight 60 and final height 260 give -200, which passes a
                                    // drillDist of -180.
                                    val reachedDrill = if (currentBarChart.isRotated) {
                                        abs(endShape.width) - origHeight >= drillDist
                                    } else {
                                        origHeight - endShape.height <= drillDist
                                    }
                                    // Below the threshold the replot puts the stretched bar and
                                    // the thinned neighbours back.
                                    if (reachedDrill) {
                                        drillEntry(endShape.data as Entry)
                                    } else {
                                        currentBarChart.plotAffected()
                                        currentBarChart.invalidate()
                                    }
                                }

                            }
                        }
                        totDist = 0F
                        isfilter = false
                    } else {
                        // With no selected bar the gesture is treated as a plot scroll, and the
                        // flag makes the next gesture start as PAN.
                        val userData = currentBarChart.chartUserData
                        userData?.let{
                            it.scrollInProgress = true
                        }
                        currentBarChart.scrollPlot(me, event)
                        currentBarChart.plotAffected()
                        currentBarChart.invalidate()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Locks touch and marks the chart as animating until the grow animation for the re-laid-out
     * bars ends or is cancelled.
     */
    private fun animateAllNewBars(onFinish: () -> Unit) {
        barChart?.isTouchEnabled = false
        var shapelist = arrayListOf<BarShape>()
        (barChart?.plotObjects?.get(ZChart.ChartType.BAR) as? BarPlotObject)?.barSeries?.shapeList?.forEach { shapelist.add(it as BarShape) }
        // The helper gets 500 ms, but the set's duration is then replaced with 700 ms.
        val objectAnimation = BarHelper.getIncludeShapeByHeightAnimation(barChart, shapelist, 500L)
        objectAnimation.duration = 700L
        // Android calls onAnimationEnd after onAnimationCancel, so this flag keeps onFinish from
        // running twice.
        var finished = false
        objectAnimation.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                barChart?.isTouchEnabled = true
                (barChart?.data?.userData as? ChartUserData)?.let{
                    it.animationInProgress = false
                }
                if (!finished) {
                    finished = true
                    onFinish()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                barChart?.isTouchEnabled = true
                (barChart?.data?.userData as? ChartUserData)?.let{
                    it.animationInProgress = false
                }
                if (!finished) {
                    finished = true
                    onFinish()
                }
            }

        })
        (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
        objectAnimation.start()
    }

    /**
     * Entries whose y is NaN are kept apart and appended after the sorted ones. Example: y values
     * 3, NaN, 1, 2 give 1, 2, 3, NaN for index 0 and 3, 2, 1, NaN for any other index.
     */
    private fun getSortedEntries(listEntry: List<Entry>, listIndex: Int): List<Entry> {
        fun List<Entry>.withFilteredNaN(): Pair<List<Entry>, List<Entry>> = filter { it.y.isNaN() } to filter { !it.y.isNaN() }

        val (nanList, validList) = listEntry.withFilteredNaN()

        val sortedEntries = kotlin.collections.ArrayList<Entry>(when (listIndex) {
            0 -> validList.sortedWith(Comparator { a, b -> a.y.compareTo(b.y) })
            else -> validList.sortedWith(Comparator { a, b -> b.y.compareTo(a.y) })
        })
        sortedEntries.addAll(nanList)
        return sortedEntries
    }

    /**
     * Other bars thin only while the pull points in the drill direction: a positive sum when
     * rotated, a negative one otherwise.
     */
    private fun canChangeBarWidth(totDist: Float): Boolean {
        return if (barChart?.isRotated == true) totDist > 0 else totDist < 0
    }

    /**
     * Only a gesture that ended in filter mode can remove a category.
     */
    private fun canFilter(totDist: Float, drillDist: Float): Boolean {
        if (isfilter) {
            if (barChart?.isRotated == true) {
                if (selectedShape != null) {
                    val width = selectedShape!!.width
                    // The inequality comes down to the bar's width being less than the absolute
                    // sum, with a NaN width counted as 0. Example: totDist -80 and width 50 give
                    // 65 < 80, so the category is removed.
                    return (abs(totDist) + (if (width.isNaN()) 0f else width)) / 2f < abs(totDist)
                }
                return totDist <= -drillDist
            } else {
                if (selectedShape != null) {
                    val height = selectedShape!!.height
                    // Same test on the height: a height of 100 against a totDist of -80 gives 90,
                    // which is not below 80, so nothing is removed.
                    return (abs(totDist) + height) / 2f < abs(totDist)
                }
                return totDist >= -drillDist
            }
        }
        return false
    }

    private fun getOrigBarWidthHalf(bar: BarShape): Float {
        return BarHelper.getWidth(barChart?.isRotated == true, bar) / 2f
    }

    private fun getOrigStartValue(bar: BarShape): Float {
        return BarHelper.getY(barChart?.isRotated == true, bar)
    }

    /**
     * Decides whether the current step drills or filters by projecting the bar's start (or its
     * width when rotated) past the original snapshot. Steps in the drill direction are projected
     * at three times their size, matching the factor used when drilling.
     */
    private fun isDrill(selectedShape: BarShape, event: ScrollEventRecognizer): Boolean {

        val distance = if (barChart?.isRotated == true) {
            event.distanceX
        } else {
            event.distanceY
        }

        val dimen = if(barChart?.isRotated == true) {
            selectedShape.width
        } else {
            selectedShape.y
        }

        // Rotated: drill when width plus the projected step stays above origHeight. Example: width
        // 40, origHeight 40 and a step of 5 give 55 > 40, which is drill.
        return if (barChart?.isRotated == true) {
            if (distance > 0) {
                ((dimen + 3 * distance) > origHeight)
            } else {
                (dimen + distance) > origHeight
            }
        } else {
            // Not rotated: drill when y plus the projected step stays above origTop in screen
            // terms, that is, smaller. Example: y 180, origTop 180 and a step of -4 give 168,
            // which is drill.
            if (distance < 0) {
                ((dimen + 3 * distance) < origTop)
            } else {
                dimen + distance < origTop
            }
        }
    }

    /**
     * isNotDrill true shares a filter step between the bars at the same x. Otherwise the selected
     * bar alone is stretched or moved by dist.
     */
    private fun drillBar(selectedShape: BarShape?, dist: Float, isNotDrill: Boolean = false) {

        if (isNotDrill) {
            selectedShape?.let { barShape ->
                val xEntries = barChart?.getEntriesForX((barShape.data as Entry).x)
                if (xEntries == null) {
                    return
                }
                // When there are exactly two entries, this puts the dragged bar's entry first. The
                // list from getEntriesForX is reordered in place.
                if (xEntries.firstOrNull() != barShape.data && xEntries.size > 1) {
                    val secondEntry = xEntries[1]
                    xEntries.remove(secondEntry)
                    xEntries.add(0, secondEntry)
                }
                // Nothing changes unless the first entry has a BarShape.
                val firstBar = barChart?.getShapeForObject(xEntries.firstOrNull())

                if (firstBar is BarShape) {
                    val secondBar = if(xEntries.size > 1) barChart?.getShapeForObject(xEntries[1]) as? BarShape else null
                    // The step is turned into a percentage of the dragged bar's width, and each
                    // bar changes by that percentage of its own width. Example: dist 10 on a width
                    // of 50 is 20 percent, so a partner of width 40 changes by 8.
                    if ((barShape.data as Entry).y < 0) {

                        val value = getPercentage(barShape, dist)
                        firstBar.width += -percentageToFloat(firstBar, value)
                        firstBar.x -= -dist
                        secondBar?.apply {
                            this.width += -percentageToFloat(secondBar, value)
                        }

                    } else {

                        // For a positive entry the first bar grows, and the second grows by the
                        // same share while its x moves back by that amount.
                        val value = getPercentage(barShape, dist)
                        firstBar.width += percentageToFloat(firstBar, value)
                        secondBar?.apply {
                            this.x -= percentageToFloat(secondBar, value)
                            this.width += percentageToFloat(secondBar, value)
                        }

                    }
                }
            }
        } else {
            // In the drill path a negative entry is handled in both orientations. A positive entry
            // only changes when the chart is rotated.
            selectedShape?.let { barShape ->
                if ((barShape.data as Entry).y < 0) {
                    // Only-height bars change length and keep their far end fixed by moving x the
                    // other way; other bars have their start moved by the opposite amount.
                    if (filterTypeOnlyHeight) {
                        barShape.width += -dist
                        barShape.x -= -dist
                    } else {
                        barShape.x += -dist
                        barShape.width -= -dist
                    }

                } else {
                    if (barChart!!.isRotated) {
                        if (filterTypeOnlyHeight) {
                            barShape.width += dist
                        } else {
                            barShape.x += dist
                            barShape.width -= dist
                        }
                    }
                }
            }
        }
    }

    /**
     * Bars move only once distMoved is positive, so a pull in the other direction leaves them in
     * place. Every shape must be a BarShape or the cast throws.
     */
    private fun panBars(barList: List<IShape>, panDist: Float) {

        if(distMoved > 0) {
            if (barChart?.isRotated == true) {
                barList.forEach {barShape ->
                    barShape as BarShape
                    barShape.y += panDist
                }
            } else {
                barList.forEach {barShape ->
                    barShape as BarShape
                    barShape.x += panDist
                }
            }
        }
    }

    /**
     * Collapses the chosen bar over 250 ms. drillPerformed is called when the animation starts,
     * not when it ends.
     */
    private fun drillEntry(value: Entry) {

        val barShapeList: java.util.ArrayList<BarShape> = java.util.ArrayList<BarShape>()
        barShapeList.add(barChart?.getShapeForObject(value) as BarShape)

        // A null set only comes back when barChart is null, in which case nothing is animated or
        // reported.
        val objectAnimation = getRemoveButterFlyBArShapeByHeightAnimation(barChart, barShapeList, 250L)
        if (objectAnimation != null) {
            objectAnimation.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    (barChart?.data?.userData as? ChartUserData)?.let{
                        it.animationInProgress = false
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    (barChart?.data?.userData as? ChartUserData)?.let{
                        it.animationInProgress = false
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    val chart = barChart
                    if (chart != null) {
                        drillDelegate?.drillPerformed(chart, value)
                    }

                }
            })

            (barChart?.data?.userData as? ChartUserData)?.let{
                it.animationInProgress = true
            }
            objectAnimation.start()

        }
    }

    /**
     * Collects the shapes of every entry at the dragged entry's x, which is the whole butterfly
     * pair, and collapses them together.
     */
    private fun removeShapes(value: Entry) {
        val barShapeList: java.util.ArrayList<BarShape> = java.util.ArrayList<BarShape>()
        // Shapes are looked up by x, but the entries removed afterwards are matched by xString
        // across all data sets.
        val childEntries = barChart?.getEntriesForX(value.x)
        childEntries?.forEach { entry ->
            (barChart?.getShapeForObject(entry) as? BarShape)?.let {
                barShapeList.add(it)
            }
        }
        val objectAnimation = getRemoveButterFlyBArShapeByHeightAnimation(barChart, barShapeList, 250L)
        if (objectAnimation != null) {
            objectAnimation.addListener(object : AnimatorListenerAdapter() {
                // Touch is turned back on before the entries are removed through CommonHelper with
                // a 300 ms animation.
                override fun onAnimationEnd(animation: Animator) {
                    val selectedEntry = value.xString
                    val removeDataSet = ArrayList<Entry>()
                    barChart?.data?.dataSets?.let { dataSets ->
                        dataSets.forEach { dataSet ->
                            removeDataSet.addAll(dataSet.getAllEntriesForXString(selectedEntry))
                        }
                        barChart?.isTouchEnabled = true
                        CommonHelper.removeEntries(barChart, removeDataSet, 300L)
                        barChart?.invalidate()
                    }
                }

                // Touch stays off from the start of the collapse until it ends or is cancelled.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    barChart?.isTouchEnabled = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    (barChart?.data?.userData as? ChartUserData)?.let{
                        it.animationInProgress = false
                    }
                    barChart?.isTouchEnabled = true
                }
            })

            (barChart?.data?.userData as? ChartUserData)?.let{
                it.animationInProgress = true
            }
            objectAnimation.start()

        }

    }


    /**
     * Stops any running scroll, then builds one animator per bar that takes its length to 0 while
     * moving its start point, all playing together for the given duration.
     */
    private fun getRemoveButterFlyBArShapeByHeightAnimation(chart: ZChart?, shapeList: java.util.ArrayList<BarShape>?, duration: Long): AnimatorSet? {
        if (chart == null) return null
        chart.stopScroll()
        val isHorizontal = chart.isRotated

        // An empty or null list still gives a non-null set with no children, so callers start it
        // and its listeners fire.
        if ((shapeList == null) || shapeList.size == 0) {
            return AnimatorSet()
        } else {
            val animatorList: MutableList<Animator> = ArrayList<Animator>(shapeList.size)
            val objectAnimation = AnimatorSet()
            for (shape in shapeList) {
                val oldHeight = BarHelper.getHeight(isHorizontal, shape)
                val oldStartValue = BarHelper.getY(isHorizontal, shape)

                val holder1 = PropertyValuesHolder.ofFloat("height", oldHeight, 0f)
                // Negative bars collapse towards their base, positive ones keep their start point
                val yEndPoint = if ((shape.data as Entry).y < 0) oldStartValue + oldHeight else oldStartValue
                // Example: a negative entry with start 200 and height -80 ends with point 120 and
                // height 0; a positive entry keeps its start point of 200.
                val holder2 = PropertyValuesHolder.ofFloat("point", oldStartValue, yEndPoint)
                val anim = ValueAnimator.ofPropertyValuesHolder(holder1, holder2)
                anim.addUpdateListener { animation ->
                    BarHelper.setHeight(isHorizontal, shape, animation.getAnimatedValue("height") as Float)
                    BarHelper.setY(isHorizontal, shape, animation.getAnimatedValue("point") as Float)
                    chart.invalidate()
                }
                animatorList.add(anim)
            }
            // Each update listener redraws the whole chart, once per frame for each bar.
            objectAnimation.playTogether(animatorList)
            objectAnimation.duration = duration
            return objectAnimation
        }
    }

    /**
     * Stops the selected bar's length from crossing zero. Only-height bars also give the overshoot
     * back to totDist so the running sum matches the bar.
     */
    private fun checkBarDrillBound(selectedShape: BarShape?) {
        if(barChart?.isRotated == true) {
            if(filterTypeOnlyHeight) {
                // Example, rotated only-height: a width of -6 adds -6 to totDist and is then set
                // to 0.
                if(selectedShape?.width?.let{ it < 0 } == true) {
                    totDist += selectedShape?.width?: 0F
                    selectedShape?.width = 0F
                }
            } else {
                if(selectedShape?.width?.let{ it > 0 } == true) {
                    selectedShape?.width = 0F
                }
            }
        } else {
            if(filterTypeOnlyHeight) {
                if(selectedShape?.height?.let{ it > 0 } == true) {
                    totDist -= selectedShape?.height?: 0F
                    selectedShape?.height = 0F
                }
            } else {
                if(selectedShape?.height?.let{ it < 0 } == true) {
                    selectedShape?.height = 0F
                }
            }
        }
    }

    /**
     * Once the bar has been pushed back beyond where it started, totDist is rebuilt from how far
     * the shape has actually moved, which replaces the accumulated sum.
     */
    private fun isBarRested(shape: BarShape?) {
        if(barChart?.isRotated == true) {
            if(filterTypeOnlyHeight) {
                if((selectedShape?.width ?: 0F) > origHeight) {
                    totDist = (selectedShape?.width ?: 0F) - origHeight
                }
            } else {
                if((selectedShape?.x ?: 0F) > origTop) {
                    totDist = (shape?.x ?: 0F) - origTop
                }
            }
        } else {
            if(filterTypeOnlyHeight) {
                if((selectedShape?.height ?: 0F) < origHeight) {
                    totDist = abs(origHeight) - abs(shape?.height?: 0F)
                }
            } else {
                if((selectedShape?.y ?: 0F) < origTop) {
                    totDist = (shape?.y ?: 0F) - origTop
                }
            }
        }
    }

    /**
     * The drill axis is vertical for normal charts and horizontal for rotated ones. Movement
     * mainly along the other axis becomes PAN, and equal offsets go to DRILL when not rotated and
     * to PAN when rotated.
     */
    private fun getRequiredActionType(totXdist: Float, totYdist: Float): Action = if (barChart?.isRotated == true) {
        if (totXdist > totYdist) {
            Action.DRILL
        } else {
            Action.PAN
        }
    } else {
        if (totXdist > totYdist) {
            Action.PAN
        } else {
            Action.DRILL
        }
    }

    /**
     * Gives every bar except the selected one a thickness of twice modifiedWidth around its own
     * centre. The selected bar is found by identity.
     */
    private fun changeBarWidth (selectedBar: BarShape, modifiedWidth: Float, alpha: Float) {
        val barList = (barChart?.plotObjects?.get(ZChart.ChartType.BAR) as? BarPlotObject)?.barSeries?.shapeList ?: emptyList()

        barList.forEach { barShape ->
            (barShape as BarShape)
            // Example: centre 100 and modifiedWidth 10 give x 90 and width 20.
            if(barShape !== selectedBar) {
                if(barChart?.isRotated == true) {
                    val centerY = barShape.centerY()
                    barShape.y = centerY - modifiedWidth
                    barShape.height = 2 * modifiedWidth
                    // When modifiedWidth has a different sign from origHalfWid, the start ends up
                    // on the wrong side of the centre, and the bar is collapsed to zero thickness
                    // at its centre.
                    if(origHalfWid < 0) {
                        if(barShape.y < centerY) {
                            barShape.y = centerY
                            barShape.height = 0F
                        }
                    } else {
                        if(barShape.y > centerY) {
                            barShape.y = centerY
                            barShape.height = 0F
                        }
                    }

                } else {
                    val centerX = barShape.centerX()
                    barShape.x = centerX - modifiedWidth
                    barShape.width = 2 * modifiedWidth

                    if(origHalfWid < 0) {
                        if(barShape.x < centerX) {
                            barShape.x = centerX
                            barShape.width = 0F
                        }
                    } else {
                        if(barShape.x > centerX) {
                            barShape.x = centerX
                            barShape.width = 0F
                        }
                    }
                }
            }
        }
    }

    /**
     * Expresses distance as a percentage of the shape's width. A distance of 0 gives 0 directly;
     * for other distances a width of 0 gives an infinite or NaN result under float division.
     */
    private fun getPercentage(shape: BarShape, distance: Float): Float {
        return when(distance) {
            0F -> 0F
            else -> (distance / shape.width) * 100
        }
    }

    /**
     * Inverse of getPercentage for another shape. Example: width 40 and value 20 give 8.
     */
    private fun percentageToFloat(shape: BarShape, value: Float): Float {
        return shape.width / 100F * value
    }
}
