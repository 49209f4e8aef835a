/*
 * A view for one slider thumb that hands drawing to its thumb renderer when it has one. Without a
 * renderer, it paints a solid rectangle sized from the slider's thumb pixel dimensions. Only the
 * slider-and-renderer constructor sets either field. Views built through the standard constructors
 * fall back to a zero-size rectangle, because a missing slider yields 0 for both sizes.
 */
package com.zoho.dashboards.zdfeature.reports.chart.rangeslider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ThumbView : View {
    private var rangeSlider: RangeSlider? = null
    private var thumbRenderer: RangeSlider.IThumbRenderer? = null
    private val paint = Paint()

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {}
    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(context, attributeSet, def) {}
    constructor(rangeSlider: RangeSlider, thumbRenderer: RangeSlider.IThumbRenderer?, context: Context) : super(context) {
        this.rangeSlider = rangeSlider
        this.thumbRenderer = thumbRenderer
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // On the renderer path, nothing is drawn if the slider is missing, since the renderer
        // needs it for its config.
        if (thumbRenderer != null ) {
            if (rangeSlider != null && thumbRenderer != null) {
                thumbRenderer!!.draw(canvas, rangeSlider!!)
            }
        } else {
            canvas.save()
            paint.reset()
            paint.color = Color.BLUE
            paint.style = Paint.Style.FILL
            if (rangeSlider != null && rangeSlider!!.rangeSliderConfig != null && rangeSlider!!.rangeSliderConfig!!.isVertical) {
                // Vertical sliders swap the sides. For example, a thumb 25 px wide and 50 px high
                // is painted 50 wide and 25 tall.
                canvas.drawRect(
                    0f,
                    0f,
                    rangeSlider?.thumbHeightInPixels?.toFloat() ?: 0f,
                    rangeSlider?.thumbWidthInPixels?.toFloat() ?: 0f,
                    paint
                )
            } else {
                canvas.drawRect(
                    0f,
                    0f,
                    rangeSlider?.thumbWidthInPixels?.toFloat() ?: 0f,
                    rangeSlider?.thumbHeightInPixels?.toFloat() ?: 0f,
                    paint
                )
            }
            canvas.restore()
        }
    }
}
