/*
 * Turns scroll gestures on a bar chart into panning, dragging one bar to drill into it or filter
 * it out, or overscrolling at the chart start to cycle the sort order. All gestures enter through
 * execute. BEGIN resets the per-gesture state, and the first UPDATE fixes an Action from which
 * axis moved more. Later UPDATEs reshape the selected bar or scroll or slide the bars, and END
 * commits a sort, drill, filter or scroll, or animates the bar back with animateTop. The fields
 * carry state between the calls of one gesture, except sortCycle and the default-order snapshot,
 * which last across gestures; rotated charts swap the x and y roles throughout.
 */
package com.zoho.dashboards.Handlers.Bar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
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
import com.zoho.dashboards.Handlers.combinationChart.CombinationChartHelper
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.chartUserData
import com.zoho.dashboards.common.getDatasetsToFilterOrAddFor
import com.zoho.dashboards.common.zdChartType
import com.zoho.dashboards.common.isData
import com.zoho.dashboards.common.isForecast

/**
 * Handles scroll gestures on bar charts: panning, drilling into a bar, filtering out a bar and,
 * when [allowSort] is set, sorting the bars by panning past the start of the chart.
 */

class BarPanHandler(private val drillDelegate: ChartInterActionDelegate?,
                    private val isMultiBar: kotlin.Boolean, private val isComboChart: kotlin.Boolean = false) : ChartEventHandler {
    /**
     * Horizontal distance from the BEGIN point at the first UPDATE; it is used only to choose the
     * action.
     */
    private var xDist = 0f
    /**
     * Signed limit that totDist may reach while dragging the bar outward. It is set when a bar is
     * selected: -|y| for a vertical bar, so a bar whose top is at y=200 gets -200, and
     * contentWidth minus the bar's width when rotated.
     */
    private var drillDist = -300f

    /**
     * The selected bar's signed length at selection; totDist is capped at it while dragging the
     * bar toward collapse.
     */
    private var filterDist = 0f
    /**
     * The touch position at BEGIN, compared with the first UPDATE to pick the action.
     */
    private var previousY = 0f
    private var previousX = 0f
    /**
     * Holds the vertical distance only for choosing the action; after that it is reused as the
     * per-update step along the bar's length axis.
     */
    private var yDist = 0f
    /**
     * Running sum of the steps applied to the selected bar. It is compared with drillDist and
     * filterDist, re-derived from the geometry by isBarReseted and checkBarDrillBound, and zeroed
     * at END.
     */
    private var totDist = 0f

    /**
     * Cleared once a pan reaches the chart start and turns into a sort drag; END reads false as "a
     * sort drag happened".
     */
    private var allowScroll = true
    /**
     * True while totDist stays inside its bound. The clamped step is applied in full only on the
     * first update that hits the bound.
     */
    private var allowBarPan = true
    /**
     * Accumulated half-distance of the overscroll past the chart start. Bars move only while it is
     * positive, and END compares it with 20% of the content size.
     */
    private var distMoved = 0f

    // 0: ascending, 1: descending, 2: default order
    private var sortCycle = 0

    /**
     * Set when the latest update took the collapse branch. canFilter returns false unless it is
     * set, and the first such update restores the other bars' width.
     */
    private var isfilter = false
    /**
     * NONE until the first UPDATE chooses one; it stays fixed for the rest of the gesture.
     */
    private var action: Action = Action.NONE
    /**
     * The bar being dragged; it stays null for pans and when no bar could be found.
     */
    private var selectedShape: BarShape? = null

    /**
     * Start coordinate, length and half width of the selected bar at selection, used to restore it
     * and to scale the other bars.
     */
    private var origTop = 0f
    private var origHeight = 0f
    private var origHalfWid = 0f
    /**
     * The chart from the latest execute call. Most helpers dereference it with !!, so they rely on
     * execute having run first.
     */
    private var barChart: ZChart? = null

    /**
     * True when the bar's length is signed the other way (negative height when upright, positive
     * width when rotated). drillBar and checkBarDrillBound then change only the length and leave
     * the start coordinate alone.
     */
    private var filterTypeOnlyHeight = false
    /**
     * Snapshot of the first data set's entries and category order, taken at sortCycle 0 and
     * restored at sortCycle 2.
     */
    private var defaultValues: List<Entry> = listOf()
    private var defaultStringOrder: List<String> = listOf()
    /**
     * Reset to !isMultiBar at each BEGIN; multi-bar charts never sort.
     */
    private var allowSort: kotlin.Boolean = false

    companion object {
        /**
         * True for a chart with exactly one plot object, or for a chart flagged with a threshold
         * per cell whose two plot objects are BAR and SCATTER.
         */
        fun isBarOrBarPerCellChart(zChart: ZChart?): kotlin.Boolean {
            if (zChart?.plotObjects != null && zChart.plotObjects?.size == 1)
                return true
            else {
                val userData = zChart?.chartUserData
                if (userData != null && userData.itHasThresholdPerCell && zChart?.plotObjects?.size == 2) {
                    if (zChart?.plotObjects?.containsKey(ZChart.ChartType.BAR) == true && zChart?.plotObjects?.containsKey(ZChart.ChartType.SCATTER) == true)
                        return true
                }
            }
            return false
        }
    }

    /**
     * Dispatches on the scroll state. UPDATE and END rely on the fields set at BEGIN and at the
     * first UPDATE of the same gesture, so events must arrive in BEGIN, UPDATE…, END order.
     */
    override fun execute(e: MotionEvent, shape: IShape?, zChart: ZChart, recognizer: EventRecognizer) {
        if (barChart == null || barChart != zChart)
            barChart = zChart
        // Called with null on every event, so any highlighted bars are cleared as soon as a
        // gesture touches the chart.
        DashboardInteractionHelper.highlightBarEntries(zChart, selectedEntries = null)
        val eventRecognizer = recognizer as ScrollEventRecognizer

        when (eventRecognizer.state) {
            GestureState.BEGIN -> {
                isfilter = false
                filterTypeOnlyHeight = false
                allowScroll = true
                allowSort = !isMultiBar
                selectedShape = null
                action = Action.NONE
                previousX = e.x
                previousY = e.y
                totDist = 0f
                filterDist = 0f
                drillDelegate?.removeLine()
                val userData = zChart.chartUserData
                // A scroll left running by the previous END skips the action choice and goes
                // straight to panning.
                if (userData?.scrollInProgress == true)
                    action = Action.PAN
            }
            GestureState.UPDATE -> {
                // The action is chosen once per gesture from the displacement between BEGIN and
                // the first UPDATE.
                if (action == Action.NONE) {
                    xDist = Math.abs(previousX - e.x)
                    yDist = Math.abs(previousY - e.y)
                    action = getRequiredActionType(xDist, yDist)
                    if (action == Action.DRILL && shape != null) {
                        // Picks the bar in this order: the shape of the last selected entry, then
                        // the touched shape, and for combination charts the bar found at the touch
                        // point.
                        val selectedEntry = barChart?.lastSelectedEntries?.firstOrNull()
                        if (selectedEntry != null) {
                            selectedShape = barChart?.getShapeForObject(selectedEntry) as? BarShape
                        } else {
                            selectedShape = shape as? BarShape
                            if ((selectedShape == null) && isComboChart) {
                                selectedShape = CombinationChartHelper.getBarEntry(point = Point(e.x.toInt(), e.y.toInt()), chart = zChart).barShape
                            }
                        }

                        if (selectedShape != null) {
                        // Evaluates as (upright and height < 0) or (rotated and width > 0),
                        // because && binds tighter than ||.
                        if (!barChart!!.isRotated && selectedShape!!.height < 0 || barChart!!.isRotated && selectedShape!!.width > 0) {
                            filterTypeOnlyHeight = true
                        }

                        drillDist = if (barChart!!.isRotated) -selectedShape!!.width + zChart.viewPortHandler.contentWidth() else -Math.abs(selectedShape!!.y)
                        filterDist = if (barChart!!.isRotated) selectedShape!!.width else selectedShape!!.height
                        origTop = getOrigStartValue(selectedShape)
                        origHeight = BarHelper.getHeight(barChart!!.isRotated, selectedShape)
                        origHalfWid = getOrigBarWidthHalf(selectedShape)
                        }

                    }
                }
                if (action == Action.DRILL && selectedShape != null) {
                    // Bars of forecast data sets never take the extend branch; dragging them
                    // always goes the collapse way.
                    val isDataSetForecast = (selectedShape?.data as? Entry)?.let { zChart.data.getDataSetForEntry(it)?.isForecast }
                            ?: false
                    barChart!!.isRotated
                    // Extend branch: the bar is still, or would be after this step, longer than at
                    // selection.
                    if (isDrill(selectedShape!!, eventRecognizer) && !isDataSetForecast) {
                        // The finger movement is amplified threefold, so reaching the drill limit
                        // needs only a third of the distance.
                        yDist = (if (barChart!!.isRotated) eventRecognizer.distanceX else eventRecognizer.distanceY) * 3
                        totDist += yDist
                        // Applies the full step while inside the limit. Otherwise the step is
                        // clamped so totDist lands exactly on drillDist: with drillDist -200,
                        // totDist -190 and a step of -30, the step becomes -10.
                        if (if (barChart!!.isRotated) totDist < drillDist else totDist > drillDist) {
                            drillBar(selectedShape!!, yDist)
                            allowBarPan = true
                        } else {
                            yDist = drillDist - (totDist - yDist)
                            totDist = drillDist

                            if (allowBarPan) {
                                drillBar(selectedShape!!, yDist)
                            } else {
                                // On later updates at the limit, the full step is not applied
                                // again. The bar is only pulled back if its length passed
                                // drillDist + origHeight, or moved to the edge if its start went
                                // negative.
                                val rem = selectedShape!!.width - (drillDist + origHeight)
                                if (rem >= 0) {
                                    drillBar(selectedShape!!, -rem)
                                }
                                else if (selectedShape!!.y < 0) {
                                    drillBar(selectedShape!!, -selectedShape!!.y)
                                }
                            }
                            allowBarPan = false
                        }

                        // Stops the bar's length from crossing zero, then re-derives totDist from
                        // the bar's actual position.
                        checkBarDrillBound(selectedShape!!)
                        isBarReseted(selectedShape!!)
                        if (canChangeBarWidth(totDist)) {
                            // Fades and narrows every other bar as the drag nears the limit. With
                            // totDist -100 and drillDist -200 the offset is 0.5, giving half width
                            // and alpha 127; at the limit they vanish.
                            val offSet = 1 - totDist / drillDist
                            changeBarWidth(selectedShape, origHalfWid * offSet, offSet)
                        }
                        zChart.invalidate()
                        isfilter = false
                        return
                    } else {
                        // Collapse branch: the step is not amplified, and the first time in it the
                        // other bars get back their full width and opacity.
                        yDist = if (barChart!!.isRotated) eventRecognizer.distanceX else eventRecognizer.distanceY
                        totDist += yDist
                        if (!isfilter)
                            changeBarWidth(selectedShape, origHalfWid * 1f, 1f)
                        isfilter = true
                        // While totDist is below the bar's own length, the step shrinks the bar.
                        // Once it reaches that length, the whole length is applied once as the
                        // step, so the bar collapses onto its base.
                        if (totDist < filterDist) {
                            drillBar(selectedShape!!, yDist)
                            allowBarPan = true
                        } else {
                            yDist = if (barChart!!.isRotated) selectedShape!!.width else selectedShape!!.height
                            totDist = filterDist
                            if (allowBarPan) {
                                drillBar(selectedShape!!, yDist)
                            }
                            allowBarPan = false
                        }

                        checkBarDrillBound(selectedShape!!)
                        zChart.invalidate()
                        return
                    }
                } else if (action == Action.PAN) {
                    // Plain panning while sorting has not taken over; any chart selection is
                    // cleared first.
                    if (allowScroll) {
                        DashboardInteractionHelper.deSelectChart(barChart!!)
                        zChart.scrollPlot(e, recognizer)
                    }

                    // At the leftmost scroll position on a sortable chart, further panning stops
                    // scrolling for the rest of the gesture and slides all bars by half the finger
                    // distance instead.
                    if (!barChart!!.canScrollHorizontally(-1) && allowSort) {
                        allowScroll = false
                        distMoved += if (barChart!!.isRotated) eventRecognizer.distanceY / 2 else eventRecognizer.distanceX / 2

                        val barShapeList = (barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject).barSeries.shapeList
                        panBars(barShapeList, if (barChart!!.isRotated) eventRecognizer.distanceY / 2 else eventRecognizer.distanceX / 2)
                        zChart.invalidate()
                        return
                    } else {
                        zChart.plotAffected()
                        zChart.invalidate()
                        return
                    }
                }

            }
            GestureState.END -> {
                if (!allowScroll) {
                    // A sort happens only if the overscroll exceeded 20% of the content extent
                    // along the pan axis; on a 1000 px wide content area that means more than 200
                    // px.
                    if ((barChart!!.isRotated && distMoved / barChart!!.contentRect.height() > 0.2f || !barChart!!.isRotated && distMoved / barChart!!.contentRect.width() > 0.2f) && !isMultiBar) {
                        val onAnimationEnd: () -> Unit = {
                            drillDelegate?.sorted()
                            barChart!!.selectEntry(null)
                        }
                        // Cycles 0 ascending, 1 descending, 2 back to the snapshot. The snapshot
                        // is retaken each time the cycle wraps to 0, so the data and category
                        // order at that moment become the default.
                        sortCycle %= 3
                        if (sortCycle == 0) {
                            defaultValues = ArrayList(barChart!!.data.dataSets.first().values)
                            defaultStringOrder = (barChart!!.xAxis.customCategoryOrder
                                    ?: defaultValues.map { it.getxString() })
                        }
                        // Every branch sets the category order on the data and on the axis,
                        // replaces the first data set's values, re-lays out the chart, then grows
                        // all bars in from zero.
                        when (sortCycle) {
                            2 -> {
                                barChart!!.data.setDefaultUniqueXStringOrder(defaultStringOrder) //Setting default order
                                barChart!!.xAxis.customCategoryOrder = defaultStringOrder
                                barChart!!.data.dataSets.first().setValues(defaultValues.toMutableList())
                                barChart!!.notifyDataSetChanged(false)
                                animateAllNewBars(onAnimationEnd)
                            }
                            else -> {
                                val sortedEntries = getSortedEntries(barChart!!.data.dataSets.first().values, sortCycle)

                                val list = sortedEntries.map { it.getxString() }
                                barChart!!.data.setDefaultUniqueXStringOrder(list)
                                barChart!!.xAxis.customCategoryOrder = list
                                barChart!!.data.dataSets.first().setValues(sortedEntries)
                                barChart!!.notifyDataSetChanged(false)
                                animateAllNewBars(onAnimationEnd)
                            }
                        }
                        sortCycle++
                    } else {
                        zChart.plotAffected()
                        zChart.invalidate()
                    }
                    distMoved = 0f
                    allowScroll = true
                } else if (selectedShape == null) {
                    val userData = barChart!!.chartUserData
                    userData?.scrollInProgress = true
                    zChart.scrollPlot(e, eventRecognizer)
                    zChart.plotAffected()
                    zChart.invalidate()
                } else {
                    // Filtering needs the drag to have ended in the collapse branch past the bar's
                    // remaining length, and at least two visible entries so the chart is not
                    // emptied.
                    if (canFilter(totDist, drillDist) && (barChart?.data?.visibleEntryCount ?: 0) > 1) {
                        val dataSetForEntry = barChart!!.data.getDataSetForEntry(selectedShape!!.data as Entry)
                        // Visible real and forecast data sets are passed separately to the two
                        // rules below, which decide whether a whole data set or only entries can
                        // go.
                        val list = barChart!!.data.dataSets.filter { it.isData }
                        val forecastDataSets = barChart?.data?.dataSets?.filter { it.isForecast }.orEmpty()
                        val fcastList = forecastDataSets.filter { it.isVisible }
                        val dataSets = list.filter { it.isVisible }
                        val isAllowDataSetFilterOut = getIsAllowDataSetFilterOut(fcastList, dataSets, selectedShape?.data as? Entry)
                        val isAllowEntryFilterOut = getIsAllowEntryFilterOut(fcastList, dataSets, selectedShape?.data as? Entry)
                        // Removes the data sets returned by getDatasetsToFilterOrAddFor for the
                        // bar's data set, with a 500 ms animation.
                        if (isAllowDataSetFilterOut) {
                            barChart!!.setLastSelectedDataSet(null)
                            barChart!!.selectEntry(null)
                            barChart?.data?.userData?.let { userData ->
                                val filterData = userData as? ChartUserData
                                filterData?.animationInProgress = true
                            }
                            barChart?.data?.getDatasetsToFilterOrAddFor(dataSetForEntry)?.let { CommonHelper.removeDataSets(zChart, it, 500) }
                            totDist = 0f
                            isfilter = false
                            return
                        } else if (isAllowEntryFilterOut && !zChart.zdChartType.isGroupedBar() && isBarOrBarPerCellChart(barChart)) {
                            barChart!!.setLastSelectedDataSet(null)
                            barChart!!.selectEntry(null)
                            // With no forecast data and a single plot object, only the dragged bar
                            // is removed; otherwise every entry sharing its x value goes.
                            if (forecastDataSets.isEmpty() && (barChart?.plotObjects?.size ?: 0) <= 1) {
                                val entry = selectedShape!!.data as Entry
                                removeShapes(entry)
                            } else {
                                val entry = selectedShape?.data as? Entry
                                if (entry != null)
                                    removeXEntries(entry)
                            }
                            totDist = 0f
                            isfilter = false
                            return
                        } else {
                            barChart!!.setLastSelectedDataSet(null)
                            barChart!!.selectEntry(null)
                            // No removal rule applies, so the bar animates back to its original
                            // size.
                            animateTop()
                            totDist = 0f
                            isfilter = false
                            return
                        }
                    }
                    if (action == Action.DRILL) {
                        // The drill fires only if the bar's length changed by at least drillDist;
                        // otherwise it animates back.
                        if (if (barChart!!.isRotated) Math.abs(selectedShape!!.width) - origHeight >= drillDist else origHeight - selectedShape!!.height <= drillDist) {
                            barChart?.let { DashboardInteractionHelper.drillBarEntry(it, selectedShape!!.data as Entry, drillDelegate) }
                        } else {
                            animateTop()
                        }
                    }
                }
                totDist = 0f
                isfilter = false

            }

        }
    }

    /**
     * Decides whether the bar's whole data set may be filtered out. dataSets holds the visible
     * forecast sets and actualDataset the visible real ones. It returns true for more than one
     * real set, false when the only real set owns the entry, and true when several forecast sets
     * exist and one contains it, or on grouped bars when the first forecast set owns it.
     */
    private fun getIsAllowDataSetFilterOut(dataSets: List<DataSet>, actualDataset: List<DataSet>, data: Entry?): kotlin.Boolean {
        if (data == null)
            return false
        else if (actualDataset.size > 1)
            return true

        if (actualDataset.size == 1 && actualDataset.firstOrNull()?.containsChildEntry(data) == true) {
            return false
        }
        if (actualDataset.isNotEmpty() && dataSets.size > 1) {
            if (dataSets.any { it.contains(data) })
                return true
        }
        if (barChart?.zdChartType?.isGroupedBar() == true && actualDataset.isNotEmpty() && dataSets.firstOrNull()?.containsChildEntry(data) == true) {
            return true
        }
        return false
    }

    /**
     * Entry removal is allowed only with exactly one visible real data set. If that set owns the
     * entry it must keep at least one other visible entry; otherwise the first forecast set must
     * own it.
     */
    private fun getIsAllowEntryFilterOut(dataSets: List<DataSet>, actualDataset: List<DataSet>, data: Entry?): kotlin.Boolean {
        if (data == null)
            return false
        else if (actualDataset.size == 1 && actualDataset.firstOrNull()?.containsChildEntry(data) == true) {
            return actualDataset.first().visibleEntryCount > 1
        } else if (actualDataset.size == 1 && dataSets.firstOrNull()?.containsChildEntry(data) == true) {
            return true
        }
        return false
    }

    /**
     * Animates the selected bar's length and start back to the values at selection over 300 ms,
     * with touch disabled until it ends. When the other bars were narrowed, a second animator runs
     * totDist back to 0 at the same time, restoring their width and opacity through
     * changeBarWidth.
     */
    private fun animateTop() {
        selectedShape?.let {
            val animatorSet = AnimatorSet()
            barChart!!.setTouchEnabled(false)
            var barWidthAnimator: ValueAnimator? = null
            val isRotated = barChart!!.isRotated
            val origStart = BarHelper.getY(isRotated, selectedShape)
            val pvhHeight = PropertyValuesHolder.ofFloat("height", BarHelper.getHeight(isRotated, selectedShape), origHeight)
            val pvhStart = PropertyValuesHolder.ofFloat("point", origStart, origTop)
            val valueAnimator = ValueAnimator.ofPropertyValuesHolder(pvhHeight, pvhStart)
            barChart!!.setTouchEnabled(false)
            valueAnimator.addUpdateListener { animation ->
                BarHelper.setHeight(isRotated, it, animation.getAnimatedValue("height") as Float)
                BarHelper.setY(isRotated, it, animation.getAnimatedValue("point") as Float)
                barChart!!.invalidate()
                if (animation.animatedFraction == 1f) {
                    barChart!!.setTouchEnabled(true)
                }
            }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    DashboardInteractionHelper.deSelectChart(barChart!!)
                    barChart!!.setTouchEnabled(true)
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationCancel(p0: Animator) {
                    DashboardInteractionHelper.deSelectChart(barChart!!)
                    barChart!!.setTouchEnabled(true)
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationStart(p0: Animator) {

                }
            })
            if (canChangeBarWidth(totDist)) {
                barWidthAnimator = ValueAnimator.ofFloat(totDist, 0f)
                barWidthAnimator.addUpdateListener { animation ->
                    val offset = 1 - (animation.animatedValue as Float) / drillDist
                    changeBarWidth(selectedShape, origHalfWid * offset, offset)
                }
                animatorSet.play(valueAnimator).with(barWidthAnimator)
                animatorSet.duration = 300
                animatorSet.start()
                return
            }
            animatorSet.play(valueAnimator)

            (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
            animatorSet.duration = 300
            animatorSet.start()

        }
    }

    /**
     * When the bar sits beyond its start point in the extend direction, totDist is set to the
     * bar's actual displacement. For example, origTop 200 and y 150 give totDist -50, so later
     * steps and the width scaling start from the real geometry.
     */
    private fun isBarReseted(bar: BarShape) {
        if (barChart!!.isRotated) {
            if (filterTypeOnlyHeight) {
                if (selectedShape!!.width > origHeight)
                    totDist = selectedShape!!.width - origHeight
            } else {
                if (selectedShape!!.x > origTop) {
                    totDist = bar.x - origTop
                }

            }
        } else {
            if (filterTypeOnlyHeight) {
                if (selectedShape!!.height < origHeight)
                    totDist = Math.abs(origHeight) - Math.abs(bar.height)
            } else {
                if (selectedShape!!.y < origTop) {
                    totDist = bar.y - origTop
                }
            }
        }
    }

    /**
     * Half of the bar's thickness across the category axis, signed as BarHelper returns it.
     */
    private fun getOrigBarWidthHalf(bar: BarShape?): Float {
        return BarHelper.getWidth(barChart!!.isRotated, bar) / 2f
    }

    private fun getOrigStartValue(bar: BarShape?): Float {
        return BarHelper.getY(barChart!!.isRotated, bar)
    }

    /**
     * Centers every bar except the given one on its own center with width 2*wid and sets its alpha
     * to 255*alpha. A bar whose start would cross its center, judged by the sign of origHalfWid,
     * is collapsed to zero width instead.
     */
    private fun changeBarWidth(bar: BarShape?, wid: Float, alpha: Float) {
        val obj = barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject
        for (shape in obj.barSeries.shapeList) {
            val barShape = shape as BarShape
            if (barShape === bar) {
                continue
            }
            barShape.alpha = (255 * alpha).toInt()
            if (barChart!!.isRotated) {
                val y = barShape.centerY()
                barShape.y = y - wid
                barShape.height = 2 * wid
                if (origHalfWid < 0) {
                    if (barShape.y < y) {
                        barShape.y = y
                        barShape.height = 0f
                    }
                } else if (barShape.y > y) {
                    barShape.y = y
                    barShape.height = 0f
                }
            } else {
                val x = barShape.centerX()
                barShape.x = x - wid
                barShape.width = 2 * wid
                if (origHalfWid < 0) {
                    if (barShape.x < x) {
                        barShape.x = x
                        barShape.width = 0f
                    }
                } else if (barShape.x > x) {
                    barShape.x = x
                    barShape.width = 0f
                }
            }
        }
    }

    /**
     * True when the chart has more visible entries than there are entries at the x value of the
     * first listed bar, so removing them leaves something on screen.
     */
    private fun isFilterPossible(barShapeList: ArrayList<BarShape>?): kotlin.Boolean {
        val entry = barShapeList?.firstOrNull()?.data
        if (entry != null && entry is Entry) {
            val x = entry.x
            val barsCount = barChart?.data?.visibleEntryCount ?: 0
            val relatedBarsCount = barChart?.getEntriesForX(x)?.size ?: 0
            if (barsCount > relatedBarsCount)
                return true
            return false
        }
        return false
    }

    /**
     * Bars move only after the accumulated overscroll is positive, so panning back toward the
     * chart start does not slide them.
     */
    private fun panBars(list: List<IShape?>, dist: Float) {
        if (distMoved <= 0)
            return
        if (barChart!!.isRotated) {
            for (shape in list) {
                (shape as BarShape).y = shape.y + dist
            }
        } else {
            for (shape in list) {
                (shape as BarShape).x = shape.x + dist
            }
        }
    }

    /**
     * Removes every entry sharing the dragged entry's x value. Their bars are first shrunk away
     * over 300 ms with touch disabled, then the entries are removed from the chart; if that would
     * empty the chart, the bar snaps back instead.
     */
    private fun removeXEntries(entry: Entry) {
        barChart?.let { chart ->
            val entries = chart.getEntriesForX(entry.x)
            val barShapeList = ArrayList<BarShape>()

            entries.forEach { entry ->
                val shape = chart.getShapeForObject(entry)
                if (shape != null && shape is BarShape)
                    barShapeList.add(shape)
            }

            if (isFilterPossible(barShapeList)) {
                val animator = BarHelper.getRemoveShapeByHeightAnimation(chart, barShapeList, 300)
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        chart.setTouchEnabled(true)
                        chart.removeEntries(entries, 300)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        chart.setTouchEnabled(false)
                        super.onAnimationStart(animation)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        (chart.data?.userData as? ChartUserData)?.animationInProgress = false
                        chart.setTouchEnabled(true)

                    }
                })
                (chart.data?.userData as? ChartUserData)?.animationInProgress = true
                animator.start()
            } else {
                animateTop()
            }
        }

    }

    /**
     * Same flow as removeXEntries, but only for the dragged entry's own bar.
     */
    private fun removeShapes(entry: Entry) {

        val barShapeList = ArrayList<BarShape>()
        val shape = barChart!!.getShapeForObject(entry) as BarShape?
        if (shape != null)
            barShapeList.add(shape)
        if (isFilterPossible(barShapeList)) {
            val animator = BarHelper.getRemoveShapeByHeightAnimation(barChart, barShapeList, 300)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val entries = ArrayList<Entry>()
                    entries.add(entry)
                    barChart!!.setTouchEnabled(true)
                    barChart!!.removeEntries(entries, 300)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    barChart!!.setTouchEnabled(false)
                }

                override fun onAnimationCancel(animation: Animator) {
                    (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                    barChart!!.setTouchEnabled(true)
                }
            })
            (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
            animator.start()
        } else {
            animateTop()
        }
    }

    /**
     * Predicts whether this step leaves the bar extended past its original start (upright) or
     * length (rotated). Outward steps are projected with the threefold amplification used in
     * execute.
     */
    private fun isDrill(barShape: BarShape, scrollEventRecognizer: ScrollEventRecognizer): kotlin.Boolean {
        val weightToTravel = if (barChart!!.isRotated) scrollEventRecognizer.distanceX else scrollEventRecognizer.distanceY
        val point = if (barChart!!.isRotated) barShape.width else barShape.y
        return if (barChart!!.isRotated) {
            if (weightToTravel > 0) {
                weightToTravel * 3 + point > origHeight
            } else {
                point + weightToTravel > origHeight
            }
        } else {
            if (weightToTravel < 0) {
                weightToTravel * 3 + point < origTop
            } else {
                point + weightToTravel < origTop
            }
        }
    }

    /* Drills the bar according if x axis is rotated */
    private fun drillBar(bar: BarShape, yDist: Float) {
        if (barChart!!.isRotated) {
            if (filterTypeOnlyHeight) {
                bar.width = bar.width + yDist
            } else {
                bar.x = bar.x + yDist
                bar.width = bar.width - yDist
            }
        } else {
            if (filterTypeOnlyHeight) {
                bar.height = bar.height + yDist
            } else {
                bar.y = bar.y + yDist
                bar.height = bar.height - yDist
            }
        }
    }

    /* Sets the bar value according if x axis is rotated */
    private fun setBarValue(bar: BarShape, yDist: Float) {
        if (barChart!!.isRotated) {
            bar.x = yDist
        } else {
            bar.y = yDist
        }
    }

    /**
     * Cycle 0 sorts by ascending y and any other value by descending y. Entries with NaN y keep
     * their order and go last, so y values [3, NaN, 1] at cycle 0 give [1, 3, NaN].
     */
    private fun getSortedEntries(entries: List<Entry>, sortCycle: Int): List<Entry> {
        val naList = entries.filter { it.y.isNaN() }
        val orderedList = entries.filterNot { it.y.isNaN() }.let { list -> if (sortCycle == 0) list.sortedBy { it.y } else list.sortedByDescending { it.y } }
        val returnList = ArrayList(orderedList)
        returnList.addAll(naList)
        return returnList
    }

    /**
     * Grows all bars in after a re-layout with touch disabled. The 700 ms duration set after
     * creation overrides the 500 passed to the helper, and the callback runs only when the
     * animation ends, not when it is cancelled.
     */
    private fun animateAllNewBars(finished: () -> Unit) {
        barChart!!.setTouchEnabled(false)
        val barShapes = ArrayList<BarShape>()
        val barPlotObject = barChart!!.plotObjects[ZChart.ChartType.BAR] as BarPlotObject
        barPlotObject.barSeries.shapeList.forEach {
            barShapes.add(it as BarShape)
        }
        val animator = BarHelper.getIncludeShapeByHeightAnimation(barChart, barShapes, 500)
        animator.duration = 700
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                barChart!!.setTouchEnabled(true)
                (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationEnd(animation: Animator) {
                barChart!!.setTouchEnabled(true)
                (barChart?.data?.userData as? ChartUserData)?.animationInProgress = false
                finished.invoke()
            }
        })
        (barChart?.data?.userData as? ChartUserData)?.animationInProgress = true
        animator.start()
    }

    /**
     * True while totDist points in the extend direction: negative for upright bars, positive for
     * rotated ones.
     */
    private fun canChangeBarWidth(diff: Float): kotlin.Boolean {
        return if (barChart!!.isRotated) diff > 0 else diff < 0
    }

    /**
     * Clamps the bar's length at zero so it cannot flip. In the filterTypeOnlyHeight case the
     * overshoot is also taken out of totDist, keeping totDist equal to the bar's actual change.
     */
    private fun checkBarDrillBound(bar: BarShape) {
        if (barChart!!.isRotated) {
            if (filterTypeOnlyHeight) {
                if (bar.width < 0) {
                    totDist += bar.width
                    bar.width = 0f
                }
            } else {
                if (bar.width > 0) {
                    bar.width = 0f
                }
            }
        } else {
            if (filterTypeOnlyHeight) {
                if (bar.height > 0) {
                    totDist -= bar.height
                    bar.height = 0f
                }
            } else {
                if (bar.height < 0) {
                    bar.height = 0f
                }
            }
        }
    }

    /**
     * Only after a collapse-branch update. The test (|diff| + length) / 2 < |diff| reduces to
     * length < |diff|: with diff 80 and a remaining height of 30, 55 < 80, so the bar can be
     * filtered.
     */
    private fun canFilter(diff: Float, drillDistance: Float): kotlin.Boolean {
        var canFilter = false
        if (isfilter) {
            if (barChart!!.isRotated) {
                canFilter = selectedShape?.let {
                    val width = selectedShape?.width ?: 0f
                    (Math.abs(diff) + width) / 2 < Math.abs(diff)

                }
                        ?: (diff <= -drillDistance)

            } else {
                canFilter = selectedShape?.let {
                    val height = selectedShape?.height ?: 0f
                    (Math.abs(diff) + height) / 2 < Math.abs(diff)
                }
                        ?: (diff >= -drillDistance)
            }
        }
        return canFilter
    }

    /**
     * Upright charts pan when horizontal movement dominates and drag a bar otherwise, so a tie
     * becomes DRILL. Rotated charts do the reverse, so a tie becomes PAN.
     */
    private fun getRequiredActionType(xDist: Float, yDist: Float): Action {

        return if (barChart!!.isRotated) {
            if (xDist > yDist) {
                Action.DRILL
            } else {
                Action.PAN
            }
        } else {
            if (xDist > yDist) {
                Action.PAN
            } else {
                Action.DRILL
            }
        }
    }

    enum class Action {
        DRILL, PAN, NONE
    }
}
