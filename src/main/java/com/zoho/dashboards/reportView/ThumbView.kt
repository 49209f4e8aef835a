/*
 * Draws a range slider's thumb. When built with both a renderer and a slider, drawing is handed to
 * the renderer. Without a renderer it fills a blue rectangle sized from the slider's thumb
 * dimensions, with width and height swapped for a vertical slider.
 */
package com.zoho.dashboards.reportView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ThumbView : View {
    private var rangeSlider: RangeSlider? = null
    private val paint = Paint()
    private var thumbRenderer: RangeSlider.IThumbRenderer? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    constructor(context: Context?) : super(context) {}

    /**
     * This is the only constructor that sets the slider and renderer. The others leave both null,
     * so draw takes the blue-rectangle path with a zero-sized rectangle.
     */
    constructor(rangeSlider: RangeSlider?, thumbRenderer: RangeSlider.IThumbRenderer?, context: Context?) : super(context) {
        this.rangeSlider = rangeSlider
        this.thumbRenderer = thumbRenderer
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (thumbRenderer == null) {
            // No renderer set: draw a plain blue rectangle as the thumb
            canvas.save()
            paint.reset()
            paint.color = Color.BLUE
            paint.style = Paint.Style.FILL
            // For a vertical slider the thumb height becomes the horizontal extent and the width
            // becomes the vertical one.
            if (rangeSlider?.rangeSliderConfig?.isVertical == true) {
                canvas.drawRect(
                        0f, 0f, rangeSlider?.getThumbHeightInPixels()?.toFloat() ?: 0f, rangeSlider?.getThumbWidthInPixels()?.toFloat()
                        ?: 0f, paint
                )
            } else {
                canvas.drawRect(
                        0f, 0f, rangeSlider?.getThumbWidthInPixels()?.toFloat() ?: 0f, rangeSlider?.getThumbHeightInPixels()?.toFloat()
                        ?: 0f, paint
                )
            }
            canvas.restore()
        } else if (rangeSlider != null && thumbRenderer != null) {
            thumbRenderer!!.draw(canvas, rangeSlider!!)
        }
    }
}
