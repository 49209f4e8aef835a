/*
 * Paints the track behind a RangeSlider: either a gradient or a row of equal color bands along the
 * slider's axis, then a translucent filter color over the parts outside the selected range.
 * Colors, values, orientation and thumb positions all come from the RangeSlider passed to the
 * two-argument constructor. Built with any other constructor, the view draws nothing.
 * getColorLocations turns the slider's values into gradient stops for the linear case, and onDraw
 * uses the slider's thumb positions to size the two filter overlays.
 */
package com.zoho.dashboards.reportView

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
import unnamed.NumberParser

internal class TrackerView : View {
    /**
     * Stays null unless the RangeSlider constructor is used, in which case onDraw skips all
     * drawing.
     */
    private var rangeSlider: RangeSlider? = null
    var paint: Paint = Paint()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(rangeSlider: RangeSlider?, context: Context?) : super(context) {
        this.rangeSlider = rangeSlider
    }

    /**
     * Maps each slider value to its fraction of the min-to-max span, for use as LinearGradient
     * stops; for example, min 0, max 200 and value 50 give 0.25. A value whose string form does
     * not parse gives 0f, and with no slider the array is empty. The i + 1 stops are never
     * produced for onDraw, which calls this only when isLinear is true.
     */
    private fun getColorLocations(): FloatArray {
        val locations = FloatArray(rangeSlider?.values?.size ?: 0)
        val totalValue = rangeSlider?.let {
            it.maxValue - it.minValue
        } ?: 1.0
        for (i in locations.indices) {
            locations[i] = if (rangeSlider?.isLinear == true) {
                ((NumberParser.parseDoubleOrNull(rangeSlider?.values?.get(i).toString())
                    ?.minus(rangeSlider?.minValue!!))?.div(totalValue))?.toFloat() ?: 0f
            } else {
                (i + 1).toFloat()
            }
        }
        return locations
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clears the shader and color left from the previous draw, since the paint is a shared
        // public field.
        paint.reset()
        val maxWidth = width
        val maxHeight = height
        canvas.save()
        rangeSlider?.let { rangeSlider ->
            if (rangeSlider.colors.size < 2) {
                // With fewer than two colors there is nothing to blend or band, so neither the
                // track nor the overlays are drawn.
                return
            } else if (rangeSlider.isLinear) {
                // LinearGradient needs one stop per color, so the slider's values and colors are
                // expected to be the same length; the horizontal gradient is replaced by a
                // top-to-bottom one when the slider is vertical.
                var gradient = LinearGradient(
                    0f, 0f, maxWidth.toFloat(),
                    0f, rangeSlider.colors,
                    getColorLocations(), Shader.TileMode.CLAMP
                )
                if (rangeSlider.rangeSliderConfig.isVertical) {
                    gradient = LinearGradient(
                        0f, 0f, 0f,
                        maxHeight.toFloat(), rangeSlider.colors,
                        getColorLocations(), Shader.TileMode.CLAMP
                    )
                }
                paint.shader = gradient
                canvas.drawRoundRect(
                    RectF(0f, 0f, maxWidth.toFloat(), maxHeight.toFloat()),
                    5f, 5f, paint
                )
            } else {
                // Thickness across the axis: the view's width when vertical, its height otherwise.
                val totalWidth = if (rangeSlider.rangeSliderConfig.isVertical)
                    maxWidth else maxHeight
                var offset = 0
                val size = rangeSlider.colors.size
                // Every band gets the same rounded length, so the bands can end short of or past
                // the tracker end: a length of 100 over 3 colors gives bands of 33, ending at 99.
                val width = (rangeSlider.getTrackerLength() / size.toFloat()).roundToInt()
                for (i in 0 until size) {
                    paint.reset()
                    paint.color = rangeSlider.colors[i]
                    if (rangeSlider.rangeSliderConfig.isVertical) {
                        canvas.drawRect(
                            0f, offset.toFloat(), totalWidth.toFloat(), (offset + width).toFloat(), paint
                        )
                    } else {
                        canvas.drawRect(
                            offset.toFloat(), 0f, (offset + width).toFloat(), totalWidth.toFloat(), paint
                        )
                    }
                    if (rangeSlider.rangeSliderConfig.isVertical) {
                        offset += width
                    } else {
                        offset += width
                    }
                }
            }
            canvas.restore()

            // In the non-linear case the lower value is floored and the upper ceiled, so the
            // uncovered range snaps outward to whole bands: 1.4 to 2.6 becomes 1 to 3.
            val lowerVal = if (rangeSlider.isLinear) {
                rangeSlider.getLowerValue()
            } else {
                floor(rangeSlider.getLowerValue())
            }

            val upperVal = if (rangeSlider.isLinear) {
                rangeSlider.getUpperValue()
            } else {
                ceil(rangeSlider.getUpperValue())
            }

            // Positions of the range ends along the axis; the overlay covers everything before min
            // and everything after max.
            val min = rangeSlider.getThumbPosition(lowerVal)
            val max = rangeSlider.getThumbPosition(upperVal)
            canvas.save()
            paint.reset()
            paint.color = rangeSlider.rangeSliderConfig.filterColor
            paint.style = Paint.Style.FILL
            // Alpha is set after the color, because setting the color also replaces the alpha
            // channel.
            paint.alpha = rangeSlider.rangeSliderConfig.filterAlpha
            if (rangeSlider.rangeSliderConfig.isVertical) {
                canvas.drawRect(
                    RectF(
                        0f, 0f, maxWidth.toFloat(),
                        min.toFloat()
                    ), paint
                )
            } else {
                canvas.drawRect(
                    RectF(
                        0f, 0f, min.toFloat(),
                        maxHeight.toFloat()
                    ), paint
                )
            }
            canvas.restore()
            canvas.save()
            // The second overlay reuses the paint configured for the first.
            if (rangeSlider.rangeSliderConfig.isVertical) {
                canvas.drawRect(
                    RectF(
                        0f, max.toFloat(), maxWidth.toFloat(),
                        maxHeight.toFloat()
                    ), paint
                )
            } else {
                canvas.drawRect(
                    RectF(
                        max.toFloat(), 0f, maxWidth.toFloat(), maxHeight.toFloat()
                    ), paint
                )
            }
            canvas.restore()
        }
    }
}
