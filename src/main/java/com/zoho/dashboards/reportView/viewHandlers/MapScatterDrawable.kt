/*
 * Draws a map scatter marker as a filled circle in the given color, with an inner ring stroked in
 * the inverted text color. Both circles are centred on the drawable's bounds. Selected markers are
 * larger throughout: an intrinsic size of 16 dp instead of 10, a fill radius of 8 dp instead of 5,
 * and a stroke of 1.5 dp instead of 0.75.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import com.zoho.dashboards.common.AppProperties

internal class MapScatterDrawable (val color :Int,val isSelected :Boolean,var isNightMode: Boolean) :
    GradientDrawable() {

    private val mPaint = Paint()

    /**
     * Scaled by the system density, so at density 2 it is 10 px unselected and 16 px selected.
     */
    private val innerRadius: Float by lazy {
        val radius: Float = 5.0f
        (if (isSelected) radius + 3 else radius) *
            Resources.getSystem().displayMetrics.density
    }

    private val strokeWidth: Float by lazy {
        val dd: Float = 0.75f
        (if (isSelected) dd * 2 else dd) *
            Resources.getSystem().displayMetrics.density
    }

    init {
        var dd: Float =10.0f
        val widthAndHeight = (if (isSelected) dd + 6 else dd) *
            Resources.getSystem().displayMetrics.density
        // toInt truncates, so at density 1.33 an unselected marker is 13 px square, not 13.3.
        val size = widthAndHeight.toInt()
        setSize(size, size)
        mPaint.flags = Paint.ANTI_ALIAS_FLAG
        shape = RECTANGLE
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        mPaint.setStrokeWidth(0f)
        mPaint.setColor(color)
        mPaint.style = Paint.Style.FILL
        canvas.drawCircle(
            this.bounds.exactCenterX(), this.bounds.exactCenterY(), innerRadius, mPaint
        )

        // The ring gets its own paint so the fill paint's FILL style and color stay as they were
        // for the next draw.
        val p = Paint()
        p.strokeWidth = strokeWidth
        p.color = AppProperties.invertedTextColor
        p.style = Paint.Style.STROKE
        p.flags = Paint.ANTI_ALIAS_FLAG
        // The ring's radius is 70% of the fill radius, so an unselected marker at density 2 has a
        // 7 px ring inside a 10 px fill.
        canvas.drawCircle(
            this.bounds.exactCenterX(), this.bounds.exactCenterY(), (innerRadius * 0.7).toFloat(), p
        )
    }
}
