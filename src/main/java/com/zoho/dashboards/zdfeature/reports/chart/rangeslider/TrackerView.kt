/*
 * Draws the colour track behind a RangeSlider and dims the parts that lie outside the selected
 * range. When the slider is linear, onDraw fills a rounded rectangle with a gradient whose stops
 * come from colorLocations. Otherwise it lays the colours out as equal solid bands along the
 * tracker length. In both cases it then converts the lower and upper values to pixel positions
 * through the slider. It shades from the start edge to the lower position and from the upper
 * position to the far edge, with rangeSliderConfig.isVertical choosing the axis for every step.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class TrackerView : View {
    private var rangeSlider: RangeSlider? = null
    var paint = Paint()

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Only this constructor sets rangeSlider, and onDraw draws nothing without a slider.
     */
    constructor(rangeSlider: RangeSlider, context: Context) : super(context) {
        this.rangeSlider = rangeSlider
    }

    /**
     * Gives one gradient stop per slider value, matched to colors by index, as (value - minValue)
     * / (maxValue - minValue); with min 0 and max 200, a value of 50 gives 0.25, and a value whose
     * text does not parse as a number gets 0.
     */
    private val colorLocations: FloatArray
        get() {
            val values = rangeSlider?.values ?: mutableListOf()
            val len = values.size
            val locations = FloatArray(len)
            val range = rangeSlider?.let {
                val min = it.minValue
                rangeSlider?.let { maxVal ->
                    maxVal.maxValue - min
                } ?: 1.0
            } ?: 1.0
            for (i in 0 until len) {
                if (rangeSlider?.isLinear == true) {
                    val value = values[i].toString().toDoubleOrNull()
                    locations[i] = (rangeSlider?.minValue?.let { (value?.minus(it))?.div(range) } ?: 0.0).toFloat()
                } else {
                    locations[i] = (i + 1).toFloat()
                }
            }
            return locations
        }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.reset()
        val width = width
        val height = height
        canvas.save()

        // At least two colours are needed; with fewer, neither the track nor the shading is drawn.
        if (rangeSlider != null && rangeSlider!!.colors.size >= 2) {
            if (rangeSlider!!.isLinear) {
                // The gradient runs along x and is replaced by a top-to-bottom one when the slider
                // is vertical.
                var mLinearGradient = LinearGradient(0.0f, 0.0f, width.toFloat(), 0f, rangeSlider!!.colors, colorLocations, Shader.TileMode.CLAMP)
                if (rangeSlider!!.rangeSliderConfig.isVertical) {
                    mLinearGradient = LinearGradient(0.0f, 0.0f, 0.0f, height.toFloat(), rangeSlider!!.colors, colorLocations, Shader.TileMode.CLAMP)
                }
                paint.shader = mLinearGradient
                canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 5f, 5f, paint)
            } else {
                val colorsLength = rangeSlider!!.colors.size
                // Each colour gets an equal share of the tracker length, rounded to whole pixels;
                // a length of 100 with 3 colours gives bands of 33, leaving the last pixel
                // unpainted.
                val barWidth = rangeSlider!!.trackerLength.toFloat() / colorsLength
                var prevX = 0
                var prevY = 0
                val w = barWidth.roundToInt()
                // This is the cross-axis extent: full width when vertical and full height when
                // horizontal; prevX walks along the main axis while prevY stays 0.
                val widthMatValue = if (rangeSlider!!.rangeSliderConfig.isVertical) width else height
                for (i in 0 until colorsLength) {
                    paint.reset()
                    paint.color = rangeSlider!!.colors[i]

                    if (rangeSlider!!.rangeSliderConfig.isVertical) {
                        canvas.drawRect(prevY.toFloat(), prevX.toFloat(), widthMatValue.toFloat(), (prevX + w).toFloat(), paint)
                        prevX += w
                    } else {
                        canvas.drawRect(prevX.toFloat(), prevY.toFloat(), (prevX + w).toFloat(), widthMatValue.toFloat(), paint)
                        prevX += w
                    }
                }
            }

            canvas.restore()

            // In banded mode the range widens to whole band indices, so 1.4..2.3 becomes 1..3 and
            // the unshaded area covers complete bands.
            val lowerVal = if (rangeSlider!!.isLinear) rangeSlider!!.getLowerValue() else floor(rangeSlider!!.getLowerValue())
            val upperVal = if (rangeSlider!!.isLinear) rangeSlider!!.getUpperValue() else ceil(rangeSlider!!.getUpperValue())
            // getThumbPosition maps a value to the pixel offset used as a shading boundary.
            val beginAtValue = rangeSlider!!.getThumbPosition(lowerVal)
            val endAtValue = rangeSlider!!.getThumbPosition(upperVal)
            canvas.save()
            paint.reset()
            paint.color = rangeSlider!!.rangeSliderConfig.filterColor
            paint.style = Paint.Style.FILL
            // Alpha is set after the colour because setting the colour also replaces the alpha.
            paint.alpha = rangeSlider!!.rangeSliderConfig.filterAlpha
            if (rangeSlider!!.rangeSliderConfig.isVertical) {
                canvas.drawRect(RectF(0.0f, 0.0f, width.toFloat(), beginAtValue.toFloat()), paint)
            } else {
                canvas.drawRect(RectF(0.0f, 0.0f, beginAtValue.toFloat(), height.toFloat()), paint)
            }
            canvas.restore()
            canvas.save()
            if (rangeSlider!!.rangeSliderConfig.isVertical) {
                // The same translucent paint shades from the upper boundary to the far edge.
                canvas.drawRect(RectF(0.0f, endAtValue.toFloat(), width.toFloat(), height.toFloat()), paint)
            } else {
                canvas.drawRect(RectF(endAtValue.toFloat(), 0.0f, width.toFloat(), height.toFloat()), paint)
            }
            canvas.restore()
        }
        return
    }
}
