/*
 * Turns a pan on a scatter chart into one of three results: an ordinary chart scroll, a vertical
 * drag of points that may remove them, or a drill on one point. execute is driven by the scroll
 * recognizer's state. BEGIN resets state and picks a marker, and the first UPDATE sorts the drag
 * by its main direction. Later UPDATEs move shapes, and END chooses between removal, drill and
 * snapping back. The fields carry the picked shape, the entries that share its x value, each
 * shape's y at classification time and the summed drag distance from one phase to the next.
 */
package com.zoho.dashboards.Handlers.Scatter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.ScatterDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.SimplePanHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.ScatterPlotObject
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.common.ChartUserData
import kotlin.math.abs

/**
 * drillDelegate may be null; the ?. calls on it then do nothing, so no guide line is removed and
 * no drill is reported.
 */
class DashboardsScatterPanHandler(private val drillDelegate: ChartInterActionDelegate?) : SimplePanHandler() {
    private var scrollEventRecognizer: ScrollEventRecognizer? = null
    private var selectedEntry: Entry? = null
    private var selectedShape: MarkerShape? = null
    /**
     * Touch position at BEGIN, used only by the first UPDATE to measure how far the finger moved
     * on each axis.
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * Running sum of three times the recognizer's distanceY over all UPDATEs of a vertical drag;
     * its sign picks single-shape or same-x movement, and END compares it against zero and against
     * the filter bound.
     */
    private var distMoved = 0f
    private var yDist = 0f
    private var xDist = 0f
    /**
     * Base fill and stroke alpha read from the scatter data set option at BEGIN; changeRadius
     * scales them to dim shapes that are not selected and restores them afterwards.
     */
    private var fillAlpha = 0
    /**
     * Extra width and height, 2 dp in pixels, that colorAllShapes adds to every marker's bounds.
     */
    private var sizeOfHighlight = Utils.convertDpToPixel(2f)
    private var chartBase: ZChart? = null
    /**
     * Maps each entry in the dragged column to its shape's y when the drag was classified; moving,
     * drill checks and snap-back animations all measure from these values.
     */
    private val intialScatterValue: HashMap<Entry, Float> = HashMap()
    /**
     * Filled by prepareIntialBoundValue with each scatter marker's bound width at BEGIN.
     */
    private val intialBoundValue: HashMap<Entry, Float> = HashMap()
    private var selectedShapes = ArrayList<MarkerShape?>()
    private var selectedXEntries = ArrayList<Entry?>()
    private var selectedXShapes = ArrayList<MarkerShape?>()
    private var strokeAlpha = 255
    /**
     * Either just the picked entry or every visible entry at its x, depending on the drag
     * direction in the latest UPDATE.
     */
    var selectedEntries = ArrayList<Entry?>()
    private var panType = PanType.NONE
    override fun execute(me: MotionEvent, shape: IShape?, chartBase: ZChart, recognizer: EventRecognizer?) {
        scrollEventRecognizer = if (recognizer is ScrollEventRecognizer) recognizer else null
        // The marker under the finger across all data sets, used as a fallback pick at BEGIN and
        // passed to the base handler when scrolling is delegated.
        val marker = DashboardInteractionHelper.getShapeForAllSets(chartBase, me, shape)
        when (scrollEventRecognizer?.state) {
            GestureState.BEGIN -> {
                startX = 0f
                startY = 0f
                xDist = 0f
                yDist = 0f
                distMoved = 0f
                // BEGIN clears everything left from the last gesture so that a fresh drag starts
                // at zero distance with no pan type.
                chartBase.highlightShapes?.clear()
                drillDelegate?.removeLine()
                chartBase.stopScroll()
                panType = PanType.NONE
                selectedEntries.clear()
                selectedXEntries.clear()
                selectedXShapes.clear()
                selectedShapes.clear()
                selectedShape = null
                selectedEntry = null
                if (this.chartBase == null || this.chartBase !== chartBase) {
                    this.chartBase = chartBase
                }
                // An existing selection takes priority over the touched marker: the shape of the
                // first selected entry becomes the drag target.
                val lastSelectedEntries = this.chartBase?.lastSelectedEntries
                selectedShape = if (lastSelectedEntries != null) {
                    this.chartBase?.getShapeForObject(lastSelectedEntries.firstOrNull()) as? MarkerShape
                } else {
                    marker as? MarkerShape
                }
                startX = me.x
                startY = me.y
                intialScatterValue.clear()
                prepareIntialBoundValue()
                // The picked shape's data set supplies the base alphas; for a non-scatter option
                // the alpha values from the previous gesture are kept.
                val dataSet = chartBase.data?.getDataSetForEntry(selectedShape?.data as? Entry)
                if (dataSet != null) {
                    val dataSetOpt = dataSet.dataSetOption
                    if (dataSetOpt is ScatterDataSetOption) {
                        fillAlpha = dataSetOpt.shapeProperties.fillAlpha
                        strokeAlpha = dataSetOpt.shapeProperties.strokeAlpha
                    }
                }
            }
            GestureState.UPDATE -> {
                // Without a picked shape UPDATE does nothing at all, so an empty-area drag neither
                // moves points nor scrolls here.
                if (selectedShape != null) {
                    // Classification runs only once per gesture, on the first UPDATE, from the
                    // distance between the BEGIN point and the current point; getPanType never
                    // returns NONE, so later UPDATEs skip this block.
                    if (panType === PanType.NONE) {
                        xDist = abs(startX - me.x)
                        yDist = abs(startY - me.y)
                        panType = getPanType(xDist, yDist)
                        if (panType === PanType.Y_AXIS) {
                            selectedEntry = selectedShape?.data as? Entry
                            if (selectedEntry != null) {
                                selectedEntries.add(selectedEntry)
                                // Collects every visible entry that shares the picked entry's x
                                // value across the visible data sets, the column that can be
                                // dragged as a group.
                                selectedXEntries = getEntriesForSelectedXValue(this.chartBase, selectedEntry!!)
                            }
                            for (entry in selectedEntries) {
                                selectedShapes.add(this.chartBase?.getShapeForObject(entry) as? MarkerShape)
                            }
                            for (entry in selectedXEntries) {
                                selectedXShapes.add(this.chartBase?.getShapeForObject(entry) as? MarkerShape)
                            }
                            // Captures the starting y of every shape in the column before anything
                            // moves, so moveShapes can always offset from the original position
                            // rather than from a moved one.
                            prepareInitialValues(selectedXShapes)
                        }
                    }
                    if (panType === PanType.X_AXIS) {
                        // An X_AXIS drag that starts from a selected state clears the selection
                        // and restores normal colors before any scroll happens.
                        if (chartBase.lastSelectedEntries != null && marker != null) {
                            chartBase.highlightShapes.clear()
                            chartBase.selectEntry(null)
                            chartBase.selectDataSet(null)
                            colorAllShapes(this.chartBase)
                        }
                        if (chartBase.lastSelectedEntries == null) {
                            // Only when nothing is selected and the view is zoomed on either axis
                            // is the drag passed to SimplePanHandler to scroll the viewport.
                            if (chartBase.viewPortHandler?.scaleX != 1f) {
                                super.execute(me, marker, chartBase, recognizer)
                                return
                            }
                            if (chartBase.viewPortHandler?.scaleY != 1f) {
                                super.execute(me, marker, chartBase, recognizer)
                                return
                            }
                        }
                        this.chartBase?.invalidate()
                    } else {
                        // Tripling the recognizer's per-event distance makes shapes travel three
                        // times as far as the finger.
                        distMoved += 3 * (scrollEventRecognizer?.distanceY ?: 0f)
                        // A negative total first returns the whole column to its initial y and
                        // then moves only the picked shape, so the group and single modes never
                        // leave shapes displaced.
                        if (distMoved < 0) {
                            moveShapes(selectedXShapes, 0f)
                            selectedShapes = arrayListOf(selectedShape)
                            selectedEntries = arrayListOf(selectedEntry)
                        } else {
                            selectedShapes = selectedXShapes
                            selectedEntries = selectedXEntries
                        }
                        moveShapes(selectedShapes, distMoved)
                        this.chartBase?.invalidate()
                    }
                }
            }
            GestureState.END -> {
                // END always drops highlights and the selected entry and data set before deciding
                // the outcome.
                chartBase.highlightShapes?.clear()
                chartBase.selectEntry(null)
                chartBase.selectDataSet(null)
                if (panType === PanType.Y_AXIS && selectedEntries.isNotEmpty() && selectedShapes.isNotEmpty()) {
                    // A positive drag may remove the column; a zero or negative one is checked for
                    // a drill, or else snaps back.
                    if (distMoved > 0) {
                        filterShapes()
                    } else {
                        selectedEntries.firstOrNull()?.let {
                            val shapeToCalDrill = chartBase.getShapeForObject(it) as? MarkerShape
                            if (shapeToCalDrill != null) {
                                // Ratio of the first shape's current y to its initial y, clamped
                                // to 0..1. Example: initial 200 and current 50 give 0.25, which is
                                // below 0.3 and drills. A shape with no recorded initial y gives 0
                                // and drills as well.
                                val scaleValue = intialScatterValue[shapeToCalDrill.data]?.let { initialY ->
                                    shapeToCalDrill.y / initialY
                                } ?: 0f
                                val scaleVal: Float = if (scaleValue > 1) 1f else if (scaleValue < 0) 0f else scaleValue
                                if (scaleVal < 0.3f) {
                                    drillDelegate?.drillPerformed(chartBase, it)
                                    // Returning here skips the distMoved and selectedShape reset
                                    // and the invalidate below, leaving them to the next BEGIN.
                                    return
                                }
                            }
                        }
                        // Restores full alpha on all shapes before the selected ones animate back
                        // to their starting y.
                        changeRadius(1f)
                        drillShapes()
                    }
                } else {
                    super.execute(me, marker, chartBase, recognizer)
                }
                distMoved = 0f
                selectedShape = null
                chartBase.invalidate()
            }
            else -> {
            }
        }
    }

    /**
     * Animates every selected shape from its current y back to its recorded initial y over 500 ms.
     * Shapes without a recorded value are left where they are.
     */
    private fun drillShapes() {
        // Create an AnimatorSet to manage multiple animations
        val animatorSet = AnimatorSet()

        // Create animators for each shape and add them to the AnimatorSet
        for (shape in selectedShapes) {
            if (shape != null) {
                intialScatterValue[shape.data]?.let {
                    val animator =
                        ObjectAnimator.ofFloat(shape , "y", shape.y , it)
                    // Each play call adds an independent node, so all the animators start together
                    // and share the set's duration.
                    animatorSet.play(animator)
                }
            }
        }

        // Set the duration for the AnimatorSet
        animatorSet.duration = 500 // Set your desired duration in milliseconds

        // Add a listener to handle changes in animation values
        animatorSet.childAnimations.firstOrNull()?.let {
            (it as? ValueAnimator)?.addUpdateListener { animator ->
                chartBase?.invalidate()
                // Only the first child gets the update listener: it invalidates the chart on every
                // frame for all of them, and on the final frame it enables touch again and calls
                // plotAffected.
                if (animator.animatedFraction == 1f) {
                    chartBase?.setTouchEnabled(true)
                    chartBase?.plotAffected()
                }
            }
        }

        // The first listener raises animationInProgress on start; the second lowers it on end or
        // cancel.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
            }
        })

        // Start the animations
        animatorSet.start()
    }

    /**
     * Ends a downward drag. If the drag reached 30% of the content height and other data would
     * remain, the selected shapes slide off and their entries are removed; otherwise they animate
     * back to their initial y.
     */
    private fun filterShapes() {
        // Example: a content height of 1000 px gives a bound of 300, so the drag must total at
        // least 300 (the scaled distance) to remove the shapes.
        val filterBoundPos = 0.3f * (chartBase?.contentRect?.height() ?: 0f)
        if (distMoved >= filterBoundPos && isFilterPossible()) {
            // Touch stays off for the whole slide-out and is enabled again in the end listener
            // below.
            chartBase?.setTouchEnabled(false)

            // Create an AnimatorSet to manage multiple animations
            val animatorSet = AnimatorSet()

            // Create animators for each shape and add them to the AnimatorSet
            for (shape in selectedShapes) {
                if (shape != null) {
                    val animator =
                        ObjectAnimator.ofFloat(shape, "y", shape.y, shape.y + (chartBase?.contentRect?.bottom ?: 0f))
                    animatorSet.play(animator)
                }
            }

            // Set the duration for the AnimatorSet
            animatorSet.duration = 500 // Set your desired duration in milliseconds

            // Add a listener to handle changes in animation values
            animatorSet.childAnimations.firstOrNull()?.let {
                (it as? ValueAnimator)?.addUpdateListener {
                    chartBase?.invalidate()
                }
            }
            // When the slide-out ends, touch is enabled again, animationInProgress is set, and the
            // entries are removed over 500 ms, in bulk for several or singly for one.
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    chartBase?.setTouchEnabled(true)
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                    if (selectedEntries.size > 1) {
                        chartBase?.removeEntries(selectedEntries, 500)
                    } else {
                        (selectedEntries.firstOrNull())?.let {
                            chartBase?.removeEntry(it, 500)
                        }
                    }
                }
            })

            // animationInProgress is raised on start and lowered only on cancel in this branch; a
            // normal end goes through the removal listener above.
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }
            })

            // Start the animations
            animatorSet.start()

        } else {
            // Snap-back path, the same as drillShapes: the shapes return to their initial y, the
            // first child drives redraws, and touch plus plotAffected follow on the last frame.
            val animatorSet = AnimatorSet()

            // Create animators for each shape and add them to the AnimatorSet
            for (shape in selectedShapes) {
                if (shape != null) {
                    intialScatterValue[shape.data]?.let {
                        val animator =
                            ObjectAnimator.ofFloat(shape , "y", shape.y , it)
                        animatorSet.play(animator)
                    }
                }
            }

            // Set the duration for the AnimatorSet
            animatorSet.duration = 500 // Set your desired duration in milliseconds

            // Add a listener to handle changes in animation values
            animatorSet.childAnimations.firstOrNull()?.let {
                (it as? ValueAnimator)?.addUpdateListener { animator ->
                    chartBase?.invalidate()
                    if (animator.animatedFraction == 1f) {
                        chartBase?.setTouchEnabled(true)
                        chartBase?.plotAffected()
                    }
                }
            }


            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }
            })

            // Start the animations
            animatorSet.start()

        }

    }

    /**
     * Gathers getVisibleEntriesForXValue for the entry's x from every visible data set, so the
     * result normally includes the entry itself. With no chart or no data it returns an empty
     * list.
     */
    private fun getEntriesForSelectedXValue(chartBase: ZChart?, value: Entry): ArrayList<Entry?> {
        val entries = ArrayList<Entry?>()
        val scatterDataSets = chartBase?.data?.dataSets ?: ArrayList()
        for (set in scatterDataSets) {
            if (set.isVisible) {
                entries.addAll(set.getVisibleEntriesForXValue(value.x))
            }
        }
        return entries
    }

    /**
     * A rotated chart swaps the axes, so horizontal finger movement counts as Y_AXIS. Ties go to
     * Y_AXIS on a normal chart and to X_AXIS on a rotated one.
     */
    private fun getPanType(xDist: Float, yDist: Float): PanType {
        return if (chartBase?.isRotated == true) {
            if (xDist > yDist) {
                PanType.Y_AXIS
            } else {
                PanType.X_AXIS
            }
        } else {
            if (xDist > yDist) {
                PanType.X_AXIS
            } else {
                PanType.Y_AXIS
            }
        }
    }

    /**
     * Looks for any visible entry with a non-NaN x and y whose x differs from the first selected
     * shape's x, and stops at the first match. It returns false when the first shape is missing or
     * holds no Entry.
     */
    private fun isFilterPossible(): Boolean {
        var isPossible = false
        val xValue = ((selectedShapes.firstOrNull()?.data) as? Entry)?.x ?: return false
        val scatterDataSets = chartBase?.data?.dataSets ?: ArrayList()
        loop@ for (data in scatterDataSets) {
            for (index in 0 until data.entryCount) {
                val entry = data.getEntryForIndex(index)
                if (entry != null && entry.isVisible && !entry.x.isNaN() && !entry.y.isNaN() && xValue != entry.x) {
                    isPossible = true
                }
                if (isPossible) break@loop
            }
        }
        return isPossible
    }

    /**
     * Scales the base alphas of every unselected scatter marker by scale, which is expected in
     * 0..1, and keeps selected markers at full base alpha. Example: fillAlpha 200 and scale 0.25
     * give alpha 50.
     */
    private fun changeRadius(scale: Float) {
        val scatterPlotObject = (chartBase?.plotObjects?.get(ZChart.ChartType.SCATTER) as? ScatterPlotObject)?.scatterSeries
        scatterPlotObject?.let {
            for (shape in it.shapeList.orEmpty()) {
                if (shape is MarkerShape) {
                    if (shape.data is Entry) {
                        val isSelected = selectedEntries.contains(shape.data as Entry)
                        if (!isSelected) {
                            shape.setStrokeAlpha((strokeAlpha * scale).toInt())
                            shape.setAlpha((fillAlpha * scale).toInt())
                        } else {
                            shape.setStrokeAlpha(strokeAlpha)
                            shape.setAlpha(fillAlpha)
                        }
                    }
                }
            }
        }

    }

    /**
     * Places each shape at its initial y plus distToMove, but never above half its bound height.
     * It then dims the other shapes by how far the shape has moved toward that limit.
     */
    private fun moveShapes(shapesToMove: MutableList<MarkerShape?>, distToMove: Float) {
        for (shape in shapesToMove) {
            if (shape != null) {
                // Shapes with no recorded initial y fall back to their current y, so repeated
                // calls would keep adding to their position.
                val valueBeforeMoving: Float = intialScatterValue[shape.data] ?: shape.y
                val valueToBeMoved: Float = valueBeforeMoving + distToMove
                if (valueToBeMoved >= shape.boundSize.height / 2) {
                    shape.setY(valueToBeMoved)
                } else {
                    shape.setY(shape.boundSize.height / 2)
                }
                // Example: initial y 200, height 20 and dist -150 give y 50 and scale (50-10)/200
                // = 0.2. A dist of +100 gives 290/200, which clamps to 1. Each shape's call to
                // changeRadius overwrites the previous one, so the last shape's scale wins.
                var scaleVal: Float = (shape.y - (shape.boundSize.height / 2)) / valueBeforeMoving
                scaleVal = if (scaleVal > 1) 1f else if (scaleVal < 0) 0f else scaleVal
                changeRadius(scaleVal)
            }
        }
    }

    /**
     * Clears the map first, so only the shapes in the current column have initial values.
     */
    private fun prepareInitialValues(selectedXShapes: ArrayList<MarkerShape?>) {
        intialScatterValue.clear()
        for (shape in selectedXShapes) {
            if (shape != null) {
                if (shape.data is Entry) {
                    intialScatterValue[shape.data as Entry] = shape.y
                }
            }
        }
    }

    private fun prepareIntialBoundValue() {
        intialBoundValue.clear()
        val scatterPlotObject = (chartBase?.plotObjects?.get(ZChart.ChartType.SCATTER) as? ScatterPlotObject)?.scatterSeries
        scatterPlotObject?.let {
            for (shape in it.shapeList.orEmpty()) {
                if (shape is MarkerShape) {
                    if (shape.data is Entry) {
                        intialBoundValue[shape.data as Entry] = shape.boundSize.width
                    }
                }
            }
        }
    }

    /**
     * Restores each marker's fill color, alpha, stroke alpha and stroke width from its data set
     * option and grows its bounds by sizeOfHighlight. The first marker whose option is not a
     * scatter option ends the whole method, and the markers after it are left unchanged.
     */
    private fun colorAllShapes(chartBase: ZChart?) {
        val shapes =
            (chartBase?.plotObjects?.get(ZChart.ChartType.SCATTER) as? ScatterPlotObject)?.scatterSeries?.shapeList
                ?: ArrayList()
        for (i in shapes.indices) {
            val shape = shapes[i] as? MarkerShape
            if (shape != null) {
                val dataSet = chartBase?.data?.getDataSetForEntry(shape.data as? Entry)
                val scatterDataSetOption: ScatterDataSetOption =
                    dataSet?.dataSetOption as? ScatterDataSetOption ?: return
                shape.setColor(scatterDataSetOption.shapeProperties.fillColor)
                shape.setAlpha(scatterDataSetOption.shapeProperties.fillAlpha)
                shape.boundSize.width = shape.boundSize.width + sizeOfHighlight
                shape.boundSize.height = shape.boundSize.height + sizeOfHighlight
                shape.setStrokeAlpha(scatterDataSetOption.shapeProperties.strokeAlpha)
                shape.setStrokeWidth(scatterDataSetOption.shapeProperties.strokeWidth.toFloat())
            }
        }
    }

    /**
     * NONE is only the state between BEGIN and the first UPDATE that finds a selected shape.
     */
    enum class PanType {
        Y_AXIS,
        X_AXIS,
        NONE
    }
}
