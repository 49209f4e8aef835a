/*
 * Shows a two-thumb range selector over a list of values. The tracker and the two thumbs are
 * created in init, but they are added and laid out only once this view has a nonzero measured
 * size. Each thumb's position is found by mapping value1 or value2 onto the tracker's pixel
 * length. When the first value is a Double or Float, selection is continuous between the first and
 * last values; otherwise each entry owns one unit slot in 0..size, and the animate methods snap to
 * whole slots. The update methods take pixel positions or offsets, turn them into value changes
 * clamped to minValue..maxValue, reposition the thumbs and report selectedRange to the configured
 * listener.
 */
package com.zoho.dashboards.reportView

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

class RangeSlider : RelativeLayout {

    private var thumbView1: ThumbView? = null
    private var thumbView2: ThumbView? = null
    /**
     * value1 always belongs to thumbView1 and value2 to thumbView2, but they are not kept in
     * order. Either one can be the lower end, so the lower and upper helpers pick by comparing
     * them rather than by thumb.
     */
    var value1 = 0.0
    private var trackerView: TrackerView? = null
    var value2 = 0.0
    /**
     * In linear mode these bounds are parsed from the first and last entries; otherwise they are 0
     * and the entry count, so entry i covers the interval [i, i+1].
     */
    var maxValue = 0.0
    var minValue = 0.0

    /**
     * The mode is derived before updateMinMax so the bounds are read the right way. Both steps
     * reset the thumbs to the full range. A null or empty list leaves the mode, bounds and thumb
     * values unchanged.
     */
    var values: List<Any?>? = null
        set(values) {
            field = values
            updateLinearBasedOnData()
            updateMinMax()
        }

    var colors: IntArray = intArrayOf()
    var isLinear: Boolean = true
        set(linear) {
            field = linear
            updateMinMax()
        }


    var rangeSliderConfig: RangeSliderConfig = RangeSliderConfig()
    /**
     * selectedRange refills and returns this same instance on every read, so a list a caller got
     * earlier changes with later reads.
     */
    private var selectedObjects: MutableList<Any?> = ArrayList()
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Decides the orientation unless it is forced, then sizes the tracker to trackerLengthPercent
     * of the main axis and centres it. The thumbs start at the tracker's two ends, and
     * updateThumbViews then moves them to their values. Example: width 1000 and percent 0.8 give
     * an 800 px tracker with a 100 px margin; a 40 px thumb then gets left margins 80 and 880, so
     * each thumb's centre sits on a tracker end. removeAllViews comes first so a repeated call
     * does not add the children twice.
     */
    internal fun addComponentsToRelativeLayout() {
        this.removeAllViews()
        if(!this.rangeSliderConfig.isVerticalForced){
            rangeSliderConfig.isVertical = this.height > this.width
        }
        var totalLength = width
        if (rangeSliderConfig.isVertical) {
            totalLength = height
        }
        // The same offset that getTrackerStartPoint later recomputes from the tracker's layout
        // params.
        val marginStartXpos: Int = (totalLength - (rangeSliderConfig.trackerLengthPercent * totalLength).toInt()) / 2
        var layoutParams = LayoutParams(
            (rangeSliderConfig.trackerLengthPercent * totalLength).toInt(),
            Utils.convertDpToPixel(rangeSliderConfig.trackerHeightDP).toInt()
        )
        layoutParams.addRule(CENTER_IN_PARENT)

        var firstThumbLayoutParams = LayoutParams(getThumbWidthInPixels(), getThumbHeightInPixels())
        firstThumbLayoutParams.setMargins(marginStartXpos - getThumbWidthInPixels() / 2, 0, 0, 0)
        firstThumbLayoutParams.addRule(CENTER_VERTICAL)

        var secondThumbLayoutParams = LayoutParams(getThumbWidthInPixels(), getThumbHeightInPixels())
        secondThumbLayoutParams.setMargins(marginStartXpos + layoutParams.width - getThumbWidthInPixels() / 2, 0, 0, 0)
        secondThumbLayoutParams.addRule(CENTER_VERTICAL)

        // In vertical mode the thumb's width and height are swapped, and the margins move to the
        // top edge so the thumbs travel along the height.
        if (rangeSliderConfig.isVertical) {
            layoutParams = LayoutParams(
                Utils.convertDpToPixel(rangeSliderConfig.trackerHeightDP).toInt(),
                (rangeSliderConfig.trackerLengthPercent * totalLength).toInt()
            )
            layoutParams.addRule(CENTER_IN_PARENT)
            firstThumbLayoutParams = LayoutParams(getThumbHeightInPixels(), getThumbWidthInPixels())
            firstThumbLayoutParams.setMargins(0, marginStartXpos - getThumbWidthInPixels() / 2, 0, 0)
            firstThumbLayoutParams.addRule(CENTER_HORIZONTAL)
            secondThumbLayoutParams = LayoutParams(getThumbHeightInPixels(), getThumbWidthInPixels())
            secondThumbLayoutParams.setMargins(0, marginStartXpos + layoutParams.height - getThumbWidthInPixels() / 2, 0, 0)
            secondThumbLayoutParams.addRule(CENTER_HORIZONTAL)
        }
        trackerView?.layoutParams = layoutParams
        thumbView1?.layoutParams = firstThumbLayoutParams
        thumbView2?.layoutParams = secondThumbLayoutParams
        this.addView(trackerView)
        this.addView(thumbView1)
        this.addView(thumbView2)
        updateThumbViews()
    }

    /**
     * Linear mode yields the two numeric ends, lower first; otherwise it yields the entries whose
     * slots the selection covers.
     */
    val selectedRange: List<Any?>
        get() {
            getSelectedRange(selectedObjects)
            return selectedObjects
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun replaceValue1(value: Double) {
        value1 = boundValue(value, minValue, maxValue)
    }

    private fun replaceValue2(value: Double) {
        value2 = boundValue(value, minValue, maxValue)
    }

    /**
     * When value1 equals value2, both this helper and replaceUpperValue pick value1, so value2 is
     * left as it was.
     */
    private fun replaceLowerValue(value: Double) {
        if (getLowerValue() == this.value1) {
            replaceValue1(value)
        } else {
            replaceValue2(value)
        }
    }

    private fun replaceUpperValue(value: Double) {
        if (getUpperValue() == this.value1) {
            replaceValue1(value)
        } else {
            replaceValue2(value)
        }
    }

    /**
     * On a tie this returns value1, which the replace and update helpers rely on to choose a
     * field.
     */
    fun getLowerValue() = if (value1 <= value2) value1 else value2

    fun getUpperValue() = if (value2 >= value1) value2 else value1

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Waits for the first pre-draw with a positive measured size, lays out the children and
     * removes itself, so this runs once. Returning true lets that frame draw.
     */
    private fun addViewInParentOnLayout(relativeLayout: RelativeLayout) {
        relativeLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                val height = relativeLayout.measuredHeight
                val width = relativeLayout.measuredWidth
                if (height > 0 && width > 0) {
                    relativeLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    addComponentsToRelativeLayout()
                }
                return true
            }
        })
    }

    /**
     * Clamps the value into the bounds, checking the upper bound last. If the lower bound exceeds
     * the upper, the upper one wins: value 5 with bounds 6..3 gives 3.
     */
    private fun boundValue(value: Double, lowerValue: Double, upperValue: Double): Double {
        var value = value
        if (value < lowerValue) value = lowerValue
        if (value > upperValue) {
            value = upperValue
        }
        return value
    }

    private fun callListener() {
        if (rangeSliderConfig.rangeSliderActionListener != null) {
            rangeSliderConfig.rangeSliderActionListener?.rangeSelected(selectedRange)
        }
    }

    /**
     * Runs init again, which makes new tracker and thumb views with the current config's
     * customThumbRenderer and registers another layout pass.
     */
    fun initializeView() {
        init()
    }

    /**
     * Only linear mode draws labels. By default the labels are the entries; Range entries become
     * "from-to" strings; isShowMinMaxLabels replaces them all with the two bounds. Each label's
     * text is parsed as a number to place it on the tracker, and a label that does not parse is
     * placed at 0.0.
     */
    private fun drawLabels(canvas: Canvas) {
        if (isLinear) {
            var labels: MutableList<Any?> = ArrayList()
            values?.let{
                labels.addAll(it)
            }
            if ((values?.size ?: 0) > 0 && values?.firstOrNull() is Range) {
                labels.clear()
                values?.forEach {
                    val range = it as? Range ?: return@forEach
                    val labelStr = "" + range.from + "-" + range.to
                    labels.add(labelStr)
                }
            }
            if (rangeSliderConfig.isShowMinMaxLabels && isLinear) {
                labels = ArrayList()
                labels.add(minValue)
                labels.add(maxValue)
            }
            val labelCount = labels.size
            for (i in 0 until labelCount) {
                val index = if (isLinear) labels[i].toString() else i.toString()
                // For example, with bounds 0..10 and an 800 px tracker, the label "2.5" lands 200
                // px past the tracker start.
                val labelValue = if(isLinear) index.toDoubleOrNull() ?: 0.0 else i + 0.5
                val thumbPositionStart: Int = getThumbPosition(labelValue) + getTrackerStartPoint()
                val labelFormatter: RangeSliderLabelFormatter? = rangeSliderConfig.rangeSliderLabelFormatter
                var labelText: String? = labels[i]?.toString()
                if (labelFormatter != null) {
                    labelText = labelFormatter.format(labels[i], i, this@RangeSlider)
                }
                val labelPadding: Int = Utils.convertDpToPixel(rangeSliderConfig.trackerHeightDP).toInt()
                // The size across the slider axis, which is the height for a horizontal slider.
                val thumbHeight = if (rangeSliderConfig.isVertical) width else height
                // horizontal labels sit below the tracker, vertical ones beside it
                val startPos: Int = (thumbHeight - labelPadding) / 2 + if (rangeSliderConfig.isVertical) 0 else labelPadding
                val textAlign = if (rangeSliderConfig.isVertical) startPos else thumbPositionStart
                val textYPos = if (rangeSliderConfig.isVertical) thumbPositionStart else startPos
                val align: MPPointF = MPPointF(0f,0f)
                // The first label is anchored at its leading edge and the last label, or one at
                // maxValue, at its trailing edge, so neither end label spills past the tracker
                // ends. Labels in between are centred on their positions.
                if (rangeSliderConfig.isVertical) {
                    if (i == 0) {
                        align.x = 1f
                        align.y = 0f
                    } else if (i == labels.size - 1 || labelValue == maxValue) {
                        align.x = 1f
                        align.y = 1f
                    } else {
                        align.x = 1f
                        align.y = 0.5f
                    }
                } else {
                    if (i == 0) {
                        align.x = 0f
                        align.y = 0f
                    } else if (i == labels.size - 1 || labelValue == maxValue) {
                        align.x = 1f
                        align.y = 0f
                    } else {
                        align.x = 0.5f
                        align.y = 0f
                    }
                }
                if (!isLinear) {
                    if (rangeSliderConfig.isVertical) {
                        align.x = 1f
                        align.y = 0.5f
                    } else {
                        align.x = 0.5f
                        align.y = 0f
                    }
                }
                // One Paint is shared by every label, so it is reset and fully reconfigured before
                // each one.
                dummyLabelPaint.reset()
                dummyLabelPaint.typeface = rangeSliderConfig.labelFont
                dummyLabelPaint.textSize = Utils.convertDpToPixel(rangeSliderConfig.labelSizeInDP)
                dummyLabelPaint.color = rangeSliderConfig.labelColor
                val textShape = TextShapeGenerator.generateShapeForTextAt(
                    labelText,
                    textAlign.toFloat(),
                    textYPos.toFloat(),
                    align,
                    if (rangeSliderConfig.isVertical) 90f else 0f,
                    Float.MAX_VALUE,
                    dummyLabelPaint
                )
                textShape.draw(canvas, dummyLabelPaint)
            }
        }
    }

    private val dummyLabelPaint: Paint = Paint()

    /**
     * In slot mode the lower end is floored and the upper end is ceiled minus one, giving the
     * indices of every slot the selection touches. Example: 1.2..3.7 gives floor 1 and ceil 4 - 1
     * = 3, so entries 1, 2 and 3. Indices are clamped to 0..size-1. Equal whole values such as
     * 2.0..2.0 give 2 > 1, so the list is empty.
     */
    private fun getSelectedRange(objectList: MutableList<Any?>) {
        objectList.clear()
        if (isLinear) {
            objectList.add(getLowerValue())
            objectList.add(getUpperValue())
        } else {
            var lower = Math.floor(getLowerValue()).toInt()
            var upper = Math.ceil(getUpperValue()).toInt()
            upper -= 1
            if (lower < minValue.toInt()) {
                lower = minValue.toInt()
            }
            if (upper >= maxValue.toInt()) {
                upper = maxValue.toInt() - 1
            }
            if (lower <= upper) {
                var i = lower
                while (i <= upper) {
                    objectList.add(values?.getOrNull(i))
                    if (i == upper) {
                        break
                    }
                    i++
                }
            }
        }
    }

    /**
     * Before the tracker has layout params its length reads as 0, so this returns half the view's
     * length along the main axis.
     */
    private fun getTrackerStartPoint(): Int {
        val trackerLength = getTrackerLength()
        val width = if (rangeSliderConfig.isVertical) height else width
        return (width - trackerLength) / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        setWillNotDraw(false)

        trackerView = TrackerView(this, context)
        trackerView?.setOnTouchListener(TrackerViewActionListener(this))

        thumbView1 = ThumbView(this,rangeSliderConfig.customThumbRenderer,context)
        thumbView1?.setOnTouchListener(ThumbViewActionListener(this))

        thumbView2 = ThumbView(this,rangeSliderConfig.customThumbRenderer,context)
        thumbView2?.setOnTouchListener(ThumbViewActionListener(this))

        addViewInParentOnLayout(this)
    }

    /**
     * Only a Double or Float first entry selects linear mode. Ints, strings, Range objects and
     * anything else select slot mode, and the other entries are not checked.
     */
    private fun updateLinearBasedOnData() {
        if (!values.isNullOrEmpty()) {
            val `object` = values?.getOrNull(0)
            this.isLinear = `object` is Double || `object` is Float
        }
    }

    interface RangeSliderActionListener {
        fun rangeSelected(values: List<Any?>)
    }

    fun getThumbHeightInPixels(): Int {
        return Utils.convertDpToPixel(rangeSliderConfig.thumbHeightDP).toInt()
    }

    /**
     * Maps a value linearly onto the tracker, measured from its start. Example: bounds 0..10, an
     * 800 px tracker and value 2.5 give 200. The result is truncated to a whole pixel.
     */
    fun getThumbPosition(value: Double): Int {
        val totalThumbTravelDistance = getTrackerLength()
        val valueDiff = value - minValue
        val rangeDiff = maxValue - minValue
        return (valueDiff * totalThumbTravelDistance / rangeDiff).toInt()
    }

    fun getThumbWidthInPixels(): Int {
        return Utils.convertDpToPixel(rangeSliderConfig.thumbWidthDP).toInt()
    }

    /**
     * Returns 0 until addComponentsToRelativeLayout has given the tracker its layout params.
     */
    fun getTrackerLength(): Int {
        var trackerLength = 0
        if (trackerView?.layoutParams != null) {
            if (rangeSliderConfig.isVertical) {
                trackerLength = trackerView?.layoutParams?.height ?: 0
            } else {
                trackerLength = trackerView?.layoutParams?.width ?: 0
            }
        }
        return trackerLength
    }

    private fun updateLowerValueWithDiff(diff: Double) {
        if (getLowerValue() == value1) {
            updateValue1WithDiff(diff)
        } else {
            updateValue2WithDiff(diff)
        }
    }

    /**
     * Bounds are read via toString, so the first and last entries must parse as numbers; one that
     * does not parse keeps the old bound. Both modes reset value1 to the minimum and value2 to the
     * maximum.
     */
    private fun updateMinMax() {
        if (!values 
                .isNullOrEmpty()) {
            if (isLinear) {
                values?.firstOrNull()?.toString()?.toDoubleOrNull()?.let { minValue = it }
                values?.lastOrNull()?.toString()?.toDoubleOrNull()?.let { maxValue = it }
                value1 = minValue
                value2 = maxValue
            } else {
                minValue = 0.0
                maxValue = values
                    ?.size?.toDouble() ?: 0.0;
                value1 = minValue
                value2 = maxValue
            }
        }
    }

    /**
     * Puts the thumb's centre on the value: the margin is the tracker start plus the value's
     * offset minus half the thumb length. Views without RelativeLayout params are skipped.
     * Reassigning layoutParams makes the margin change take effect.
     */
    private fun updateThumbViewPosition(view: View?, thumbPosition: Int) {
        val trackerStartPoint: Int = getTrackerStartPoint()
        val layoutParams: LayoutParams = view?.layoutParams as? LayoutParams ?: return
        if (rangeSliderConfig.isVertical) {
            layoutParams.setMargins(0, trackerStartPoint + thumbPosition - getThumbWidthInPixels() / 2, 0, 0)
        } else {
            layoutParams.setMargins(trackerStartPoint + thumbPosition - getThumbWidthInPixels() / 2, 0, 0, 0)
        }
        view?.layoutParams = layoutParams
    }

    /**
     * Each thumb follows its own value regardless of order, so the thumbs can pass each other.
     */
    private fun updateThumbViews() {
        val thumbLeftPosition = getThumbPosition(value1)
        val thumbRightPosition = getThumbPosition(value2)
        updateThumbViewPosition(thumbView1, thumbLeftPosition)
        updateThumbViewPosition(thumbView2, thumbRightPosition)
        trackerView?.invalidate()
    }

    private fun updateUpperValueWithDiff(diff: Double) {
        if (getUpperValue() == value1) {
            updateValue1WithDiff(diff)
        } else {
            updateValue2WithDiff(diff)
        }
    }

    /**
     * The change is added first and the result is then clamped, so overshoot is simply cut off at
     * the bound.
     */
    private fun updateValue1WithDiff(diff: Double) {
        value1 += diff
        replaceValue1(value1)
    }

    private fun updateValue2WithDiff(diff: Double) {
        value2 += diff
        replaceValue2(value2)
    }


    /**
     * Slot mode only. The lower end rounds to the nearest whole value, with .5 going down; the
     * upper end rounds with .5 going up. Example: 1.5..3.5 becomes 1..4. Both final values are
     * stored at once, and the animations then replay each field from its old value to its final
     * value. The listener fires when the set ends.
     */
    fun animateBothThumbOnEnd() {
        if (!isLinear) {
            val localLowerValue = getLowerValue()
            val localUpperValue = getUpperValue()
            // These flags mark which field holds the upper end. When the values are equal both
            // flags are true, so the upper animation drives both fields and the lower animation
            // drives neither.
            val movingFirst = localUpperValue == value1
            val movingSecond = localUpperValue == value2
            var finalLowerValue = Math.floor(localLowerValue)
            if (localLowerValue - finalLowerValue > 0.5) {
                finalLowerValue = Math.ceil(localLowerValue)
            }
            var finalUpperValue = Math.ceil(localUpperValue)
            if (finalUpperValue - localUpperValue > 0.5) {
                finalUpperValue = Math.floor(localUpperValue)
            }
            replaceLowerValue(finalLowerValue)
            replaceUpperValue(finalUpperValue)
            val lowerValueAnimation = ValueAnimator.ofFloat(localLowerValue.toFloat(), finalLowerValue.toFloat())
            lowerValueAnimation.addUpdateListener { animation ->
                // the lower animation drives whichever value is not the upper one
                animation.animatedValue.toString().toDoubleOrNull()?.let {
                    if (!movingFirst) {
                        value1 = it
                    }
                    if (!movingSecond) {
                        value2 = it
                    }
                }
            }
            val upperValueAnimation = ValueAnimator.ofFloat(localUpperValue.toFloat(), finalUpperValue.toFloat())
            upperValueAnimation.addUpdateListener { animation ->
                animation.animatedValue.toString().toDoubleOrNull()?.let {
                    if (movingFirst) {
                        value1 = it
                    }
                    if (movingSecond) {
                        value2 = it
                    }
                }
            }
            val viewUpdateAnimation = ValueAnimator.ofFloat(0.0f, 1.0f)
            viewUpdateAnimation.addUpdateListener {
                updateThumbViews()
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(lowerValueAnimation, upperValueAnimation, viewUpdateAnimation)
            animatorSet.duration = 500
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callListener()
                }
            })
            animatorSet.start()
        }
    }

    /**
     * Slot mode only, for a released thumb. If that thumb holds the lower end, it rounds to the
     * nearest whole value with .5 going down; otherwise it rounds with .5 going up. The target is
     * stored first, then the released thumb's own field is animated from its old value to the
     * target over 500 ms, and the listener runs at the end.
     */
    fun animateThumbOnEnd(view: View) {
        if (!isLinear) {
            var movingValue = getUpperValue()
            var stickToBase = false
            if (view === thumbView1) {
                if (value1 != getLowerValue()) {
                    movingValue = getUpperValue()
                } else {
                    stickToBase = true
                    movingValue = getLowerValue()
                }
            } else {
                if (value2 != getLowerValue()) {
                    movingValue = getUpperValue()
                } else {
                    stickToBase = true
                    movingValue = getLowerValue()
                }
            }

            val targetValue: Double
            if (stickToBase) {
                var baseValue = Math.floor(movingValue)
                if (movingValue - baseValue > 0.5) {
                    baseValue = Math.ceil(movingValue)
                }
                replaceLowerValue(baseValue)
                targetValue = getLowerValue()
            } else {
                var baseValue = Math.ceil(movingValue)
                if (baseValue - movingValue > 0.5) {
                    baseValue = Math.floor(movingValue)
                }
                replaceUpperValue(baseValue)
                targetValue = getUpperValue()
            }
            val animator = ValueAnimator.ofFloat(movingValue.toFloat(), targetValue.toFloat())
            animator.addUpdateListener { animation ->
                animation.animatedValue.toString().toDoubleOrNull()?.let {
                    if (view === thumbView1) {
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
            animator.duration = 500
            animator.start()
        }
    }

    /**
     * A ViewGroup draws its children after onDraw, so the labels end up beneath the tracker and
     * thumbs.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLabels(canvas)
    }

    /**
     * newPosition is a pixel offset, not an absolute position: it is scaled and added to the
     * thumb's value. Example: a range of 10 over an 800 px tracker turns 40 px into 0.5.
     */
    fun updateFromThumbView(view: View, newPosition: Int) {
        var thumbPos: Int = newPosition
        val totalThumbTravelDistance = getTrackerLength()
        val totalValueDiff = maxValue - minValue
        val diff = totalValueDiff * thumbPos / totalThumbTravelDistance
        if (view === thumbView1) {
            updateValue1WithDiff(diff)
        } else {
            updateValue2WithDiff(diff)
        }
        updateThumbViews()
        callListener()
    }

    /**
     * Moves both ends by the same value change. When one end reaches a bound, the other end moves
     * only as far, so the span stays the same. Example: bounds 0..10, selection 2..6 and a change
     * of -3: the lower end stops at 0 and the upper end moves -2 to 4. Equal values simply move
     * together.
     */
    fun updateFromTrackerView(diffLocation: Int) {
        val totalThumbTravelDistance = getTrackerLength()
        val totalValueDiff = maxValue - minValue
        val specifiedValueDiff: Double = totalValueDiff * diffLocation / totalThumbTravelDistance
        val localLowerValue: Double = getLowerValue()
        val localUpperValue: Double = getUpperValue()
        if (localLowerValue == localUpperValue) {
            updateValue1WithDiff(specifiedValueDiff)
            updateValue2WithDiff(specifiedValueDiff)
        } else if (specifiedValueDiff < 0) {
            val tempLower = localLowerValue + specifiedValueDiff
            val boundedLowerValue = boundValue(tempLower, minValue, maxValue)
            // The lower end moves first, so it stays the lower one when the upper end follows.
            updateLowerValueWithDiff(specifiedValueDiff)
            if (tempLower < minValue) {
                val boundedValueDiff = -(localLowerValue - boundedLowerValue)
                updateUpperValueWithDiff(boundedValueDiff)
            } else {
                updateUpperValueWithDiff(specifiedValueDiff)
            }
        } else {
            // For a non-negative change tempUpper is never below localLowerValue, so only maxValue
            // limits it here.
            var tempUpper = localUpperValue + specifiedValueDiff
            val boundedUpperValue = boundValue(tempUpper, localLowerValue, maxValue)
            updateUpperValueWithDiff(specifiedValueDiff)
            if (tempUpper > maxValue) {
                val boundedValueDiff = boundedUpperValue - localUpperValue
                updateLowerValueWithDiff(boundedValueDiff)
            } else {
                updateLowerValueWithDiff(specifiedValueDiff)
            }
        }
        updateThumbViews()
        callListener()
    }

    /**
     * newPosition is an absolute pixel offset along the tracker. Both ends jump toward it: the
     * lower end is floored and the upper end ceiled, so they bracket the tapped slot. Example:
     * bounds 0..5, a 500 px tracker, ends at 0 and 5 and a tap at 230: the changes 2.3 and -2.7
     * become 2 and -2, selecting 2..3. Tapping 250 on that same 2..3 selection gives 0.5 and -0.5,
     * which round to 0, so the selection resets to the full range.
     */
    fun updateThumbViewFromTracker(newPosition: Int) {
        val prevLeftPosition: Int = getThumbPosition(value1)
        val prevRightPosition: Int = getThumbPosition(value2)
        val totalThumbTravelDistance = getTrackerLength()
        val totalValueDiff: Double = maxValue - minValue
        var maxValueDiff = totalValueDiff * (newPosition - prevLeftPosition) / totalThumbTravelDistance
        var minValueDiff = totalValueDiff * (newPosition - prevRightPosition) / totalThumbTravelDistance
        if (value1 == getLowerValue()) {
            maxValueDiff = Math.floor(maxValueDiff)
            minValueDiff = Math.ceil(minValueDiff)
        } else {
            maxValueDiff = Math.ceil(maxValueDiff)
            minValueDiff = Math.floor(minValueDiff)
        }
        if (Math.abs(maxValueDiff) == 0.0 && Math.abs(minValueDiff) == 0.0) {
            replaceLowerValue(minValue)
            replaceUpperValue(maxValue)
        } else {
            updateValue1WithDiff(maxValueDiff)
            updateValue2WithDiff(minValueDiff)
        }
        updateThumbViews()
        callListener()
    }
    /**
     * customThumbRenderer in the config has this type and is passed to each thumb when init
     * creates it.
     */
    interface IThumbRenderer {
        fun draw(canvas: Canvas, rangeSlider: RangeSlider)
    }

    /**
     * When this is set, its text replaces a label's default toString. It receives the raw label
     * and that label's index in the drawn list.
     */
    interface RangeSliderLabelFormatter {
        fun format(value: Any?, index: Int, rangeSlider: RangeSlider): String
    }


}
