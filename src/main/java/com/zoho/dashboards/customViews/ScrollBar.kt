/*
 * Draws a thin bar with a highlighted segment marking a selected sub-range of a numeric range. The
 * bar runs horizontally when the view is wider than tall and vertically otherwise. update supplies
 * the absolute range and the selected bounds, which are stored as fractions from 0 to 1. onDraw
 * maps those fractions to pixels, and the getters map them back to absolute values. The selected
 * fractions are saved to and restored from a Bundle across instance-state changes.
 */
package com.zoho.dashboards.customViews

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatImageView

import com.zoho.dashboards.common.AppProperties

class ScrollBar : AppCompatImageView {
    /**
     * The nullable absolute bounds are kept as passed to update; the Prim copies replace null with
     * 0.0 and are the only ones used in calculations.
     */
    private var absoluteMinValue: Double? = null
    private var absoluteMinValuePrim: Double = 0.0
    private var absoluteMaxValue: Double? = null
    private var absoluteMaxValuePrim: Double = 0.0
    /**
     * The selected range as fractions of the absolute range; the setters keep both within 0 to 1
     * with the min never above the max.
     */
    private var normalizedMinValue = 0.0
    private var normalizedMaxValue = 1.0
    var nonHighLightColor = AppProperties.scrollNonHighLightColor
    var highLightColor = AppProperties.scrollHighlightColor
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Bar thickness of 2 density-independent pixels converted to pixels, e.g. 6 px at density 3.
     */
    private val lineHeight: Float = (2 * Resources.getSystem().displayMetrics.density).toFloat()
    private val horizontalRect = RectF(0f, 0f, this.width.toFloat(), lineHeight)
    private val verticalRect = RectF(0f, 0f, lineHeight, this.height.toFloat())
    private var mScaledTouchSlop = 0
    private fun init() {
        mScaledTouchSlop = ViewConfiguration.get(this.context).scaledTouchSlop
    }

    /**
     * Scales a fraction along the longer side of the view, which matches the bar orientation
     * chosen in onDraw; e.g. width 300, height 6 and 0.25 give 75 px.
     */
    private fun normalizedToScreen(normalizedCoord: Double): Float {
        val width = if (this.height < this.width) this.width else this.height
        return (normalizedCoord * width).toFloat()
    }

    /**
     * Linear interpolation over the absolute range, e.g. range 10 to 50 and fraction 0.25 give 20.
     */
    private fun normalizedToValue(normalized: Double): Double? {
        return absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim)
    }

    /**
     * Inverse of normalizedToValue; a zero-width range returns 0 to avoid dividing by zero, and a
     * null value counts as 0.0, e.g. 30 in 10 to 50 gives 0.5.
     */
    private fun valueToNormalized(value: Double?): Double {
        return if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            0.0
        } else {
            ((value ?: 0.0) - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim)
        }
    }

    fun getSelectedMaxValue(): Double? {
        return normalizedToValue(normalizedMaxValue)
    }

    fun getSelectedMinValue(): Double? {
        return normalizedToValue(normalizedMinValue)
    }

    /**
     * Paints the full track in the non-highlight colour, then repaints only the selected span in
     * the highlight colour over it.
     */
    override fun onDraw(canvas: Canvas) {

        synchronized(this) {
            super.onDraw(canvas)
            val swap = this.height < this.width
            if(swap) {
                paint.style = Paint.Style.FILL
                paint.color = nonHighLightColor
                paint.isAntiAlias = true

                // The rect is reset to full length on each draw because the previous draw left it
                // trimmed to the selection.
                horizontalRect.set(0f, 0f, this.width.toFloat(), lineHeight)
                canvas.drawRect(horizontalRect, paint)

                horizontalRect.left = normalizedToScreen(normalizedMinValue)
                horizontalRect.right = normalizedToScreen(normalizedMaxValue)

                paint.color = highLightColor
                canvas.drawRect(horizontalRect, paint)
            }else{
                paint.style = Paint.Style.FILL
                paint.color = nonHighLightColor
                paint.isAntiAlias = true

                verticalRect.set(0f, 0f, lineHeight, this.height.toFloat())
                canvas.drawRect(verticalRect, paint)

                verticalRect.top = normalizedToScreen(normalizedMinValue)
                verticalRect.bottom = normalizedToScreen(normalizedMaxValue)

                paint.color = highLightColor
                canvas.drawRect(verticalRect, paint)
            }
        }

    }

    override fun onRestoreInstanceState(parcel: Parcelable?) {
        // State that is not a Bundle is ignored entirely; missing keys read back as 0.0.
        val bundle = parcel as? Bundle ?: return
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"))
        normalizedMinValue = bundle.getDouble("MIN")
        normalizedMaxValue = bundle.getDouble("MAX")
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPER", super.onSaveInstanceState())
        bundle.putDouble("MIN", normalizedMinValue)
        bundle.putDouble("MAX", normalizedMaxValue)
        return bundle
    }

    fun setNormalizedMinValue(value: Double) {
        // Clamped first to the current max and then into 0 to 1, e.g. 0.8 with max 0.6 gives 0.6,
        // and -0.2 gives 0.
        normalizedMinValue = maxOf(0.0, minOf(1.0, minOf(value, normalizedMaxValue)))
        invalidate()
    }

    fun setNormalizedMaxValue(value: Double) {
        // Raised to the current min if below it, e.g. 0.3 with min 0.5 gives 0.5, then kept within
        // 0 to 1.
        normalizedMaxValue = maxOf(0.0, minOf(1.0, maxOf(value, normalizedMinValue)))
        invalidate()
    }

    fun setSelectedMinValue(value: Double?) {
        // With an empty range the min goes to 0 and, in setSelectedMaxValue, the max goes to 1, so
        // the whole track is highlighted.
        if (0.0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
            setNormalizedMinValue(0.0)
        } else {
            setNormalizedMinValue(valueToNormalized(value))
        }
    }

    fun setSelectedMaxValue(value: Double?) {
        if (0.0 == absoluteMaxValuePrim-absoluteMinValuePrim) {
            setNormalizedMaxValue(1.0)
        } else {
            setNormalizedMaxValue(valueToNormalized(value))
        }
    }

    /**
     * Replaces the absolute range and then the selection expressed in the same absolute units,
     * redrawing afterwards.
     */
    fun update(absoluteMinValue: Double?, absoluteMaxValue: Double?, minValue: Double?, maxValue: Double?){
        this.absoluteMinValue = absoluteMinValue
        this.absoluteMaxValue = absoluteMaxValue

        this.absoluteMinValuePrim = absoluteMinValue ?: 0.0
        this.absoluteMaxValuePrim = absoluteMaxValue ?: 0.0

        // The max is reset first so the min is not clamped against the previous selection, and
        // the max is then clamped against this new min.
        normalizedMaxValue = 1.0
        setSelectedMinValue(minValue)
        setSelectedMaxValue(maxValue)

        invalidate()
    }

    /**
     * Changes both paint colours at once and redraws.
     */
    fun updateScrollBarColors(nonHighLightColor:Int, highLightColor:Int) {
        this.nonHighLightColor = nonHighLightColor
        this.highLightColor = highLightColor
        invalidate()
    }
    /**
     * Each constructor makes the view focusable, including in touch mode, and reads the system
     * touch slop.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        init()
        init()
    }
    constructor(context: Context) : super(context) {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        init()
        init()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        init()
        init()
    }
}
