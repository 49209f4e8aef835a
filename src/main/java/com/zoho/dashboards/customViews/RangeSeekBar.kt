package com.zoho.dashboards.customViews

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.dashboards.common.AppProperties
import java.math.BigDecimal
import java.math.MathContext
import kotlin.math.abs

/**
 * Horizontal slider with two thumbs over a numeric range (the slider filter's dialog). [update]
 * sets the whole range and the selected part of it; dragging a thumb moves that end of the
 * selection, and the change listener gets the selected minimum and maximum while dragging and
 * when the thumb is released. The thumbs never cross.
 */
class RangeSeekBar : AppCompatImageView {
    private var absoluteMinValue: BigDecimal = BigDecimal.ZERO
    private var absoluteMaxValue: BigDecimal = BigDecimal.ZERO
    private var normalizedMinValue = 0.0
    private var normalizedMaxValue = 1.0
    private var pressedThumb: Thumb? = null
    private var listener: ((RangeSeekBar, BigDecimal, BigDecimal) -> Unit)? = null

    private val density = Resources.getSystem().displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineHeight = 2 * density
    private val thumbRadius = 10 * density
    private val padding = thumbRadius + 4 * density

    private enum class Thumb { MIN, MAX }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setOnRangeSeekBarChangeListener(listener: (RangeSeekBar, BigDecimal, BigDecimal) -> Unit) {
        this.listener = listener
    }

    /**
     * Sets the slider's range and the selected part of it; selected values outside the range are
     * drawn at its ends.
     */
    fun update(absoluteMin: BigDecimal, absoluteMax: BigDecimal, selectedMin: BigDecimal, selectedMax: BigDecimal) {
        absoluteMinValue = absoluteMin
        absoluteMaxValue = absoluteMax
        normalizedMinValue = valueToNormalized(selectedMin)
        normalizedMaxValue = valueToNormalized(selectedMax).coerceAtLeast(normalizedMinValue)
        invalidate()
    }

    val selectedMinValue: BigDecimal
        get() = normalizedToValue(normalizedMinValue)

    val selectedMaxValue: BigDecimal
        get() = normalizedToValue(normalizedMaxValue)

    private fun valueToNormalized(value: BigDecimal): Double {
        val span = absoluteMaxValue.subtract(absoluteMinValue)
        // An empty range puts both thumbs at the start.
        if (span.signum() == 0) return 0.0
        return value.subtract(absoluteMinValue).divide(span, MathContext.DECIMAL64).toDouble().coerceIn(0.0, 1.0)
    }

    private fun normalizedToValue(normalized: Double): BigDecimal {
        val span = absoluteMaxValue.subtract(absoluteMinValue)
        return absoluteMinValue.add(span.multiply(BigDecimal(normalized), MathContext.DECIMAL64))
    }

    private fun normalizedToScreen(normalized: Double): Float =
        (padding + normalized * (width - 2 * padding)).toFloat()

    private fun screenToNormalized(x: Float): Double {
        val usable = width - 2 * padding
        if (usable <= 0f) return 0.0
        return ((x - padding) / usable).toDouble().coerceIn(0.0, 1.0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = (2 * thumbRadius + 8 * density).toInt()
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = minOf(height, MeasureSpec.getSize(heightMeasureSpec))
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // Whole track first, then the selected part on top of it.
        paint.style = Paint.Style.FILL
        paint.color = AppProperties.filterSliderBackgroundColor
        canvas.drawRect(padding, centerY - lineHeight / 2, width - padding, centerY + lineHeight / 2, paint)
        val minX = normalizedToScreen(normalizedMinValue)
        val maxX = normalizedToScreen(normalizedMaxValue)
        paint.color = AppProperties.filterSliderHighLightColor
        canvas.drawRect(minX, centerY - lineHeight / 2, maxX, centerY + lineHeight / 2, paint)
        canvas.drawCircle(minX, centerY, thumbRadius, paint)
        canvas.drawCircle(maxX, centerY, thumbRadius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedThumb = thumbAt(event.x) ?: return false
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                trackTouch(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (pressedThumb != null) trackTouch(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pressedThumb != null) {
                    trackTouch(event.x)
                    pressedThumb = null
                    isPressed = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return true
    }

    /**
     * The thumb under the touch, or the nearer one when the touch is on the track; null when the
     * touch is outside the track.
     */
    private fun thumbAt(x: Float): Thumb? {
        val minDistance = abs(x - normalizedToScreen(normalizedMinValue))
        val maxDistance = abs(x - normalizedToScreen(normalizedMaxValue))
        if (minDistance > thumbRadius * 2 && maxDistance > thumbRadius * 2 &&
            (x < padding - thumbRadius || x > width - padding + thumbRadius)
        ) return null
        // With both thumbs at one spot, a touch right of them drags the maximum.
        return if (minDistance < maxDistance || (minDistance == maxDistance && x < normalizedToScreen(normalizedMinValue))) {
            Thumb.MIN
        } else {
            Thumb.MAX
        }
    }

    private fun trackTouch(x: Float) {
        val normalized = screenToNormalized(x)
        when (pressedThumb) {
            Thumb.MIN -> normalizedMinValue = normalized.coerceAtMost(normalizedMaxValue)
            Thumb.MAX -> normalizedMaxValue = normalized.coerceAtLeast(normalizedMinValue)
            null -> return
        }
        invalidate()
        listener?.invoke(this, selectedMinValue, selectedMaxValue)
    }
}
