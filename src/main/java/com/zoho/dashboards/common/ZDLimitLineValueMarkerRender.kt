/*
 * Draws a limit line's value marker as a rounded rectangle centred on the marker position, using
 * the marker shape's color, stroke, alpha and style; setting drawValueMarker to false skips
 * drawing.
 */
package com.zoho.dashboards.common

import android.graphics.Canvas
import android.graphics.Paint
import com.zoho.charts.plot.ShapeGenerator.RectMarkerRenderer
import com.zoho.charts.shape.MarkerShape

/**
 * Renders the value marker for a limit line as a rounded rectangle
 * centred on the marker position.
 */
class ZDLimitLineValueMarkerRender(private val cornerRadius: Float) : RectMarkerRenderer() {

    var drawValueMarker: Boolean = true

    /** Label text for the marker. */
    var label: String = ""

    override fun drawMarker(markerShape: MarkerShape, canvas: Canvas, paint: Paint) {
        if (!drawValueMarker) return
        paint.reset()
        paint.color = markerShape.color
        paint.strokeWidth = markerShape.strokeWidth
        paint.alpha = markerShape.alpha
        paint.style = markerShape.style

        val originX = markerShape.x
        val originY = markerShape.y
        val size = markerShape.boundSize

        val width = size.width
        val height = size.height
        // Half the bound size goes on each side of the origin: origin (100, 50) with size 40 by 20
        // gives a rectangle from (80, 40) to (120, 60).
        val left = originX - width / 2f
        val top = originY - height / 2f
        val right = originX + width / 2f
        val bottom = originY + height / 2f

        canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint)
    }
}
