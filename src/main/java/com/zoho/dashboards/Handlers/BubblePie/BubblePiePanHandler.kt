/*
 * Turns scroll gestures on a bubble-pie chart into either panning or dragging a column of pies. On
 * BEGIN it resets per-gesture fields and picks the target shape: the shape of the chart's first
 * selected entry if there is one, otherwise the touched shape. The first UPDATE fixes the pan
 * direction for the whole gesture. Horizontal pans clear the selection and fall back to
 * SimplePanHandler when zoomed. Vertical pans move every shape sharing the target's x value,
 * fading the rest while dragging up. On END a long downward drag animates the column away and
 * removes its entries, a drag near the top drills through drillDelegate, and anything else
 * animates the shapes back to the start positions stored in intialBubbleValue.
 */
package com.zoho.dashboards.Handlers.BubblePie

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.MotionEvent
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.plot.animation.MyPieCenterEvaluator
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.SimplePanHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.ArcShape
import com.zoho.charts.shape.BubblePiePlotObject
import com.zoho.charts.shape.IShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.common.ChartUserData
import kotlin.math.abs

/**
 * Keeps one gesture's state in fields between execute calls. BEGIN resets every per-gesture field,
 * and chartBase is replaced only when a different chart arrives.
 */
class BubblePiePanHandler(private val drillDelegate: ChartInterActionDelegate?) : SimplePanHandler() {

    /**
     * Entries being dragged. changeRadius keeps these fully opaque, and filterShapes removes them
     * from the chart. During a vertical pan this field is pointed at the same list as
     * selectedXEntries.
     */
    var selectedEntries: ArrayList<Entry> = ArrayList()
    private var chartBase: ZChart? = null
    private var startX = 0f
    private var startY = 0f
    /**
     * xDist and yDist are measured once, at the first UPDATE, from the BEGIN point. distMoved
     * accumulates the vertical drag, and a positive value means downward.
     */
    private var xDist = 0f
    private var yDist = 0f
    private var distMoved = 0f
    private var selectedShape: ArcShape? = null
    private var selectedEntry: Entry? = null
    /**
     * Two dp in pixels. colorAllShapes adds it twice per call.
     */
    private var sizeOfHighlight = Utils.convertDpToPixel(2f)
    /**
     * Upper alpha for faded shapes, scaled by bubbleVal: 0.5 gives 25, 1 gives 50.
     */
    private var fillAlpha = 50
    /**
     * Center y of each dragged shape, keyed by entry and captured before any move. It anchors
     * moveShapes, both return animations and the drill-offset check in END.
     */
    private val intialBubbleValue = HashMap<Entry, Float>()
    /**
     * Radius of every arc at gesture start, keyed by entry; refilled on each BEGIN.
     */
    private val intialBoundValue = HashMap<Entry, Float>()
    private var panType = PanType.NONE
    private var scrollEventRecognizer: ScrollEventRecognizer? = null
    private var selectedShapes = ArrayList<ArcShape?>()
    private var selectedXShapes = ArrayList<ArcShape?>()
    private var selectedXEntries = ArrayList<Entry>()

    enum class PanType {
        Y_AXIS,
        X_AXIS,
        NONE
    }

    /**
     * Sets alpha only, despite the name. Shapes outside selectedEntries get fillAlpha * bubbleVal
     * while distMoved is negative, otherwise 255. Selected shapes always get 255, and shapes that
     * are not arcs or hold no Entry are left untouched.
     */
    private fun changeRadius(bubbleVal: Float) {
        val bubblePiePlotObject = chartBase?.plotObjects?.get(ZChart.ChartType.BUBBLE_PIE) as? BubblePiePlotObject
        val shapes = bubblePiePlotObject?.bubblePieSeries?.shapeList ?: return
        for (shape in shapes) {
            if (shape !is ArcShape) {
                continue
            }
            val data = shape.data
            if (data !is Entry) {
                continue
            }
            val finalBubbleVal = bubbleVal
            // changing inactive shapes, not the selected dataset's shapes
            if (!selectedEntries.contains(data)) {
                if (distMoved < 0) {
                    shape.setAlpha((fillAlpha * finalBubbleVal).toInt())
                } else {
                    shape.setAlpha(255)
                }
            } else {
                shape.setAlpha(255)
            }

        }
    }

    /**
     * Grows the radius of every arc by 2 * sizeOfHighlight. It runs on each X-axis update where
     * currentDraw still reports lastSelectedEntries.
     */
    private fun colorAllShapes(curStableBase: ZChart?) {
        val bubblePiePlotObject = curStableBase?.plotObjects?.get(ZChart.ChartType.BUBBLE_PIE) as? BubblePiePlotObject
        val shapes: List<IShape> = bubblePiePlotObject?.bubblePieSeries?.shapeList ?: ArrayList<IShape>()
        for (shape in shapes) {
            if (shape !is ArcShape)
                continue
            shape.radius = shape.radius + sizeOfHighlight
            shape.radius = shape.radius + sizeOfHighlight
        }
    }

    /**
     * Animates the y of each dragged shape from its current center y back to its stored initial y
     * over 500 ms. Shapes with no stored value are skipped.
     */
    private fun drillShapes() {
        val animatorSet = AnimatorSet()

        for (arcShape in selectedShapes) {
            if (arcShape == null) {
                continue
            }
            val data = arcShape.data
            if (data !is Entry) {
                continue
            }

            val intialBubblePoint = intialBubbleValue[data] ?: continue
            val center: Animator = ObjectAnimator.ofFloat(arcShape, "y", arcShape.center.y, intialBubblePoint)
            // No ordering is added between children, so all of them start together when the set
            // starts.
            animatorSet.play(center)
        }
        animatorSet.setDuration(500L)
        val childAnimations: List<Animator> = animatorSet.childAnimations
        // Only the first child gets an update listener. Because every child shares the 500 ms
        // duration, its frames drive the redraw for all of them, and nothing redraws if the set is
        // empty.
        val animator = childAnimations.firstOrNull() as? ValueAnimator
        animator?.addUpdateListener { valueAnimator ->
            chartBase?.invalidate()
            if (valueAnimator.animatedFraction == 1f) {
                // Re-enables touch and reports the plot change once the final frame is reached.
                chartBase?.setTouchEnabled(true)
                chartBase?.plotAffected()
            }
        }
        // The three listeners together mark animationInProgress true on start and false on end or
        // cancel.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
            }

        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animatorSet.start()

    }

    /**
     * Chooses between removing the dragged column and snapping it back. The threshold is 30% of
     * content height, so a 600 px content area needs distMoved of at least 180.
     */
    private fun filterShapes() {

        // filter only when the pan is more than 30% of the content height
        if (distMoved >= (chartBase?.contentRect?.height() ?: 0f) * 0.3f && isFilterPossible()) {
            // disabling touch till filtering animation ends
            chartBase?.setTouchEnabled(false)
            val animatorSet = AnimatorSet()
            for (arcShape in selectedShapes) {
                if (arcShape == null) {
                    continue
                }
                val x = arcShape.center.x
                val y = arcShape.center.y
                // Pushes each center down by contentRect.bottom, so the shape ends below the
                // content area.
                val finalPoint = PointF(x, y + chartBase!!.contentRect.bottom)
                val center: Animator = ObjectAnimator.ofObject(arcShape, "center", MyPieCenterEvaluator(), arcShape.center, finalPoint)
                animatorSet.play(center)
            }
            animatorSet.setDuration(500L)
            val childAnimations: List<Animator> = animatorSet.childAnimations
            val animator = childAnimations.firstOrNull() as? ValueAnimator
            animator?.addUpdateListener { valueAnimator ->
                chartBase?.invalidate()
                if (valueAnimator.animatedFraction == 1f) {
                    chartBase?.setTouchEnabled(true)
                    chartBase?.plotAffected()
                }
            }

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                }

                // Touch is restored here, and animationInProgress is set true while removeEntry or
                // removeEntries runs its own 500 ms animation.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    chartBase?.setTouchEnabled(true)
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true

                    // The several-entry and one-entry cases call different chart APIs. An empty
                    // list removes nothing.
                    if (selectedEntries.size > 1) {
                        // removing multiple entries
                        chartBase?.removeEntries(selectedEntries, 500L)
                    } else if (selectedEntries.firstOrNull() != null) {
                        // removing a single entry
                        val entry = selectedEntries.firstOrNull()
                        if (entry != null) {
                            chartBase?.removeEntry(entry, 500L)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

            })
            animatorSet.start()
        } else { // otherwise move the shapes back to their initial position
            // Animates each center back to its stored y while keeping x. Touch was never disabled
            // on this path, so only a redraw per frame is needed.
            val animatorSet = AnimatorSet()
            for (arcShape in selectedShapes) {
                if (arcShape == null) {
                    continue
                }

                val data = arcShape.data
                if (data !is Entry) {
                    continue
                }

                val initialBubblePoint = intialBubbleValue[data] ?: continue
                val x = arcShape.center.x
                val finalPoint = PointF(x, initialBubblePoint)
                val center: Animator = ObjectAnimator.ofObject(arcShape, "center", MyPieCenterEvaluator(), arcShape.center, finalPoint)
                animatorSet.play(center)
            }
            animatorSet.setDuration(500L)
            val childAnimations: List<Animator> = animatorSet.childAnimations
            val animator = childAnimations.firstOrNull() as? ValueAnimator
            animator?.addUpdateListener {
                chartBase?.invalidate()
            }

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

            })
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            animatorSet.start()
        }
    }

    /**
     * Collects the visible entries at the hovered entry's x from every visible data set, forming
     * the column that moves together. Returns an empty list when the chart has no data.
     */
    private fun getEntriesForSelectedXValue(curStableBase: ZChart?, hoveredEntry: Entry): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        val dataSets: List<DataSet> = curStableBase?.data?.dataSets ?: ArrayList<DataSet>()
        for (dataSet in dataSets) {
            if (!dataSet.isVisible()) {
                continue
            }
            entries.addAll(dataSet.getVisibleEntriesForXValue(hoveredEntry.x))
        }
        return entries
    }

    /**
     * Picks the pan type from the larger displacement, with axes swapped on a rotated chart. Ties,
     * including zero movement, give Y_AXIS unrotated and X_AXIS rotated. For example, xDist 5 and
     * yDist 12 unrotated gives Y_AXIS.
     */
    private fun getPanType(xDist: Float, yDist: Float): PanType {
        val panType: PanType
        if (chartBase?.isRotated() == true) {
            // in rotated bubble pie the pan is along x for y oriented chart
            if (xDist > yDist) {
                panType = PanType.Y_AXIS
            } else {
                panType = PanType.X_AXIS
            }
        } else {
            if (xDist > yDist) {
                panType = PanType.X_AXIS
            } else {
                panType = PanType.Y_AXIS
            }
        }
        return panType
    }

    /**
     * True only if at least one visible entry would remain after removing the dragged column. For
     * example, 3 non-empty sets with 4 visible entries each give 12, and with 3 entries at x, 12 -
     * 3 = 9 > 0. It returns false when there is no dragged shape or its data is not an Entry.
     */
    private fun isFilterPossible(): Boolean {
        val arcShape = selectedShapes.firstOrNull() ?: return false
        val data = arcShape.data
        if (data !is Entry) {
            return false
        }
        val x = data.x
        var totalValues = 0
        val dataSetCount = chartBase?.data?.dataSets?.size ?: 0
        for (index in 0 until dataSetCount) {
            val dataSet = chartBase?.data?.dataSets?.get(index)
            if (dataSet == null || dataSet.isEmpty()) {
                continue
            }
            totalValues += dataSet.visibleEntryCount
        }
        val entriesForX = chartBase?.getEntriesForX(x)
        val min = entriesForX?.size ?: 0
        return totalValues - min > 0
    }

    /**
     * Dispatches on the scroll recognizer's state. Any other recognizer yields a null state, which
     * reaches the empty else branch and does nothing.
     */
    override fun execute(me: MotionEvent?, shape: IShape?, currentDraw: ZChart?, recognizer: EventRecognizer?) {
        scrollEventRecognizer = recognizer as? ScrollEventRecognizer
        when (scrollEventRecognizer?.state) {
            GestureState.BEGIN -> {
                panType = PanType.NONE
                startX = 0f
                startY = 0f
                xDist = 0f
                yDist = 0f
                distMoved = 0f
                currentDraw?.highlightShapes?.clear()
                drillDelegate?.removeLine()
                currentDraw?.stopScroll()
                selectedEntries.clear()
                selectedXEntries.clear()
                selectedXShapes.clear()
                selectedShapes.clear()
                selectedShape = null
                selectedEntry = null
                var hoveredShape: IShape? = shape

                if (chartBase == null || chartBase !== currentDraw) {
                    chartBase = currentDraw
                }
                val lastSelectedEntries = chartBase?.lastSelectedEntries
                // An existing selection overrides the touched shape as the drag target.
                if (lastSelectedEntries != null) {
                    hoveredShape = chartBase?.getShapeForObject(lastSelectedEntries.firstOrNull())
                }
                selectedShape = hoveredShape as? ArcShape

                startX = me?.x ?: 0f
                startY = me?.y ?: 0f
                intialBubbleValue.clear()
                // Start positions are only cleared here. They are filled at the first UPDATE, once
                // the pan type is known.
                prepareIntialBoundValue()
            }
            GestureState.UPDATE -> {
                // The direction is decided once per gesture, at the first UPDATE.
                if (panType == PanType.NONE) {
                    xDist = abs(startX - (me?.x ?: 0f))
                    yDist = abs(startY - (me?.y ?: 0f))
                    panType = getPanType(xDist, yDist)
                    if (panType == PanType.Y_AXIS) {
                        val entry = selectedShape?.data as? Entry
                        selectedEntry = entry
                        if (entry != null) {
                            selectedEntries.add(entry)
                            // selectedXShapes is filled in the same order as these entries and may
                            // hold null where the chart has no shape for an entry.
                            selectedXEntries = getEntriesForSelectedXValue(chartBase, entry)
                        }
                        for (xEntry in selectedXEntries) {
                            selectedXShapes.add(chartBase?.getShapeForObject(xEntry) as? ArcShape)
                        }
                        // Captures start positions before the first moveShapes call, which reads
                        // them as anchors.
                        prepareInitialValues(selectedXShapes)
                    }
                }

                if (panType == PanType.X_AXIS) {
                    if (currentDraw != null && currentDraw.lastSelectedEntries != null && shape != null) {
                        currentDraw.highlightShapes.clear()
                        currentDraw.selectEntry(null)
                        currentDraw.selectDataSet(null)
                        colorAllShapes(chartBase)
                    }

                    // Base-class panning runs only when nothing is selected and the viewport is
                    // zoomed on either axis. Otherwise the chart just redraws.
                    if (currentDraw?.lastSelectedEntries == null && (currentDraw?.viewPortHandler?.scaleX != 1f || currentDraw?.viewPortHandler?.scaleY != 1f)) {
                        super.execute(me, shape, currentDraw, recognizer)
                    } else {
                        chartBase?.invalidate()
                    }
                } else if (selectedShape != null) {
                    // Vertical distance is amplified three times, so a scroll distanceY of 10 px
                    // adds 30 px.
                    distMoved += (scrollEventRecognizer?.distanceY ?: 0f) * 3
                    // Both branches give the same lists, so END and filterShapes act on the whole
                    // x column.
                    selectedShapes = if (distMoved < 0) selectedXShapes else selectedXShapes
                    selectedEntries = if (distMoved < 0) selectedXEntries else selectedXEntries
                    // moveShapes offsets from the stored start position, so passing the
                    // accumulated total rather than the step keeps shapes from drifting.
                    moveShapes(selectedXShapes, distMoved)
                    chartBase?.invalidate()
                }
            }
            GestureState.END -> {
                currentDraw?.highlightShapes?.clear()
                currentDraw?.selectEntry(null)
                currentDraw?.selectDataSet(null)
                // The base handler ends the gesture unless a vertical pan gathered both entries
                // and shapes.
                if (!(panType == PanType.Y_AXIS && selectedEntries.size != 0 && selectedShapes.size != 0)) {
                    super.execute(me, shape, currentDraw, recognizer)
                } else if (distMoved > 0) { // if pan is done towards down
                    filterShapes()
                } else { // if pan is done towards up
                    val firstEntry = selectedEntries.firstOrNull()
                    if (firstEntry != null && currentDraw != null) {

                        val selectedShape = currentDraw.getShapeForObject(firstEntry) as? ArcShape
                        if (selectedShape != null) {
                            val data = selectedShape.data
                            val intialBubblePoint = if (data is Entry) intialBubbleValue[data] else null
                            // Measures how far the top edge is from the top relative to the start
                            // y, clamped to 0..1. For example, a start of 400, radius 50 and
                            // center y 120 give 70/400 = 0.175, which is below 0.3 and drills.
                            var offset = if (intialBubblePoint != null) (selectedShape.center.y - selectedShape.radius) / intialBubblePoint else 0f
                            offset = if (offset > 1) 1f else if (offset < 0) 0f else offset

                            if (offset < 0.3f) {
                                // Returning here skips resetting distMoved and selectedShape and
                                // the redraw below.
                                drillDelegate?.drillPerformed(currentDraw, firstEntry)
                                return
                            }
                        }
                    }
                    // With a negative distMoved, unselected shapes end at alpha 50 before the
                    // column animates back.
                    changeRadius(1f)
                    drillShapes()
                }
                distMoved = 0f
                selectedShape = null
                currentDraw?.invalidate()
            }
            else -> {
            }
        }
    }

    /**
     * Rebuilds the start-y map from the given shapes. Null shapes and non-Entry data are skipped,
     * so moveShapes falls back to their current y.
     */
    private fun prepareInitialValues(selectedXShapes: ArrayList<ArcShape?>) {
        intialBubbleValue.clear()
        for (arcShape in selectedXShapes) {
            if (arcShape == null) {
                continue
            }
            val entry = arcShape.data as? Entry ?: continue
            intialBubbleValue[entry] = arcShape.center.y
        }
    }

    /**
     * Snapshot of the radius of every arc in the bubble-pie series, taken on each BEGIN.
     */
    private fun prepareIntialBoundValue() {
        intialBoundValue.clear()
        val bubblePiePlotObject = chartBase?.plotObjects?.get(ZChart.ChartType.BUBBLE_PIE) as? BubblePiePlotObject
        val shapes: List<IShape> = bubblePiePlotObject?.bubblePieSeries?.shapeList ?: ArrayList<IShape>()
        for (shape in shapes) {
            if (shape !is ArcShape) {
                continue
            }
            val data = shape.data as? Entry ?: continue
            intialBoundValue[data] = shape.radius
        }

    }

    /**
     * Places each shape at start y plus distToMove, clamped so center y never goes below its
     * radius and the top edge stays at or below zero. The fade factor is (y - radius) / start y,
     * clamped to 0..1. For example, start 300, radius 40 and distance -200 give y 100, then 60/300
     * = 0.2, so unselected shapes get alpha 10.
     */
    private fun moveShapes(selectedShapes: ArrayList<ArcShape?>, distToMove: Float) {
        for (arcShape in selectedShapes) {
            if (arcShape == null) {
                continue
            }

            val data = arcShape.data
            val initialLocation = (if (data is Entry) intialBubbleValue[data] else null) ?: arcShape.center.y
            val finalPoint = initialLocation + distToMove
            if (finalPoint >= arcShape.radius) {
                arcShape.center.y = finalPoint

            } else {
                arcShape.center.y = arcShape.radius
            }
            var bubbleVal = (arcShape.center.y - arcShape.radius) / initialLocation
            bubbleVal = if (bubbleVal > 1) 1f else if (bubbleVal < 0) 0f else bubbleVal
            // changeRadius recolors every shape on each pass, so the fade left on screen comes
            // from the last shape in the list.
            changeRadius(bubbleVal)
        }
    }
}
