/*
 * Implements a two-thumb range selector as a RelativeLayout that hosts one tracker view and two
 * thumb views, and draws numeric labels itself. Assigning values picks a mode. In linear mode the
 * bounds come from the first and last entries. In categorical mode entry i occupies the unit span
 * from i to i+1, and the bounds are 0 and the entry count. The public update methods take pixel
 * moves, convert them to value deltas, clamp value1 and value2 into the bounds, reposition the
 * thumbs and notify the configured listener. The children are only sized and placed at the first
 * pre-draw with a non-zero measured size, so pixel conversions see a tracker length of 0 before
 * then.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.zoho.charts.model.property.Range
import com.zoho.charts.plot.ShapeGenerator.TextShapeGenerator
import com.zoho.charts.plot.utils.MPPointF
import com.zoho.charts.plot.utils.Utils
import kotlin.math.abs

class RangeSlider : RelativeLayout {

    /**
     * Created in init and parented by addComponentsToRelativeLayout; moves of thumbView1 are
     * applied to value1 and those of any other view to value2, regardless of which is lower.
     */
    private var thumbView1: ThumbView? = null
    private var thumbView2: ThumbView? = null
    private var trackerView: TrackerView? = null
    /**
     * Setting the list first re-derives isLinear, whose own setter already recomputes the bounds,
     * then recomputes them again; for a non-empty list both values end up reset to the full range.
     */
    public var values: List<Any>? = null
        set(value) {
            field = value
            updateLinearBasedOnData()
            updateMinMax()
        }
    /**
     * Assigning this recomputes minValue and maxValue from the current values and resets the
     * selection; with a null or empty list only the flag changes.
     */
    public var isLinear: Boolean = true
        set(value) {
            field = value
            updateMinMax()
        }
    /**
     * Read by every layout, position and label computation; replacing it through
     * setRangeSliderConfig does not rebuild the child views.
     */
    internal var rangeSliderConfig = RangeSliderConfig()
    /**
     * value1 and value2 are the two thumb values with no ordering between them; getLowerValue and
     * getUpperValue sort them on each call. Assigning only stores the number, and the thumbs move
     * on the next updateThumbViews.
     */
    public var value1: Double = 0.0
        get() = field
        set(value) {
            field = value
        }
    public var value2: Double = 0.0
        get() = field
        set(value) {
            field = value
        }
    public var colors: IntArray = intArrayOf()
        get() = field
        set(value) {
            field = value
        }
    /**
     * Bounds used both to clamp the values and as the ends of the pixel mapping; in categorical
     * mode maxValue equals the entry count, one past the last index.
     */
    public var minValue: Double = 0.0
        get() = field
        set(value) {
            field = value
        }
    public var maxValue: Double = 0.0
        get() = field
        set(value) {
            field = value
        }
    /**
     * Reused as the result of every getSelectedRange call and handed to the listener, so a list
     * obtained earlier is refilled in place by later calls.
     */
    private val selectedObjects = mutableListOf<Any?>()
    /**
     * One paint shared by all labels, reset and reconfigured for each one in drawLabels.
     */
    private val dummyLabelPaint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Refills and returns the shared selectedObjects list rather than a new one.
     */
    public fun getSelectedRange(): List<Any?> {
        getSelectedRange(selectedObjects)
        return selectedObjects
    }

    /**
     * Rebuilds the children for the current size: the tracker gets trackerLengthPercent of the
     * main axis and is centred, and each thumb is placed by its leading margin so its centre sits
     * on one tracker end. Example: width 1000 and percent 0.8 give a tracker of 800, startPosition
     * 100, thumb 1 centred at 100 and thumb 2 at 900.
     */
    private fun addComponentsToRelativeLayout() {
        // addView below fails for a child that still has a parent, so all children are detached
        // first; this also lets init run again.
        this.removeAllViews()
        // Orientation follows the aspect ratio unless isVerticalForced is set, in which case the
        // stored isVertical is kept.
        if (!rangeSliderConfig.isVerticalForced) {
            rangeSliderConfig.isVertical = this.height > this.width
        }
        var rangeSliderLength: Int
        if (rangeSliderConfig.isVertical) {
            rangeSliderLength = this.height
        } else {
            rangeSliderLength = this.width
        }
        // Half the space the tracker leaves free, which is the tracker's offset from the leading
        // edge; it equals trackerStartPoint once the params are assigned.
        val startPosition =
            (rangeSliderLength - (rangeSliderLength * rangeSliderConfig.trackerLengthPercent).toInt()) / 2

        var trackerLayoutParam = RelativeLayout.LayoutParams(
            (rangeSliderConfig.trackerLengthPercent * rangeSliderLength).toInt(),
            Utils.convertDpToPixel(rangeSliderConfig.trackerHeightDP).toInt()
        )
        trackerLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)

        var thumbViewLayoutParam1 =
            RelativeLayout.LayoutParams(thumbWidthInPixels, thumbHeightInPixels)
        // Subtracting half the thumb width centres the thumb on the tracker start; only the
        // main-axis margin is set, and the cross axis is centred by the rule.
        thumbViewLayoutParam1.setMargins(startPosition - (thumbWidthInPixels / 2), 0, 0, 0)
        thumbViewLayoutParam1.addRule(RelativeLayout.CENTER_VERTICAL)

        var thumbViewLayoutParam2 =
            RelativeLayout.LayoutParams(thumbWidthInPixels, thumbHeightInPixels)
        thumbViewLayoutParam2.setMargins(
            (startPosition) + trackerLayoutParam.width - (thumbWidthInPixels / 2),
            0,
            0,
            0
        )
        thumbViewLayoutParam2.addRule(RelativeLayout.CENTER_VERTICAL)

        // Vertical mode rebuilds the same params with width and height swapped, so
        // thumbWidthInPixels then lies along the vertical tracker and is still the size halved for
        // centring.
        if (rangeSliderConfig.isVertical) {
            trackerLayoutParam = RelativeLayout.LayoutParams(
                Utils.convertDpToPixel(rangeSliderConfig.trackerHeightDP).toInt(),
                (rangeSliderConfig.trackerLengthPercent * rangeSliderLength).toInt()
            )
            trackerLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)

            thumbViewLayoutParam1 =
                RelativeLayout.LayoutParams(thumbHeightInPixels, thumbWidthInPixels)
            thumbViewLayoutParam1.setMargins(0, startPosition - (thumbWidthInPixels / 2), 0, 0)
            thumbViewLayoutParam1.addRule(RelativeLayout.CENTER_HORIZONTAL)

            thumbViewLayoutParam2 =
                RelativeLayout.LayoutParams(thumbHeightInPixels, thumbWidthInPixels)
            thumbViewLayoutParam2.setMargins(
                0,
                (startPosition) + trackerLayoutParam.height - (thumbWidthInPixels / 2),
                0,
                0
            )
            thumbViewLayoutParam2.addRule(RelativeLayout.CENTER_HORIZONTAL)
        }

        trackerView?.layoutParams = trackerLayoutParam
        thumbView1?.layoutParams = thumbViewLayoutParam1
        thumbView2?.layoutParams = thumbViewLayoutParam2

        this.addView(trackerView)
        this.addView(thumbView1)
        this.addView(thumbView2)

        // Moves the thumbs from the tracker ends to the positions of value1 and value2; this needs
        // the tracker params assigned above, because trackerLength reads them.
        updateThumbViews()
    }

    /**
     * Defers addComponentsToRelativeLayout until a pre-draw in which the layout has a positive
     * measured size, then unregisters, so each init call lays out the children once.
     */
    private fun addViewInParentOnLayout(relativeLayout: RelativeLayout) {
        val viewTreeObserver = relativeLayout.getViewTreeObserver()
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val height = relativeLayout.getMeasuredHeight()
                val width = relativeLayout.getMeasuredWidth()

                // Lay out the children once the view has been measured
                if (height > 0 && width > 0) {
                    relativeLayout.getViewTreeObserver().removeOnPreDrawListener(this)

                    addComponentsToRelativeLayout()
                }
                // Returning true lets the current draw pass proceed.
                return true
            }
        })
    }

    /**
     * Clamps into [min, max]; the max check runs last, so if min exceeds max the result is max.
     * Example: bounds 0 to 5 turn -1.2 into 0 and 7 into 5.
     */
    private fun boundValue(value: Double, min: Double, max: Double): Double {
        var boundedValue = value;
        if (value < min)
            boundedValue = min;
        if (boundedValue > max)
            boundedValue = max

        return boundedValue;
    }

    /**
     * Draws labels in linear mode only, either one per entry or just minValue and maxValue when
     * isShowMinMaxLabels is set. Each label sits at its value's pixel position along the tracker,
     * offset past the tracker's thickness on the cross axis.
     */
    private fun drawLabels(canvas: Canvas) {
        if (!isLinear) {
            return
        }
        val objectList = mutableListOf<Any>();
        values?.let {
            objectList.addAll(it)
        }
        if ((values?.size ?: 0) > 0) {
            values?.let {
                // A list of Range objects is labelled as from-to text, and any entry that is not a
                // Range is skipped.
                if (it.firstOrNull() is Range) {
                    objectList.clear()
                    for (value in it) {
                        if (value !is Range) {
                            continue
                        }
                        objectList.add("${value.from}-${value.to}")
                    }
                }
            }
        }

        if (rangeSliderConfig.isShowMinMaxLabels && isLinear) {
            // Min/max mode discards the entry labels and draws only the two bounds.
            objectList.clear()
            objectList.add(minValue)
            objectList.add(maxValue)
        }
        for (i in 0 until objectList.size) {
            // Each label is positioned by its entry's text parsed as a number; text that does not
            // parse is treated as 0.0.
            val value = if (isLinear) ("${objectList[i]}".toDoubleOrNull() ?: 0.0) else (i + 0.5f).toDouble()
            // getThumbPosition is relative to the tracker start, so adding trackerStartPoint gives
            // a coordinate in this view.
            val position = getThumbPosition(value) +
                    trackerStartPoint
            val text = rangeSliderConfig.rangeSliderLabelFormatter?.format(objectList[i], i, this)
            val rangeSliderLength: Int
            // otherLength ends up as the cross-axis coordinate of the label. Horizontal: height
            // 100 and thickness 10 give (100-10)/2+10 = 55, the tracker's bottom edge. Vertical:
            // width 100 gives 45, the tracker's left edge.
            var otherLength: Int = Utils.convertDpToPixel(rangeSliderConfig.trackerHeightDP).toInt()
            if (rangeSliderConfig.isVertical) {
                rangeSliderLength = width - otherLength
            } else {
                rangeSliderLength = (height - otherLength)
            }
            otherLength = if (rangeSliderConfig.isVertical) {
                rangeSliderLength / 2
            } else {
                (rangeSliderLength / 2) + otherLength
            }
            val anchor = MPPointF(0.0f, 0.0f)
            if (rangeSliderConfig.isVertical) {
                when {
                    i == 0 -> {
                        anchor.x = 1.0f
                        anchor.y = 0.0f
                    }
                    // A label equal to maxValue gets the end anchor even when it is not the last
                    // one in the list.
                    i == objectList.size - 1 || value == maxValue -> {
                        anchor.x = 1.0f
                        anchor.y = 1.0f
                    }
                    else -> {
                        anchor.x = 1.0f
                        anchor.y = 0.5f
                    }
                }
            } else {
                when {
                    i == 0 -> {
                        anchor.x = 0.0f
                        anchor.y = 0.0f
                    }
                    i == objectList.size - 1 || value == maxValue -> {
                        anchor.x = 1.0f
                        anchor.y = 0.0f
                    }
                    else -> {
                        anchor.x = 0.5f
                        anchor.y = 0.0f
                    }
                }
            }

            if (!isLinear) {
                if (rangeSliderConfig.isVertical) {
                    anchor.x = 1.0f
                    anchor.y = 0.5f
                } else {
                    anchor.x = 0.5f
                    anchor.y = 0.0f
                }
            }
            // Resetting before each label keeps settings from an earlier iteration from carrying
            // over.
            dummyLabelPaint.reset()
            dummyLabelPaint.typeface = rangeSliderConfig.labelFont
            dummyLabelPaint.textSize = Utils.convertDpToPixel(rangeSliderConfig.labelSizeInDP)
            dummyLabelPaint.color = rangeSliderConfig.labelColor
            val baseShape = TextShapeGenerator.generateShapeForTextAt(
                text,
                if (rangeSliderConfig.isVertical) otherLength.toFloat() else position.toFloat(),
                if (rangeSliderConfig.isVertical) position.toFloat() else otherLength.toFloat(),
                anchor,
                if (rangeSliderConfig.isVertical) 90f else 0f,
                Float.MAX_VALUE,
                dummyLabelPaint
            )
            baseShape.draw(canvas, dummyLabelPaint)
        }

    }

    /**
     * Linear mode yields [lower, upper] as numbers. Categorical mode yields the entries whose
     * spans the selection covers: lower 1.2 and upper 2.7 give start 1 and end ceil(2.7)-1 = 2, so
     * entries 1 and 2. Indices are clamped to 0 through size-1, and equal whole-number ends such
     * as 2 and 2 yield an empty list.
     */
    private fun getSelectedRange(objects: MutableList<Any?>) {
        objects.clear()
        if (isLinear) {
            objects.add(getLowerValue())
            objects.add(getUpperValue())
            return
        }
        val start = kotlin.math.floor(getLowerValue()).toInt()
        val end = kotlin.math.ceil(getUpperValue()).toInt() - 1
        val startIndex = if (start < minValue.toInt()) minValue.toInt() else start
        val endIndex = if (end >= maxValue.toInt()) maxValue.toInt() - 1 else end
        if (startIndex <= endIndex) {
            for (i in startIndex..endIndex) {
                objects.add(values?.getOrNull(i))
            }
        }
    }

    /**
     * Maps a value to a pixel offset from the tracker start, truncated to Int. Example: bounds 0
     * to 10 and trackerLength 500 put 4.0 at 200.
     */
    public fun getThumbPosition(value: Double): Int {
        return ((value - minValue) * trackerLength / (maxValue - minValue)).toInt()
    }

    /**
     * Leading offset of the centred tracker inside this view, computed from the tracker's current
     * layout params.
     */
    private val trackerStartPoint: Int
        get() {
            val measure = trackerLength
            val totalMeasure = if (rangeSliderConfig.isVertical) height else width
            return (totalMeasure - measure) / 2
        }

    public val thumbHeightInPixels: Int
        get() {
            return Utils.convertDpToPixel(rangeSliderConfig.thumbHeightDP).toInt()
        }

    public fun getRangeSliderConfig(): RangeSliderConfig {
        return rangeSliderConfig
    }

    /**
     * Only stores the config; the thumbs already received the thumb renderer in init, and the
     * layout is not rebuilt here.
     */
    public fun setRangeSliderConfig(rangeSliderConfig: RangeSliderConfig) {
        this.rangeSliderConfig = rangeSliderConfig
    }

    public val thumbWidthInPixels: Int
        get() {
            return Utils.convertDpToPixel(rangeSliderConfig.thumbWidthDP).toInt()
        }

    /**
     * Creates fresh tracker and thumb views with their touch listeners and schedules their layout.
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the labels
     * are drawn there.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        this.setWillNotDraw(false)

        trackerView = TrackerView(this, this.context)
        trackerView?.setOnTouchListener(TrackerViewActionListener(this))

        thumbView1 =
            ThumbView(this, rangeSliderConfig.customThumbRenderer, this.context)
        thumbView1?.setOnTouchListener(ThumbViewActionListener(this))

        thumbView2 =
            ThumbView(this, rangeSliderConfig.customThumbRenderer, this.context)
        thumbView2?.setOnTouchListener(ThumbViewActionListener(this))

        this.addViewInParentOnLayout(this)
    }

    /**
     * Running init again creates new child views that read the current config's
     * customThumbRenderer; the old children are removed when the new layout pass runs.
     */
    public fun initializeView() {
        init()
    }

    /**
     * Writes to whichever of value1 or value2 currently holds the lower value. On a tie value1 is
     * chosen, and replaceUpperValue also picks value1 on a tie.
     */
    private fun replaceLowerValue(value: Double) {
        if (getLowerValue() == value1) {
            replaceValue1(value)
        } else {
            replaceValue2(value)
        }
    }

    private fun replaceUpperValue(value: Double) {
        if (getUpperValue() == value1) {
            replaceValue1(value)
        } else {
            replaceValue2(value)
        }
    }

    /**
     * Clamps into the current bounds before storing.
     */
    private fun replaceValue1(value: Double) {
        value1 = boundValue(value, minValue, maxValue)
    }

    private fun replaceValue2(value: Double) {
        value2 = boundValue(value, minValue, maxValue)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLabels(canvas)
    }

    /**
     * Only a Double or Float first entry selects linear mode, so a list of Int is categorical; a
     * null or empty list keeps the previous mode. Assigning isLinear also recomputes the bounds.
     */
    private fun updateLinearBasedOnData() {
        if (values?.isEmpty() == false) {
            val value = values?.getOrNull(0)
            isLinear = value is Double || value is Float
        }

    }

    private fun updateLowerValueWithDiff(diff: Double) {
        if (getLowerValue() == value1) {
            updateValue1WithDiff(diff)
        } else {
            updateValue2WithDiff(diff)
        }
    }

    /**
     * Linear bounds come from the text of the first and last entries parsed as numbers; an entry
     * that does not parse leaves that bound unchanged. Categorical bounds are 0 and the entry
     * count, e.g. 5 entries give 0 to 5. Both modes reset the selection to the full range.
     */
    private fun updateMinMax() {
        if (values.isNullOrEmpty()) {
            return
        }
        if (isLinear) {
            values?.let {
                val first = it.firstOrNull()
                first?.toString()?.toDoubleOrNull()?.let { parsed -> minValue = parsed }
                val last = it.lastOrNull()
                last?.toString()?.toDoubleOrNull()?.let { parsed -> maxValue = parsed }
            }
            value1 = minValue
            value2 = maxValue
        } else {
            minValue = 0.0
            maxValue = (values?.size ?: 0).toDouble()
            value1 = minValue
            value2 = maxValue
        }
    }

    /**
     * Sets only the leading margin so the thumb's centre lands at trackerStartPoint plus position;
     * assigning layoutParams again requests the relayout that applies it.
     */
    private fun updateThumbViewPosition(view: View?, position: Int) {
        val trackerStartPoint = this.trackerStartPoint
        val layoutParams = view?.layoutParams as? RelativeLayout.LayoutParams ?: return
        if (rangeSliderConfig.isVertical) {
            layoutParams.setMargins(
                0,
                (trackerStartPoint + position) - (thumbWidthInPixels / 2),
                0,
                0
            )
        } else {
            layoutParams.setMargins(
                trackerStartPoint + position - (thumbWidthInPixels / 2),
                0,
                0,
                0
            )
        }
        view?.layoutParams = layoutParams
    }

    /**
     * Treats newPosition as a pixel delta for one thumb and scales it to value units: a range of
     * 10 over a 500 px tracker turns 50 px into 1.0. The value is then clamped, the thumbs are
     * repositioned and the listener is notified.
     */
    public fun updateFromThumbView(view: View, newPosition: Int) {
        val trackerLength: Int = this.trackerLength
        val diffValue: Double = (maxValue - minValue) * newPosition / trackerLength
        if (view == thumbView1) {
            updateValue1WithDiff(diffValue)
        } else {
            updateValue2WithDiff(diffValue)
        }
        updateThumbViews()
        callListener()
    }

    /**
     * Shifts the whole selection by a pixel delta while trying to keep its width. If the lower end
     * would pass minValue, the upper end moves only as far as the lower end did: lower 2, upper 5,
     * diff -3 and bounds 0 to 10 give lower 0 and upper 3. At maxValue it mirrors this: lower 6,
     * upper 9 and diff 3 give upper 10 and lower 7.
     */
    public fun updateFromTrackerView(diffLocation: Int) {
        val trackerLength: Int = this.trackerLength
        val diff = (maxValue - minValue) * diffLocation / trackerLength
        val oldLowerValue = getLowerValue()
        val oldUpperValue = getUpperValue()
        // With both ends equal, lower and upper would both resolve to value1, so each value is
        // moved directly.
        if (oldLowerValue == oldUpperValue) {
            updateValue1WithDiff(diff)
            updateValue2WithDiff(diff)
        } else if (diff < 0) {
            val newLowerValue = diff + oldLowerValue
            val newDiff = boundValue(newLowerValue, minValue, maxValue)
            updateLowerValueWithDiff(diff)
            // newDiff holds the clamped lower value, so -(oldLowerValue - newDiff) is how far the
            // lower end actually moved.
            if (newLowerValue < minValue) {
                updateUpperValueWithDiff(-(oldLowerValue - newDiff))
            } else {
                updateUpperValueWithDiff(diff)
            }
        } else {
            val newUpperValue = oldUpperValue + diff
            val newDiff = boundValue(newUpperValue, oldLowerValue, maxValue)
            updateUpperValueWithDiff(diff)
            if (newUpperValue > maxValue) {
                updateLowerValueWithDiff(newDiff - oldUpperValue)
            } else {
                updateLowerValueWithDiff(diff)
            }
        }
        updateThumbViews()
        callListener()
    }

    /**
     * Handles a tap at newPosition: both values shift toward the tapped value, the lower one's
     * shift floored and the upper one's ceiled. Example with 5 entries, a 500 px tracker and the
     * full range selected: tapping 230 gives shifts 2.3 and -2.7, rounded to 2 and -2, which
     * selects span 2 to 3. Tapping inside that span again rounds both shifts to 0 and restores the
     * full range.
     */
    public fun updateThumbViewFromTracker(newPosition: Int) {
        val currentThumb1Center = getThumbPosition(value1)
        val currentThumb2Center = getThumbPosition(value2)
        val trackerLength = this.trackerLength
        var value1Updation =
            (maxValue - minValue) * (newPosition - currentThumb1Center) / trackerLength
        var value2Updation =
            (maxValue - minValue) * (newPosition - currentThumb2Center) / trackerLength
        if (value1 == getLowerValue()) {
            value1Updation = kotlin.math.floor(value1Updation)
            value2Updation = kotlin.math.ceil(value2Updation)
        } else {
            value1Updation = kotlin.math.ceil(value1Updation)
            value2Updation = kotlin.math.floor(value2Updation)
        }

        if ((abs(value1Updation) == 0.0) &&
            (abs(value2Updation) == 0.0)
        ) {
            replaceLowerValue(minValue)
            replaceUpperValue(maxValue)
        } else {
            updateValue1WithDiff(value1Updation)
            updateValue2WithDiff(value2Updation)
        }
        updateThumbViews()
        callListener()
    }

    /**
     * value1 wins ties, so both getters return the same number, and callers that compare against
     * value1 treat it as both ends.
     */
    public fun getLowerValue(): Double {
        return if ((value1 <= value2)) value1 else value2
    }

    public fun getUpperValue(): Double {
        return if ((value2 >= value1)) value2 else value1
    }

    private fun updateUpperValueWithDiff(diff: Double) {
        if (getUpperValue() == value1) {
            updateValue1WithDiff(diff)
        } else {
            updateValue2WithDiff(diff)
        }
    }

    /**
     * Adds the delta, then clamps; a drag past a bound leaves the value on that bound, so the next
     * drag starts from there.
     */
    private fun updateValue1WithDiff(diff: Double) {
        value1 += diff;
        replaceValue1(value1);
    }

    private fun updateValue2WithDiff(diff: Double) {
        value2 += diff;
        replaceValue2(value2);
    }

    /**
     * Tracker size along its main axis, taken from its layout params; it is 0 until
     * addComponentsToRelativeLayout has run.
     */
    public val trackerLength: Int
        get() {
            var measure = 0
            if (trackerView?.layoutParams != null) {
                measure = if (rangeSliderConfig.isVertical) {
                    trackerView?.layoutParams?.height ?: 0
                } else {
                    trackerView?.layoutParams?.width ?: 0
                }
            }
            return measure
        }

    /**
     * Repositions both thumbs from the current values and redraws the tracker.
     */
    private fun updateThumbViews() {
        val thumb1Center = getThumbPosition(value1)
        val thumb2Center = getThumbPosition(value2)
        updateThumbViewPosition(thumbView1, thumb1Center)
        updateThumbViewPosition(thumbView2, thumb2Center)
        trackerView?.invalidate()
    }

    /**
     * In categorical mode, snaps a released thumb to the nearest span boundary and animates it
     * there over 500 ms. A lower thumb rounds .5 down and an upper thumb rounds .5 up, so ties
     * widen the selection: lower 2.5 goes to 2 and upper 2.5 goes to 3. The clamped target is
     * stored and read back as endValue, then each frame rewrites the released thumb's value, and
     * the listener fires when the animation ends.
     */
    public fun animateThumbOnEnd(view: View) {
        if (isLinear) {
            return
        }
        val lowerValue = getLowerValue()
        var upperValue = getUpperValue();

        // Uses the released thumb's own value to decide whether it is the lower end; on a tie
        // either thumb counts as lower.
        val isLower = if (view == thumbView1) value1 == lowerValue else value2 == lowerValue

        // The animation starts from the current value of the released thumb
        if (isLower) {
            upperValue = lowerValue;
        }

        var endValue: Double
        if (isLower) {
            val floor = kotlin.math.floor(upperValue)
            endValue = if (upperValue - floor > 0.5) kotlin.math.ceil(upperValue) else floor
            replaceLowerValue(endValue)
            endValue = getLowerValue()
        } else {
            val ceil = kotlin.math.ceil(upperValue)
            endValue = if (ceil - upperValue > 0.5) kotlin.math.floor(upperValue) else ceil
            replaceUpperValue(endValue)
            endValue = getUpperValue()
        }

        val animator = ValueAnimator.ofFloat(upperValue.toFloat(), endValue.toFloat())
        animator.addUpdateListener { animation ->
            val newValue = animation.animatedValue.toString().toDoubleOrNull()
            newValue?.let {
                if (view == thumbView1) {
                    value1 = it
                } else {
                    value2 = it
                }
                updateThumbViews()
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                callListener()
            }
        })
        animator.setDuration(500);
        animator.start();
    }

    /**
     * In categorical mode, snaps both ends using the same rounding as animateThumbOnEnd and
     * animates them together over 500 ms, then notifies the listener.
     */
    public fun animateBothThumbOnEnd() {
        if (isLinear) {
            return
        }
        val lowerValue = getLowerValue()
        val upperValue = getUpperValue();

        // These flags record which variable holds the upper value; on a tie value2 counts as
        // upper, so the two value animators never write the same variable.
        val value1Bool = value1 > value2;
        val value2Bool = upperValue == value2;

        val floor = kotlin.math.floor(lowerValue);
        val newLowerValue = if (lowerValue - floor > 0.5) {
            kotlin.math.ceil(lowerValue)
        } else {
            floor
        }

        val ceil = kotlin.math.ceil(upperValue);
        val newUpperValue = if (ceil - upperValue > 0.5) kotlin.math.floor(upperValue) else ceil

        // The clamped targets are stored first; the value animators then overwrite both values
        // frame by frame.
        replaceLowerValue(newLowerValue)
        replaceUpperValue(newUpperValue)

        val lowerListener = ValueAnimator.ofFloat(lowerValue.toFloat(), newLowerValue.toFloat())
        lowerListener.addUpdateListener { animation ->
            animation.animatedValue.toString().toDoubleOrNull()?.let {
                if (!value1Bool) {
                    value1 = it
                }
                if (!value2Bool) {
                    value2 = it
                }
            }
        }
        val upperListener = ValueAnimator.ofFloat(upperValue.toFloat(), newUpperValue.toFloat())
        upperListener.addUpdateListener { animation ->
            animation.animatedValue.toString().toDoubleOrNull()?.let {
                if (value1Bool) {
                    value1 = it
                }
                if (value2Bool) {
                    value2 = it
                }
            }
        }
        // This 0-to-1 animator carries no value; it only calls updateThumbViews on each frame,
        // because the two value animators just assign numbers.
        val rangeSliderUpdateListener = ValueAnimator.ofFloat(
            0.0f, 1.0f
        )
        rangeSliderUpdateListener.addUpdateListener {
            updateThumbViews()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(lowerListener, upperListener, rangeSliderUpdateListener)
        animatorSet.setDuration(500);
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                callListener()
            }
        })
        animatorSet.start()
    }

    /**
     * Passes the shared selection list, and makes no call when no listener is configured.
     */
    private fun callListener() {
        if (rangeSliderConfig.rangeSliderActionListener != null) {
            val rangeSelected = getSelectedRange();
            rangeSliderConfig.rangeSliderActionListener?.rangeSelected(rangeSelected);
        }
    }

    /**
     * Receives the selection after each drag, tap or finished snap animation: two numbers in
     * linear mode, the selected entries in categorical mode.
     */
    public interface RangeSliderActionListener {

        fun rangeSelected(values: List<Any?>)

    }


    /**
     * Supplies the text of each label drawn in drawLabels, given the entry (or minValue or
     * maxValue) and its index in the drawn list.
     */
    public interface RangeSliderLabelFormatter {

        fun format(value: Any?, index: Int, rangeSlider: RangeSlider): String;

    }

    /**
     * Custom thumb drawing; the renderer set in the config when init runs is passed to both
     * thumbs.
     */
    public interface IThumbRenderer {

        fun draw(canvas: Canvas, rangeSlider: RangeSlider);

    }

}
