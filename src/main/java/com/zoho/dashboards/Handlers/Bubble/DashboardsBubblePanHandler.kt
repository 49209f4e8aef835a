/*
 * Turns a one-finger pan on a bubble chart into one of three outcomes: ordinary scrolling, a drill
 * on one bubble, or a filter that removes every bubble sharing the picked bubble's x value. At
 * BEGIN, execute resets the per-gesture state and picks the bubble. The first UPDATE fixes the pan
 * direction from how far the finger moved on each axis. Later updates slide bubbles vertically
 * through moveShapes, while changeRadius fades the rest. At END, the accumulated distMoved chooses
 * between filterShapes, a drill handed to drillDelegate, or drillShapes, which animates bubbles
 * back; all of this shares fields across calls, so BEGIN must come before UPDATE and END.
 */
package com.zoho.dashboards.Handlers.Bubble

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.MotionEvent
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.BubbleDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.handlers.SimplePanHandler
import com.zoho.charts.plot.listener.GestureState
import com.zoho.charts.plot.recognizer.EventRecognizer
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer
import com.zoho.charts.plot.utils.Utils
import com.zoho.charts.shape.BubblePlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.MarkerShape
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.common.ChartUserData
import kotlin.math.abs

/**
 * Only horizontal pans on a zoomed chart with no selection, and any END that is not a vertical pan
 * with selected bubbles, are passed to SimplePanHandler.execute; a null drillDelegate means no
 * line removal and no drill callback.
 */
class DashboardsBubblePanHandler(
    private val drillDelegate: ChartInterActionDelegate?,
) : SimplePanHandler() {
    /**
     * Touch position at BEGIN, read only by the first UPDATE to measure how far the finger went on
     * each axis.
     */
    private var startX = 0.0f
    private var startY = 0.0f
    private var xDist = 0.0f
    private var yDist = 0.0f
    /**
     * Running vertical offset of the current vertical pan; its sign picks a drill attempt
     * (negative) or a filter attempt (positive), and END resets it to zero.
     */
    private var distMoved = 0.0f
    private var scrollEventRecognizer: ScrollEventRecognizer? = null
    private var chartBase: ZChart? = null
    /**
     * Bubble y at the start of a vertical pan, keyed by entry, for each shape sharing the selected
     * x; moveShapes offsets from it and both return animations go back to it.
     */
    private val intialBubbleValue = HashMap<Entry, Float>()
    /**
     * Bubble bound width per entry, rebuilt at BEGIN from every bubble shape.
     */
    private val intialBoundValue = HashMap<Entry, Float>()
    /**
     * Shapes being dragged; each vertical update replaces it with either the single selected shape
     * or the same-x list.
     */
    private var selectedShapes = ArrayList<MarkerShape?>()

    /**
     * The list of Entry that are selected while dragging
     */
    var selectedEntries = ArrayList<Entry>()

    /**
     * The shapes of the entries that share the selected entry's x value
     */
    private var selectedXShapes = ArrayList<MarkerShape?>()

    /**
     * Visible entries of every visible data set whose x equals the selected entry's x; these are
     * the candidates for a filter.
     */
    private var selectedXEntries = ArrayList<Entry>()

    /**
     * The selected entry shape while pan
     */
    private var selectedShape: MarkerShape? = null

    /**
     * The selected entry while pan
     */
    private var selectedEntry: Entry? = null
    /**
     * Set once by the first UPDATE of a gesture and kept until the next BEGIN.
     */
    private var panType = PanType.NONE
    /**
     * Extra width and height that colorAllShapes adds to each bubble's bounds.
     */
    private var sizeOfHighlight = Utils.convertDpToPixel(2f)
    /**
     * Full alphas given to dragged bubbles; BEGIN replaces these defaults with the selected data
     * set's values.
     */
    private var strokeAlpha = 255
    private var fillAlpha = 50

    /**
     * Sets transparency only: each bubble not in selectedEntries gets both alphas scaled by ratio,
     * while the dragged ones keep the full values. For example, ratio 0.3 with fillAlpha 50 gives
     * an alpha of 15.
     */
    private fun changeRadius(ratio: Float) {
        val plotObject = this.chartBase?.plotObjects?.get(ZChart.ChartType.BUBBLE)
        (plotObject as? BubblePlotObject)?.bubbleSeries?.shapeList?.forEach {
            if (it is MarkerShape) {
                val entry = (it.data as? Entry) ?: return@forEach
                if (!selectedEntries.contains(entry)) {
                    it.strokeAlpha = (strokeAlpha * ratio).toInt()
                    it.alpha = (fillAlpha * ratio).toInt()
                } else {
                    it.strokeAlpha = strokeAlpha
                    it.alpha = fillAlpha
                }
            }
        }
    }

    /**
     * Restores each bubble's fill colour, alphas and stroke width from its data set's bubble
     * option and grows its bounds by sizeOfHighlight. The unlabelled return leaves the whole loop
     * at the first shape whose data set has no bubble option.
     */
    private fun colorAllShapes(chartBase: ZChart?) {

        (chartBase?.plotObjects?.get(ZChart.ChartType.BUBBLE) as? BubblePlotObject)?.bubbleSeries?.shapeList?.forEach { shape ->
            if (shape !is MarkerShape) return@forEach
            val dataSet = chartBase.data?.getDataSetForEntry(shape.data as? Entry)
            val dataSetOption =
                dataSet?.dataSetOption as? BubbleDataSetOption
                    ?: return
            shape.color = dataSetOption.shapeProperties.fillColor
            shape.alpha = dataSetOption.shapeProperties.fillAlpha
            shape.boundSize.width = shape.boundSize.width + sizeOfHighlight
            shape.boundSize.height = shape.boundSize.height + sizeOfHighlight
            shape.strokeAlpha = dataSetOption.shapeProperties.strokeAlpha
            shape.strokeWidth = dataSetOption.shapeProperties.strokeWidth.toFloat()
        }
    }

    /**
     * Animates the dragged bubbles back to their recorded start y over 500 ms. Shapes with no
     * recorded y are skipped; if none are left, no update listener is attached.
     */
    private fun drillShapes() {
        val animatorSet = AnimatorSet()
        selectedShapes.forEach {
            it ?: return@forEach
            val newY = intialBubbleValue[it.data] ?: return@forEach
            animatorSet.play(ObjectAnimator.ofFloat(it, "y", it.y, newY))
        }
        animatorSet.duration = 500
        // Redraw on every frame and re-enable touch once the drill reset is done
        (animatorSet.childAnimations.firstOrNull() as? ValueAnimator)?.addUpdateListener { value ->
            chartBase?.invalidate()
            if (value.animatedFraction == 1f) {
                chartBase?.isTouchEnabled = true
                chartBase?.plotAffected()
            }
        }

        // Start marks the shared chart user data as animating; the next two listeners clear that
        // flag on cancel and on end.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
            }

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationRepeat(p0: Animator) {}
        })

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })

        animatorSet.start()
    }

    /**
     * Collects, across all visible data sets, the visible entries at the given entry's x value.
     */
    private fun getEntriesForSelectedXValue(
        chartBase: ZChart?,
        xValueEntry: Entry,
    ): ArrayList<Entry> {
        val selectedEntries = ArrayList<Entry>()
        chartBase?.data?.dataSets?.forEach {
            if (it.isVisible) {
                selectedEntries.addAll(it.getVisibleEntriesForXValue(xValueEntry.x))
            }
        }
        return selectedEntries
    }

    /**
     * On a rotated chart the result is swapped. For example, xDist 10 and yDist 25 give Y_AXIS
     * normally and X_AXIS when rotated; equal distances give Y_AXIS normally.
     */
    private fun getPanType(
        xDist: Float,
        yDist: Float,
    ): PanType {
        val isHorizontal = chartBase?.isRotated == true

        return if (isHorizontal) {
            if (xDist > yDist) PanType.Y_AXIS else PanType.X_AXIS
        } else if (xDist > yDist) {
            PanType.X_AXIS
        } else {
            PanType.Y_AXIS
        }
    }

    /**
     * A filter needs something left afterwards. With 12 visible entries and 3 at the first dragged
     * bubble's x this returns true; if every visible entry shares that x, or nothing is dragged,
     * it returns false.
     */
    private fun isFilterPossible(): Boolean {
        (selectedShapes.firstOrNull()?.data as? Entry)?.let { entryObj ->

            val entryCount = chartBase?.data?.visibleEntryCount ?: 0
            val xEntryCount = chartBase?.getEntriesForX(entryObj.x.toDouble())?.size ?: 0
            if (entryCount > xEntryCount) {
                return true
            }
        }
        return false
    }

    /**
     * Moves each shape to its start y plus distToMove, clamped, then fades the rest. For example,
     * start y 200, height 40 and distToMove -120 give y 80 and a ratio of (80-20)/200 = 0.3.
     */
    private fun moveShapes(
        selectedShapes: List<MarkerShape?>,
        distToMove: Float,
    ) {
        selectedShapes.forEach {
            it ?: return@forEach
            val initialY = intialBubbleValue[it.data] ?: it.y
            val newY = initialY + distToMove

            // Keeps y no smaller than half the bound height, so a bubble pushed past the top stops
            // there.
            if (newY >= it.boundSize.height / 2) {
                it.y = newY
            } else {
                it.y = it.boundSize.height / 2
            }
            // Clamped to 0..1; at the clamp the ratio is 0, so the other bubbles become fully
            // transparent.
            var radiusRatio = ((it.y - it.boundSize.height / 2) / initialY)
            if (radiusRatio > 1) {
                radiusRatio = 1f
            } else if (radiusRatio < 0) {
                radiusRatio = 0f
            }
            // Each call recomputes alphas for all bubbles, so the last shape's ratio decides the
            // final alphas.
            changeRadius(radiusRatio)
        }
    }

    /**
     * Records each shape's current y keyed by its entry, after clearing old values; shapes that
     * are null or have no Entry data are skipped.
     */
    private fun prepareInitialValues(selectedShapes: List<MarkerShape?>) {
        intialBubbleValue.clear()
        selectedShapes.forEach {
            it ?: return@forEach
            val entry = it.data as? Entry

            entry ?: return@forEach
            intialBubbleValue[entry] = it.y
        }
    }

    private fun prepareIntialBoundValue() {
        intialBoundValue.clear()
        val plotObject = this.chartBase?.plotObjects?.get(ZChart.ChartType.BUBBLE)
        (plotObject as? BubblePlotObject)?.bubbleSeries?.shapeList?.forEach {
            if (it is MarkerShape) {
                val entry = (it.data as? Entry) ?: return@forEach
                intialBoundValue[entry] = it.boundSize.width
            }
        }
    }

    /**
     * Dispatches on the scroll recognizer's state; other recognizer types give a null state and
     * hit the empty branch.
     */
    override fun execute(
        me: MotionEvent?,
        shape: IShape?,
        chart: ZChart?,
        eventRecognizer: EventRecognizer?,
    ) {
        scrollEventRecognizer = eventRecognizer as? ScrollEventRecognizer

        when (scrollEventRecognizer?.state) {
            GestureState.BEGIN -> {
                startX = 0.0f
                startY = 0.0f
                xDist = 0f
                yDist = 0f
                distMoved = 0f
                chart?.highlightShapes?.clear()
                drillDelegate?.removeLine()
                // Halts any running fling before a new gesture takes over.
                chart?.stopScroll()
                panType = PanType.NONE
                selectedEntries.clear()
                selectedXEntries.clear()
                selectedXShapes.clear()
                selectedShapes.clear()
                selectedShape = null
                selectedEntry = null
                // Caches the chart for use by the helpers and animations, replacing it when a
                // different chart sends the gesture.
                if (chartBase == null || chartBase !== chart) {
                    chartBase = chart
                }
                // A previously selected entry's bubble wins over the touched shape, so the drag
                // acts on the current selection.
                selectedShape = if (chartBase?.lastSelectedEntries != null) {
                    chartBase?.getShapeForObject(chartBase?.lastSelectedEntries?.firstOrNull()) as? MarkerShape
                } else {
                    shape as? MarkerShape
                }
                startX = me?.x ?: 0f
                startY = me?.y ?: 0f

                intialBubbleValue.clear()

                prepareIntialBoundValue()

                // Alphas come from the selected bubble's data set; if it has no bubble option, the
                // previous gesture's values stay.
                val dataSet = chartBase?.data?.getDataSetForEntry(selectedShape?.data as? Entry)
                val bubbleDataSetOption = dataSet?.dataSetOption as? BubbleDataSetOption
                if (bubbleDataSetOption != null) {
                    fillAlpha = bubbleDataSetOption.shapeProperties.fillAlpha
                    strokeAlpha = bubbleDataSetOption.shapeProperties.strokeAlpha
                }
            }

            GestureState.UPDATE -> {
                // Direction is decided only once, from the total movement between BEGIN and the
                // first update.
                if (panType == PanType.NONE) {
                    xDist = abs(startX - (me?.x ?: 0f))
                    yDist = abs(startY - (me?.y ?: 0f))
                    panType = getPanType(xDist, yDist)

                    if (panType == PanType.Y_AXIS) {
                        selectedEntry = selectedShape?.data as? Entry
                        if (selectedEntry != null) {
                            selectedEntries.add(selectedEntry!!)

                            // Filled only when the selected shape carries an Entry; otherwise both
                            // lists stay empty and END falls through to the base handler.
                            selectedXEntries = getEntriesForSelectedXValue(chartBase, selectedEntry!!)
                        }
                        selectedEntries.forEach {
                            selectedShapes.add(chartBase?.getShapeForObject(it) as? MarkerShape)
                        }
                        selectedXEntries.forEach {
                            selectedXShapes.add(chartBase?.getShapeForObject(it) as? MarkerShape)
                        }

                        /**
                         * Prepare the initial value for each bubble to map for [yValue/initialValue] once
                         */
                        prepareInitialValues(selectedXShapes)
                    }
                }

                if (panType == PanType.X_AXIS) {
                    if (chart != null) {
                        // Panning sideways away from a selection clears it and restores normal
                        // bubble styling.
                        if (chart.lastSelectedEntries != null && shape != null) {
                            chart.highlightShapes.clear()
                            chart.selectEntry(null)
                            chart.selectDataSet(null)
                            colorAllShapes(chartBase)
                        }
                    }
                    // With no selection and the viewport zoomed on either axis, the base handler
                    // scrolls the view; the return skips the redraw below.
                    if (chart?.lastSelectedEntries == null && (chart?.viewPortHandler?.scaleX != 1f || (chart?.viewPortHandler?.scaleY ?: 0f) != 1f)) {
                        super.execute(me, shape, chart, eventRecognizer)
                        return
                    }
                    chartBase?.invalidate()
                } else {
                    if (selectedShape != null) {
                        // Each update adds three times the recognizer's vertical distance, so
                        // bubbles travel faster than the finger.
                        distMoved += (scrollEventRecognizer?.distanceY ?: 0f) * 3
                        // The branch can switch on every update as the sign changes, moving either
                        // the one bubble or the whole same-x column.
                        if (distMoved < 0) {
                            // possible drill down
                            selectedShapes = arrayListOf(selectedShape)
                            selectedEntries = arrayListOf(selectedEntry) as ArrayList<Entry>
                        } else {
                            // possible x filter
                            selectedShapes = selectedXShapes
                            selectedEntries = selectedXEntries
                        }
                        moveShapes(selectedShapes, distMoved)
                        chartBase?.invalidate()
                    }
                }
            }

            GestureState.END -> {
                chart?.highlightShapes?.clear()
                chart?.selectEntry(null)
                chart?.selectDataSet(null)
                // Only a vertical pan that actually picked bubbles is handled here; every other
                // END goes to the base handler.
                if (panType == PanType.Y_AXIS && selectedEntries.size != 0 && selectedShapes.size != 0) {
                    // A positive total means a filter attempt; zero or negative means a drill
                    // attempt.
                    if (distMoved > 0) {
                        /*
                        Filter Part
                         */
                        filterShapes()
                    } else {
                        if (chart != null) {
                            val entry = selectedEntries.firstOrNull()
                            var radiusRatio: Float
                            if (entry != null) {
                                val shape = (chart.getShapeForObject(entry) as? MarkerShape)
                                if (shape != null) {
                                    // Recomputes the ratio used during dragging. For example,
                                    // start y 200, height 40 and final y 70 give 0.25, which is
                                    // below 0.3 and so drills.
                                    val initialY = intialBubbleValue[shape.data]
                                    radiusRatio = if (initialY != null) {
                                        (shape.y - shape.boundSize.height / 2) / initialY
                                    } else {
                                        0f
                                    }
                                    if (radiusRatio > 1) {
                                        radiusRatio = 1f
                                    } else if (radiusRatio < 0) {
                                        radiusRatio = 0f
                                    }

                                    if (radiusRatio < 0.3f) {
                                        // The return skips the reset of distMoved and
                                        // selectedShape and the redraw below.
                                        drillDelegate?.drillPerformed(chart, entry)
                                        return
                                    }
                                }
                            }
                        }
                        // No drill: restore the full alphas and animate the bubbles back to their
                        // start.
                        changeRadius(1f)
                        drillShapes()

                        /*
                         Drill Part
                         */
                    }
                } else {
                    super.execute(me, shape, chart, eventRecognizer)
                }
                distMoved = 0f
                selectedShape = null
                chart?.invalidate()
            }
            else -> { }
        }
    }

    /**
     * Either returns the bubbles to their start, or drops them off the plot and then removes their
     * entries from the chart.
     */
    private fun filterShapes() {
        // The drag must reach 30% of the content height. For example, a height of 600 needs
        // distMoved of at least 180, and a filter must be possible.
        if (distMoved < 0.3f * (chartBase?.contentRect?.height() ?: 0f) || !isFilterPossible()) {
            val animatorSet = AnimatorSet()
            selectedShapes.forEach {
                it ?: return@forEach

                val newY = intialBubbleValue[it.data] ?: return@forEach
                animatorSet.play(ObjectAnimator.ofFloat(it, "y", it.y, newY))
            }
            animatorSet.duration = 500
            // Redraw on every frame and re-enable touch once the shapes are back in place
            (animatorSet.childAnimations.firstOrNull() as? ValueAnimator)?.addUpdateListener { value ->
                chartBase?.invalidate()
                if (value.animatedFraction == 1f) {
                    chartBase?.isTouchEnabled = true
                    chartBase?.plotAffected()
                }
            }

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                }

                override fun onAnimationEnd(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {}

                override fun onAnimationCancel(p0: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationRepeat(p0: Animator) {}
            })

            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
            animatorSet.start()
        } else {
            // Touch stays off until the drop finishes; onAnimationEnd turns it back on.
            chartBase?.isTouchEnabled = false
            val animatorSet = AnimatorSet()
            selectedShapes.forEach {
                it ?: return@forEach

                val initialY = it.y

                // Each bubble moves down by the content rect's bottom, from wherever it was
                // released.
                val newY = it.y + (chartBase?.contentRect?.bottom ?: 0f)

                animatorSet.play(ObjectAnimator.ofFloat(it, "y", initialY, newY))
            }
            animatorSet.duration = 500
            // Redraw on every frame while the filtered shapes move out
            (animatorSet.childAnimations.firstOrNull() as? ValueAnimator)?.addUpdateListener {
                chartBase?.invalidate()
            }

            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    chartBase?.isTouchEnabled = true
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = true
                    // Several entries go through removeEntries and a single one through
                    // removeEntry, both passed 500.
                    if (selectedEntries.size > 1) {
                        chartBase?.removeEntries(selectedEntries, 500)
                    } else {
                        val entry = selectedEntries.firstOrNull()
                        if (entry != null) {
                            chartBase?.removeEntry(entry, 500)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    (chartBase?.data?.userData as? ChartUserData)?.animationInProgress = false
                }
            })
            animatorSet.start()
        }
    }

    /**
     * NONE holds until the first update picks a direction; on a rotated chart the names follow the
     * swapped axes from getPanType.
     */
    enum class PanType {
        Y_AXIS, X_AXIS, NONE
    }
}
